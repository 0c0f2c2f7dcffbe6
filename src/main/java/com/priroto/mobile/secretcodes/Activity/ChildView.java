/*
 * One list row for a USSD code, filled by a placeholder-style list through its @Layout, its @View
 * fields and its @Resolve method. The constructor keeps the context and the code and builds its
 * own FavoritesManager. Once the row's views are bound, onResolve fills in the texts and wires
 * four actions: dial (behind a confirmation dialog), copy, share and the favorite toggle. Copy and
 * share both send ShareText. Favorite state is not held in this object: each read and toggle goes
 * to FavoritesManager, keyed by the code string, and ShowFavorite redraws the row from it.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.priroto.mobile.secretcodes.R;

@Layout(R.layout.child_view)
public class ChildView {
    private Context mContext;
    private USSD_Codes mCode;
    private FavoritesManager favoritesManager;

    @View(R.id.tv_code)
    TextView tv_code;

    @View(R.id.tv_code_description)
    TextView tv_code_description;

    @View(R.id.rl_dial)
    RelativeLayout rl_dial;

    @View(R.id.rl_copy)
    RelativeLayout rl_copy;

    @View(R.id.rl_share)
    RelativeLayout rl_share;

    @View(R.id.rl_fav_unfav)
    RelativeLayout rl_fav_unfav;

    @View(R.id.favButton)
    ToggleButton favButton;

    /**
     * Context and code must be non-null here, because every action below dereferences them without
     * checks.
     */
    public ChildView(Context context, USSD_Codes code) {
        mContext = context;
        mCode = code;
        favoritesManager = new FavoritesManager(context);
    }

    @Resolve
    private void onResolve() {
        tv_code.setText(mCode.getCode());
        tv_code_description.setText(mCode.getCode_description());
        ShowFavorite();

        rl_dial.setOnClickListener(v -> DialDialog());
        rl_copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip holds the same description-plus-code text as the share action, and no
            // confirmation is shown to the user.
            clipboard.setPrimaryClip(ClipData.newPlainText("label", ShareText()));
        });
        rl_share.setOnClickListener(v -> {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, ShareText());
            sendIntent.setType("text/plain");
            // Wrapping the intent in a chooser makes the user pick the target app each time,
            // instead of reusing a default.
            mContext.startActivity(Intent.createChooser(sendIntent, "Share via"));
        });
        favButton.setOnClickListener(v -> {
            // Toggling by code string means two rows with the same code share one favorite flag.
            // ShowFavorite then re-reads the stored state rather than flipping the UI, so the view
            // follows storage.
            favoritesManager.toggleFavorite(mCode.getCode());
            ShowFavorite();
        });
    }

    /**
     * For code "*#06#" with description "Show IMEI", this gives "Show IMEI", a newline, then
     * "-*#06#".
     */
    private String ShareText() {
        return mCode.getCode_description() + "\n" + "-" + mCode.getCode();
    }

    private void ShowFavorite() {
        boolean favorite = favoritesManager.isFavorite(mCode.getCode());
        // Both the toggle and the row background come from the same single read, so the two always
        // match.
        favButton.setChecked(favorite);
        rl_fav_unfav.setBackground(mContext.getDrawable(favorite ? R.drawable.bg_round_fav : R.drawable.bg_round_device_info));
    }

    private void DialDialog() {
        final Dialog conform_dialog = new Dialog(mContext, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_dial);
        // Not cancelable, so back presses and outside taps do nothing; the dialog closes only
        // through Yes or No.
        conform_dialog.setCancelable(false);
        TextView txt_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        txt_header.setText(mCode.getCode());

        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        btn_yes.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // Uri.encode turns # into %23; without it, the tel: URI would treat everything
                // after # as a fragment and drop it. ACTION_DIAL only fills in the dialer, and the
                // user still places the call.
                intent.setData(Uri.parse("tel:" + Uri.encode(mCode.getCode())));
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // With no dialer app the failure is only logged, and the dialog still closes
                // below.
                ex.printStackTrace();
            }
            conform_dialog.dismiss();
        });
        btn_no.setOnClickListener(v -> conform_dialog.dismiss());
        conform_dialog.show();
    }
}
