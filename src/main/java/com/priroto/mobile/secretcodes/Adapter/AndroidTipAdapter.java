/*
 * Binds a list of Android tips, each an image and a title, to RecyclerView rows and opens one
 * numbered detail screen when a row is tapped. The constructor keeps the caller's list as the
 * displayed list and takes a separate snapshot of all items; TipFilter searches that snapshot,
 * writes the matches back into the displayed list and refreshes the view. onBindViewHolder
 * attaches a click listener per row that maps the row position to a screen class and starts it
 * from the application context. Items added to the caller's list after construction are not in the
 * snapshot, so a search does not find them.
 */
package com.priroto.mobile.secretcodes.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroto.mobile.secretcodes.Activity.AndroidTipsActivity;
import com.priroto.mobile.secretcodes.Activity.EightActivity;
import com.priroto.mobile.secretcodes.Activity.EighteenActivity;
import com.priroto.mobile.secretcodes.Activity.ElevenActivity;
import com.priroto.mobile.secretcodes.Activity.FifteenActivity;
import com.priroto.mobile.secretcodes.Activity.FiveActivity;
import com.priroto.mobile.secretcodes.Activity.FourActivity;
import com.priroto.mobile.secretcodes.Activity.FourteenActivity;
import com.priroto.mobile.secretcodes.Activity.NineActivity;
import com.priroto.mobile.secretcodes.Activity.NineteenActivity;
import com.priroto.mobile.secretcodes.Activity.OneActivity;
import com.priroto.mobile.secretcodes.Activity.SevenActivity;
import com.priroto.mobile.secretcodes.Activity.SeventeenActivity;
import com.priroto.mobile.secretcodes.Activity.SixActivity;
import com.priroto.mobile.secretcodes.Activity.SixteenActivity;
import com.priroto.mobile.secretcodes.Activity.TenActivity;
import com.priroto.mobile.secretcodes.Activity.ThirteenActivity;
import com.priroto.mobile.secretcodes.Activity.ThirtyActivity;
import com.priroto.mobile.secretcodes.Activity.ThirtyFiveActivity;
import com.priroto.mobile.secretcodes.Activity.ThirtyFourActivity;
import com.priroto.mobile.secretcodes.Activity.ThirtyOneActivity;
import com.priroto.mobile.secretcodes.Activity.ThirtySevenActivity;
import com.priroto.mobile.secretcodes.Activity.ThirtySixActivity;
import com.priroto.mobile.secretcodes.Activity.ThirtyThreeActivity;
import com.priroto.mobile.secretcodes.Activity.ThirtyTwoActivity;
import com.priroto.mobile.secretcodes.Activity.ThreeActivity;
import com.priroto.mobile.secretcodes.Activity.TwelveActivity;
import com.priroto.mobile.secretcodes.Activity.TwentyActivity;
import com.priroto.mobile.secretcodes.Activity.TwentyEightActivity;
import com.priroto.mobile.secretcodes.Activity.TwentyFiveActivity;
import com.priroto.mobile.secretcodes.Activity.TwentyFourActivity;
import com.priroto.mobile.secretcodes.Activity.TwentyNineActivity;
import com.priroto.mobile.secretcodes.Activity.TwentyOneActivity;
import com.priroto.mobile.secretcodes.Activity.TwentySevenActivity;
import com.priroto.mobile.secretcodes.Activity.TwentySixActivity;
import com.priroto.mobile.secretcodes.Activity.TwentyThreeActivity;
import com.priroto.mobile.secretcodes.Activity.TwentyTwoActivity;
import com.priroto.mobile.secretcodes.Activity.TwoActivity;
import com.priroto.mobile.secretcodes.Activity.ZeroActivity;
import com.priroto.mobile.secretcodes.DataClass.AndroidTipData;
import com.priroto.mobile.secretcodes.R;

import java.util.ArrayList;

public class AndroidTipAdapter extends RecyclerView.Adapter<AndroidTipAdapter.ViewHolder> {
    /**
     * Typed as Activity though the constructor requires AndroidTipsActivity; used for the inflater
     * and for the application context that starts each screen.
     */
    Activity activity;
    LayoutInflater inflater;
    /**
     * The displayed rows, and the same list object the caller passed in, so filtering clears and
     * refills the caller's list as well.
     */
    ArrayList<AndroidTipData> arrayList;
    /**
     * Snapshot taken once in the constructor; every search reads it, so clearing arrayList during
     * filtering never loses items.
     */
    ArrayList<AndroidTipData> arrayListAll;

    public AndroidTipAdapter(AndroidTipsActivity activity, ArrayList<AndroidTipData> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
        // Copying here is what lets an empty search restore the full list after arrayList has been
        // narrowed.
        this.arrayListAll = new ArrayList<>(arrayList);
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView adds the row view to the parent
        // itself.
        View view = inflater.inflate(R.layout.android_tip_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Image and title come from the displayed list at this position, so after a search the row
        // shows the filtered item.
        holder.iv_atimg.setImageResource(arrayList.get(position).getAndroid_tip_img());
        holder.tv_atname.setText(arrayList.get(position).getAndroid_tip());
        // A new listener is set on each bind and captures this bind's position, so a tap uses the
        // position the row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Each row index from 0 to 37 maps to exactly one screen class; for example
                // position 5 opens FiveActivity and position 0 opens ZeroActivity.
                switch (position) {
                    case 0:
                        intent = new Intent(activity.getApplicationContext(), ZeroActivity.class);
                        break;
                    case 1:
                        intent = new Intent(activity.getApplicationContext(), OneActivity.class);
                        break;
                    case 2:
                        intent = new Intent(activity.getApplicationContext(), TwoActivity.class);
                        break;
                    case 3:
                        intent = new Intent(activity.getApplicationContext(), ThreeActivity.class);
                        break;
                    case 4:
                        intent = new Intent(activity.getApplicationContext(), FourActivity.class);
                        break;
                    case 5:
                        intent = new Intent(activity.getApplicationContext(), FiveActivity.class);
                        break;
                    case 6:
                        intent = new Intent(activity.getApplicationContext(), SixActivity.class);
                        break;
                    case 7:
                        intent = new Intent(activity.getApplicationContext(), SevenActivity.class);
                        break;
                    case 8:
                        intent = new Intent(activity.getApplicationContext(), EightActivity.class);
                        break;
                    case 9:
                        intent = new Intent(activity.getApplicationContext(), NineActivity.class);
                        break;
                    case 10:
                        intent = new Intent(activity.getApplicationContext(), TenActivity.class);
                        break;
                    case 11:
                        intent = new Intent(activity.getApplicationContext(), ElevenActivity.class);
                        break;
                    case 12:
                        intent = new Intent(activity.getApplicationContext(), TwelveActivity.class);
                        break;
                    case 13:
                        intent = new Intent(activity.getApplicationContext(), ThirteenActivity.class);
                        break;
                    case 14:
                        intent = new Intent(activity.getApplicationContext(), FourteenActivity.class);
                        break;
                    case 15:
                        intent = new Intent(activity.getApplicationContext(), FifteenActivity.class);
                        break;
                    case 16:
                        intent = new Intent(activity.getApplicationContext(), SixteenActivity.class);
                        break;
                    case 17:
                        intent = new Intent(activity.getApplicationContext(), SeventeenActivity.class);
                        break;
                    case 18:
                        intent = new Intent(activity.getApplicationContext(), EighteenActivity.class);
                        break;
                    case 19:
                        intent = new Intent(activity.getApplicationContext(), NineteenActivity.class);
                        break;
                    case 20:
                        intent = new Intent(activity.getApplicationContext(), TwentyActivity.class);
                        break;
                    case 21:
                        intent = new Intent(activity.getApplicationContext(), TwentyOneActivity.class);
                        break;
                    case 22:
                        intent = new Intent(activity.getApplicationContext(), TwentyTwoActivity.class);
                        break;
                    case 23:
                        intent = new Intent(activity.getApplicationContext(), TwentyThreeActivity.class);
                        break;
                    case 24:
                        intent = new Intent(activity.getApplicationContext(), TwentyFourActivity.class);
                        break;
                    case 25:
                        intent = new Intent(activity.getApplicationContext(), TwentyFiveActivity.class);
                        break;
                    case 26:
                        intent = new Intent(activity.getApplicationContext(), TwentySixActivity.class);
                        break;
                    case 27:
                        intent = new Intent(activity.getApplicationContext(), TwentySevenActivity.class);
                        break;
                    case 28:
                        intent = new Intent(activity.getApplicationContext(), TwentyEightActivity.class);
                        break;
                    case 29:
                        intent = new Intent(activity.getApplicationContext(), TwentyNineActivity.class);
                        break;
                    case 30:
                        intent = new Intent(activity.getApplicationContext(), ThirtyActivity.class);
                        break;
                    case 31:
                        intent = new Intent(activity.getApplicationContext(), ThirtyOneActivity.class);
                        break;
                    case 32:
                        intent = new Intent(activity.getApplicationContext(), ThirtyTwoActivity.class);
                        break;
                    case 33:
                        intent = new Intent(activity.getApplicationContext(), ThirtyThreeActivity.class);
                        break;
                    case 34:
                        intent = new Intent(activity.getApplicationContext(), ThirtyFourActivity.class);
                        break;
                    case 35:
                        intent = new Intent(activity.getApplicationContext(), ThirtyFiveActivity.class);
                        break;
                    case 36:
                        intent = new Intent(activity.getApplicationContext(), ThirtySixActivity.class);
                        break;
                    case 37:
                        intent = new Intent(activity.getApplicationContext(), ThirtySevenActivity.class);
                        break;
                    // Any position outside 0 to 37 returns before intent is used, which also
                    // guarantees intent is assigned on every path that reaches startActivity.
                    default:
                        return;
                }
                // The activity is started from the application context rather than an Activity,
                // and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.getApplicationContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a search only matches are laid out, and an empty
        // result shows no rows.
        return arrayList.size();
    }

    /**
     * Returns the single shared TipFilter; its filter method runs performFiltering on a worker
     * thread and publishResults on the main thread.
     */
    public Filter getFilter() {
        return filter;
    }

    /**
     * One instance is created with the adapter and reused for every search.
     */
    public Filter filter = new TipFilter();

    private class TipFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence key) {
            ArrayList<AndroidTipData> filtered = new ArrayList<>();
            // A null or empty key returns every tip. A key of only spaces passes this check, then
            // trims to an empty string, which every title contains, so it also returns every tip.
            if (key == null || key.length() == 0) {
                filtered.addAll(arrayListAll);
            } else {
                // the search key is compared in lower case
                key = key.toString().toLowerCase().trim();
                for (AndroidTipData t : arrayListAll) {
                    // Matching is a case-insensitive substring test: the key " Wi" becomes "wi"
                    // and matches a title such as "WiFi Tips", whose lower case form contains it.
                    if (t.getAndroid_tip().toLowerCase().contains(key)) {
                        filtered.add(t);
                    }
                }
            }

            // The new list goes out through values only; count is left unset, and publishResults
            // reads only values.
            FilterResults result = new FilterResults();
            result.values = filtered;
            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling keeps the list object that the adapter and caller share,
            // instead of swapping in a new one.
            arrayList.clear();
            // The unchecked cast holds because performFiltering always stores an ArrayList of tips
            // in values.
            arrayList.addAll((ArrayList<AndroidTipData>) results.values);
            // A full refresh is used because the filtered list can differ from the previous one at
            // any position.
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the title and icon views found once per inflated row, so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_atname;
        ImageView iv_atimg;

        public ViewHolder(View v) {
            super(v);
            tv_atname = v.findViewById(R.id.tv_androidtipname);
            iv_atimg = v.findViewById(R.id.iv_androidicon);
        }
    }

}
