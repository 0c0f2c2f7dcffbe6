/*
 * Checks the USSD codes screen opened from the ussd tile on NewMainActivity. Its list shows one
 * header per category in EUGeneralClass.GetAllCodes and expands one category at a time. Each test
 * gets a fresh screen from the @Before method, and helpers expand the first category and read rows
 * by laying the list out. The tests cover expansion counts, the dial confirmation, copy and share
 * text, and the favourite toggle.
 */
package com.priroto.mobile.secretcodes.Activity;

import static com.priroto.mobile.secretcodes.Screens.click;
import static com.priroto.mobile.secretcodes.Screens.clickInDialog;
import static com.priroto.mobile.secretcodes.Screens.dialogShowing;
import static com.priroto.mobile.secretcodes.Screens.open;
import static com.priroto.mobile.secretcodes.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UssdCodesTest {

    private Activity codes;
    private RecyclerView list;

    @Before
    public void openTheCodesFromHome() throws Exception {
        codes = open(click(open(NewMainActivity.class), R.id.ll_ussd_codes));
        list = codes.findViewById(R.id.expandablePlaceHolder);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private List<String> headers() {
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Only header rows carry tv_appName, so code rows are skipped; with every category
            // closed, every row is a header.
            if (row.findViewById(R.id.tv_appName) != null) {
                headers.add(text(row, R.id.tv_appName));
            }
        }
        return headers;
    }

    /** Expands the first category and returns the row of its first code. */
    private View firstCode() {
        // Position 0 is the first header; once it is open, its first code sits right after it at
        // position 1.
        click(row(list, 0));
        return row(list, 1);
    }

    @Test
    public void theFiveCategoriesShowAndOneOpensAtATime() {
        List<String> headers = headers();
        // All five categories start closed, so there are exactly five rows.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(headers.containsAll(EUGeneralClass.GetAllCodes().keySet()));

        click(row(list, 0));
        int first = EUGeneralClass.GetAllCodes().get(headers.get(0)).size();
        // Opening a category adds one row per code, e.g. a category of 12 codes makes the list 5 +
        // 12 = 17 rows.
        assertEquals(5 + first, list.getAdapter().getItemCount());
        assertEquals(EUGeneralClass.GetAllCodes().get(headers.get(0)).get(0).getCode(), text(row(list, 1), R.id.tv_code));

        // The second header sits after the first header and its codes, at 1 + first; tapping it
        // closes the first category, so the second header moves up to position 1.
        click(row(list, 1 + first));
        int second = EUGeneralClass.GetAllCodes().get(headers.get(1)).size();
        assertEquals(5 + second, list.getAdapter().getItemCount());
        assertEquals(headers.get(1), text(row(list, 1), R.id.tv_appName));

        click(row(list, 1));
        // Tapping the open header again closes it and leaves only the five headers.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void dialAsksFirstThenDialsTheEncodedCode() {
        View code = firstCode();
        String number = text(code, R.id.tv_code);
        // The first tap only asks for confirmation, so no activity starts.
        assertNull(click(code.findViewById(R.id.rl_dial)));
        assertTrue(dialogShowing());
        assertNull(clickInDialog(R.id.dialog_conform_btn_no));
        assertFalse(dialogShowing());

        click(code.findViewById(R.id.rl_dial));
        Intent dial = clickInDialog(R.id.dialog_conform_btn_yes);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Uri decodes the scheme-specific part, so it equals the code, while the raw data string
        // must hold no literal #, which a URI would otherwise read as the start of a fragment.
        assertEquals(number, dial.getData().getSchemeSpecificPart());
        assertFalse(dial.getDataString().contains("#"));
    }

    @Test
    public void copyAndShareGiveTheDescriptionAndTheCode() {
        View code = firstCode();
        // Copy and share both expect the description, a newline and a dash, then the code.
        String expected = text(code, R.id.tv_code_description) + "\n-" + text(code, R.id.tv_code);

        click(code.findViewById(R.id.rl_copy));
        ClipboardManager clipboard = (ClipboardManager) codes.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Intent chooser = click(code.findViewById(R.id.rl_share));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteTurnsOnThenOff() {
        View code = firstCode();
        String number = text(code, R.id.tv_code);
        ToggleButton favButton = code.findViewById(R.id.favButton);
        // A FavoritesManager on the same activity reads the stored state that the button changes.
        FavoritesManager favorites = new FavoritesManager(codes);

        click(favButton);
        // Each tap flips both the stored favourite and the button's checked state.
        assertTrue(favorites.isFavorite(number));
        assertTrue(favButton.isChecked());

        click(favButton);
        assertFalse(favorites.isFavorite(number));
        assertFalse(favButton.isChecked());
    }
}
