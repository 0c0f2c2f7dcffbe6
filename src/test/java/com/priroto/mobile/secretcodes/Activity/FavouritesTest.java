/*
 * Checks the favourites screen reached from the favourite tile on NewMainActivity. Codes are
 * stored through FavoritesManager before the screen opens, so the list is built from them. The
 * tests then check the empty text, the description shown for each code, removal through a confirm
 * dialog, and the dial, copy and share actions on a row.
 */
package com.priroto.mobile.secretcodes.Activity;

import static com.priroto.mobile.secretcodes.Screens.click;
import static com.priroto.mobile.secretcodes.Screens.clickInDialog;
import static com.priroto.mobile.secretcodes.Screens.open;
import static com.priroto.mobile.secretcodes.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroto.mobile.secretcodes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private static final String IMEI = "*#06#";
    private static final String FORWARDING = "*#67#";

    private Activity openFavourites(String... codes) throws Exception {
        // The application context is used so the favourites stored here are the ones the screen
        // opened next is expected to list; each code given is toggled once.
        FavoritesManager favorites = new FavoritesManager(RuntimeEnvironment.getApplication());
        for (String code : codes) {
            favorites.toggleFavorite(code);
        }
        return open(click(open(NewMainActivity.class), R.id.ll_favourite));
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row that shows a code. */
    private View rowOf(RecyclerView list, String code) {
        // Each position is laid out through row before its code is read, and the first match is
        // returned; a code that is not listed fails the test instead of giving null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.tv_code).equals(code)) {
                return row(list, i);
            }
        }
        throw new AssertionError(code + " is not listed");
    }

    @Test
    public void nothingSavedShowsTheEmptyText() throws Exception {
        Activity favourites = openFavourites();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.tv_no_favourite).getVisibility());
        assertEquals(View.GONE, favourites.findViewById(R.id.recycler_view_favorite_list).getVisibility());
    }

    @Test
    public void savedCodesShowWithTheirDescriptions() throws Exception {
        RecyclerView list = openFavourites(IMEI, FORWARDING).findViewById(R.id.recycler_view_favorite_list);
        assertEquals(2, list.getAdapter().getItemCount());
        Map<String, String> shown = new HashMap<>();
        // Rows are keyed by code so the test does not depend on the order in which the screen
        // lists favourites.
        for (int i = 0; i < 2; i++) {
            shown.put(text(row(list, i), R.id.tv_code), text(row(list, i), R.id.tv_code_description));
        }
        assertEquals("Check your phone's IMEI number.", shown.get(IMEI));
        assertEquals("Show call forwarding information on your phone.", shown.get(FORWARDING));
    }

    @Test
    public void unfavouriteYesRemovesTheCodeAndNoKeepsIt() throws Exception {
        Activity favourites = openFavourites(IMEI, FORWARDING);
        RecyclerView list = favourites.findViewById(R.id.recycler_view_favorite_list);
        FavoritesManager favorites = new FavoritesManager(favourites);

        // The favourite button asks before removing; answering No must leave both the stored
        // favourite and the two rows as they were.
        click(rowOf(list, IMEI).findViewById(R.id.favButton));
        clickInDialog(R.id.dialog_conform_btn_no);
        assertTrue(favorites.isFavorite(IMEI));
        assertEquals(2, list.getAdapter().getItemCount());

        // The row is looked up again because the list may have rebound its rows after the dialog.
        click(rowOf(list, IMEI).findViewById(R.id.favButton));
        clickInDialog(R.id.dialog_conform_btn_yes);
        assertFalse(favorites.isFavorite(IMEI));
        assertEquals(1, list.getAdapter().getItemCount());
        // With IMEI removed, the one row left at position 0 must be the call forwarding code.
        assertEquals(FORWARDING, text(row(list, 0), R.id.tv_code));
    }

    @Test
    public void dialCopyAndShareUseTheCode() throws Exception {
        Activity favourites = openFavourites(IMEI);
        View row = rowOf(favourites.findViewById(R.id.recycler_view_favorite_list), IMEI);

        click(row.findViewById(R.id.rl_dial));
        // Dialling asks first; only Yes starts ACTION_DIAL, whose scheme-specific part is the
        // decoded code.
        Intent dial = clickInDialog(R.id.dialog_conform_btn_yes);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(IMEI, dial.getData().getSchemeSpecificPart());

        // Copy and share both expect the description, then a newline and a dash, then the code.
        String expected = "Check your phone's IMEI number.\n-" + IMEI;
        click(row.findViewById(R.id.rl_copy));
        ClipboardManager clipboard = (ClipboardManager) favourites.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Share starts a chooser, so the text is read from the intent it wraps under EXTRA_INTENT.
        Intent share = click(row.findViewById(R.id.rl_share)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(expected, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
