/*
 * Binds general tip entries, an image and a title each, to RecyclerView rows and opens one shared
 * detail screen for any tapped row, telling it which category to show through an extra.
 */
package com.priroto.mobile.secretcodes.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroto.mobile.secretcodes.Activity.GeneralSubActivity;
import com.priroto.mobile.secretcodes.Activity.GeneralTipsActivity;
import com.priroto.mobile.secretcodes.DataClass.GeneralTipData;
import com.priroto.mobile.secretcodes.R;

import java.util.ArrayList;

public class GeneralTipAdapter extends RecyclerView.Adapter<GeneralTipAdapter.ViewHolder> {
    Activity activity;
    LayoutInflater inflater;
    /**
     * The caller's list itself, not a copy; rows and item count follow it directly.
     */
    ArrayList<GeneralTipData> arrayList;

    public GeneralTipAdapter(GeneralTipsActivity activity, ArrayList<GeneralTipData> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.general_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.iv_gtimg.setImageResource(arrayList.get(position).getGeneral_tip_img());
        holder.tv_gtname.setText(arrayList.get(position).getGeneral_tip());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity.getApplicationContext(), GeneralSubActivity.class);
                // The category is the 1-based row number: the first row sends 1 and the fifth
                // sends 5.
                intent.putExtra("cat",position+1);
                // Needed because the screen is started from the application context rather than an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.getApplicationContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_gtname;
        ImageView iv_gtimg;

        public ViewHolder(View v) {
            super(v);
            tv_gtname = v.findViewById(R.id.tv_generaltipname);
            iv_gtimg = v.findViewById(R.id.iv_generalicon);
        }
    }

}
