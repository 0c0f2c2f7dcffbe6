/*
 * Shows the stored favourite code strings in a RecyclerView. Each row finds its description by
 * scanning every category returned by EUGeneralClass.GetAllCodes(), and offers four actions: dial,
 * copy, share and unfavourite. Unfavouriting calls FavoritesManager.toggleFavorite, which flips
 * the code's stored membership, then calls removeItem, which drops the row from the in-memory
 * list. The caller's list is held by reference, so removeItem changes that same list.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.FavoriteViewHolder> {

    /**
     * Backing list for the rows; removeItem shrinks it in place, and getItemCount reads its size.
     */
    private List<String> favoriteCodes;
    private FavoritesManager favoritesManager;
    /**
     * Replaced with a fresh result from GetAllCodes() on every bind, so it holds nothing between
     * binds.
     */
    private Map<String,List<USSD_Codes>> categoryMap = new HashMap<>();
    private Context mContext;

    public FavoriteListAdapter(Context context, List<String> favorites) {
        this.favoriteCodes = favorites;
        // Opens the "Favorites" preferences, which hold the persisted favourite set.
        this.favoritesManager = new FavoritesManager(context);
        this.mContext = context;
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favourite_list_item, parent, false);
        return new FavoriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteViewHolder holder, int position) {

        String item = favoriteCodes.get(position);
        holder.tv_code.setText(item);

        // When no code contains the favourite string, found stays false and this bind does not set
        // the description text.
        categoryMap = EUGeneralClass.GetAllCodes();
        boolean found = false;

        // Every category is scanned with no early exit. When several codes match, the description
        // of the last match is the one left in the view.
        for (Iterator<Map.Entry<String, List<USSD_Codes>>> it = categoryMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, List<USSD_Codes>> entry = it.next();

            for (USSD_Codes ussdCodes: entry.getValue()) {
                // This is a substring test. A favourite "*#06#" matches a code equal to it and
                // also any longer code containing it.
                if (ussdCodes.getCode().contains(favoriteCodes.get(position))) {
                    holder.tv_code_description.setText(ussdCodes.getCode_description());
                    found = true;
                }
            }

            // Remove the entry from the map
            it.remove();
        }
        // A favourite that is among the codes shows as one: checked, as the toggle's listener reads it
        holder.favButton.setChecked(found);
        // The background mirrors the checked state: the fav drawable when a match was found, the
        // device-info drawable otherwise.
        holder.rl_fav_unfav.setBackground(mContext.getDrawable(found ? R.drawable.bg_round_fav : R.drawable.bg_round_device_info));


        // The confirm dialog is not cancelable, so only its two buttons close it.
        holder.rl_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Show conform dialog
                final Dialog conform_dialog = new Dialog(mContext, R.style.TransparentBackground);
                conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                conform_dialog.setContentView(R.layout.dialog_dial);
                conform_dialog.setCancelable(false);
                TextView txt_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
                txt_header.setText(favoriteCodes.get(position));

                Button btn_ok = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
                Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // Uri.encode escapes characters such as '#' and '*', so the whole code
                            // survives inside the "tel:" URI. Without it, '#' would start a URI
                            // fragment and cut the number short.
                            intent.setData(Uri.parse("tel:" + Uri.encode(favoriteCodes.get(position))));
                            // ACTION_DIAL only opens the dialer with the number filled in. If no
                            // app handles it, the exception is printed and the dialog still
                            // closes.
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            ex.printStackTrace();
                        }
                        conform_dialog.dismiss();
                    }
                });
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        conform_dialog.dismiss();
                    }
                });
                conform_dialog.show();
            }
        });
        holder.rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gets a handle to the clipboard service.
                ClipboardManager clipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);

// Creates a new text clip to put on the clipboard
                String code = favoriteCodes.get(position);
                // The clip text is the description, a newline, a dash, then the code, for example
                // "IMEI\n-*#06#".
                ClipData clip =
                        ClipData.newPlainText("label", holder.tv_code_description.getText() + "\n" + "-"+code);

// Set the clipboard's primary clip.
                clipboard.setPrimaryClip(clip);
            }
        });

        holder.rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = favoriteCodes.get(position);
                // The description is read from the row's view, so it is whatever the last bind
                // left there.
                String code_desc = holder.tv_code_description.getText().toString();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, code_desc+"\n" + "-"+code);
                sendIntent.setType("text/plain");

                // Wraps the send intent in a chooser titled "Share via", so the user picks the
                // target app each time.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                mContext.startActivity(shareIntent);
            }
        });

        // The ToggleButton has already flipped by the time this runs. Unchecked means the user
        // switched a favourite off, which asks for confirmation first. Checked means the row was
        // shown unchecked, and the code is toggled in storage and its row removed without a
        // dialog.
        holder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!holder.favButton.isChecked()) {
                    // Show conform dialog
                    final Dialog conform_dialog = new Dialog(mContext, R.style.TransparentBackground);
                    conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    conform_dialog.setContentView(R.layout.dialog_unfav);
                    conform_dialog.setCancelable(false);
                    TextView txt_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
                    txt_header.setText(favoriteCodes.get(position));

                    Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
                    Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
                    btn_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Flips the code's stored membership: it is removed if present and
                                // added if absent.
                                favoritesManager.toggleFavorite(favoriteCodes.get(position));
                                holder.rl_fav_unfav.setBackground(mContext.getDrawable(R.drawable.bg_round_device_info));
                                removeItem(position);

                            } catch (ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            }
                            conform_dialog.dismiss();
                        }
                    });
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click already unchecked the toggle, so declining puts back both
                            // the checked state and the fav background.
                            holder.favButton.setChecked(true);
                            holder.rl_fav_unfav.setBackground(mContext.getDrawable(R.drawable.bg_round_fav));
                            conform_dialog.dismiss();
                        }
                    });
                    conform_dialog.show();
                } else {
                    favoritesManager.toggleFavorite(favoriteCodes.get(position));
                    removeItem(position);
                }
            }
        });
    }

    /**
     * Removes the row at a position from the list and the display. notifyItemRemoved animates the
     * removal. notifyItemRangeChanged rebinds the rows from position onward, so their click
     * listeners capture their new positions.
     */
    public void removeItem(int position) {
        favoriteCodes.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, favoriteCodes.size());
    }

    @Override
    public int getItemCount() {
        return favoriteCodes.size();
    }

    /**
     * Looks up the row's views once, so later binds reuse them without further findViewById calls.
     */
    static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        TextView tv_code, tv_code_description;
        RelativeLayout rl_dial, rl_copy, rl_share, rl_fav_unfav;
        ToggleButton favButton;

        public FavoriteViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_code_description = itemView.findViewById(R.id.tv_code_description);
            rl_dial = itemView.findViewById(R.id.rl_dial);
            rl_copy = itemView.findViewById(R.id.rl_copy);
            rl_share = itemView.findViewById(R.id.rl_share);
            rl_fav_unfav = itemView.findViewById(R.id.rl_fav_unfav);

            favButton = itemView.findViewById(R.id.favButton);
        }
    }
}
