/*
 * Checks StartActivity and MainActivity and the screens they open: a brand grid of secret codes, a
 * list of Android tips with a name filter, and a list of general tips. Screens are reached by
 * tapping through Screens, and row contents are compared with string resources or fixed titles.
 * The fixed counts of 19 brands, 38 Android tips and 17 general tips tie these tests to the
 * current lists.
 */
package com.priroto.mobile.secretcodes.Activity;

import static com.priroto.mobile.secretcodes.Screens.click;
import static com.priroto.mobile.secretcodes.Screens.dialogShowing;
import static com.priroto.mobile.secretcodes.Screens.idle;
import static com.priroto.mobile.secretcodes.Screens.open;
import static com.priroto.mobile.secretcodes.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroto.mobile.secretcodes.Adapter.AndroidTipAdapter;
import com.priroto.mobile.secretcodes.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start screen and main menu of the app's other version, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {

    private String text(View view, int id) {
        // Text is trimmed before comparing, so leading or trailing whitespace does not count.
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }

    private boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    private Activity menu(int button) throws Exception {
        return open(click(open(MainActivity.class), button));
    }

    @Test
    public void startScreenFindsNoUpdateAndItsButtonsOpenTheirScreens() throws Exception {
        Activity start = open(StartActivity.class);
        // The start screen must still be open after setup.
        assertFalse(start.isFinishing());
        assertEquals(MainActivity.class.getName(), click(start, R.id.iv_start).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), click(start, R.id.iv_setting).getComponent().getClassName());
        // Rate starts no activity; it only shows a dialog.
        assertNull(click(start, R.id.iv_rate));
        assertTrue(dialogShowing());
    }

    @Test
    public void mainMenuOpensTheCodesAndTipsAndBackFinishesIt() throws Exception {
        Activity main = open(MainActivity.class);
        assertEquals(SecretCodeActivity.class.getName(), click(main, R.id.iv_android_secret_codes).getComponent().getClassName());
        assertEquals(AndroidTipsActivity.class.getName(), click(main, R.id.iv_android_tips).getComponent().getClassName());
        assertEquals(GeneralTipsActivity.class.getName(), click(main, R.id.iv_mobile_tricks).getComponent().getClassName());
        click(main, R.id.iv_back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void brandGridOpensTheFirstAndLastBrandsCodes() throws Exception {
        RecyclerView grid = menu(R.id.iv_android_secret_codes).findViewById(R.id.rv_secretcode);
        // Rows 0 and 18 are the two ends of the 19 brands, and the adapter passes the tapped row's
        // index in the "cat" extra.
        assertEquals(19, grid.getAdapter().getItemCount());

        Activity samsung = open(click(row(grid, 0)));
        assertEquals("Samsung", text(samsung.getWindow().getDecorView(), R.id.tv_title));
        // The body must equal that brand's own string resource, which shows the right index
        // reached the screen.
        assertEquals(samsung.getString(R.string.samsung), text(samsung.getWindow().getDecorView(), R.id.textv2));

        Activity symphony = open(click(row(grid, 18)));
        assertEquals("Symphony", text(symphony.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(symphony.getString(R.string.SYMPHONY), text(symphony.getWindow().getDecorView(), R.id.textv2));
        click(symphony, R.id.iv_back);
        assertTrue(symphony.isFinishing());
    }

    @Test
    public void androidTipsListTheirTipsAndOpenEach() throws Exception {
        RecyclerView list = menu(R.id.iv_android_tips).findViewById(R.id.rv_androidtip);
        assertEquals(38, list.getAdapter().getItemCount());
        assertEquals("Android Useful Tricks", text(row(list, 0), R.id.tv_androidtipname));
        assertEquals("Picture-in-Picture Mode", text(row(list, 37), R.id.tv_androidtipname));

        Activity owner = open(click(row(list, 2)));
        // Each tip row opens its own activity class: row 2 opens TwoActivity and row 37 opens
        // ThirtySevenActivity.
        assertEquals(TwoActivity.class, owner.getClass());
        assertTrue(shows(owner, owner.getString(R.string.Add_owner)));
        Activity last = open(click(row(list, 37)));
        assertEquals(ThirtySevenActivity.class, last.getClass());
        assertTrue(shows(last, last.getString(R.string.pic_mode)));
        // The last tip's screen must not show the owner tip's text, so the two screens do not
        // share content.
        assertFalse(shows(last, owner.getString(R.string.Add_owner)));
        click(last, R.id.iv_back);
        assertTrue(last.isFinishing());
    }

    private void filter(RecyclerView list, String key) throws InterruptedException {
        // A one-element array lets the lambda record completion, since a lambda can only capture
        // effectively final locals.
        boolean[] done = new boolean[1];
        ((AndroidTipAdapter) list.getAdapter()).getFilter().filter(key, count -> done[0] = true);
        // Filtering runs on a worker thread and its result is posted to the main looper, so the
        // loop sleeps and runs the looper until the listener fires, giving up after 500 rounds of
        // 10 ms, about five seconds, without failing by itself.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    @Test
    public void androidTipsFilterByNameAndShowAllAgainForAnEmptyKey() throws Exception {
        RecyclerView list = menu(R.id.iv_android_tips).findViewById(R.id.rv_androidtip);
        filter(list, "Picture");
        // Exactly one tip name is expected to match Picture.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Picture-in-Picture Mode", text(row(list, 0), R.id.tv_androidtipname));
        // An empty key must restore all 38 tips in their first order.
        filter(list, "");
        assertEquals(38, list.getAdapter().getItemCount());
        assertEquals("Android Useful Tricks", text(row(list, 0), R.id.tv_androidtipname));
    }

    @Test
    public void generalTipsOpenWithTheirTitleAndText() throws Exception {
        RecyclerView list = menu(R.id.iv_mobile_tricks).findViewById(R.id.rv_generaltip);
        assertEquals(17, list.getAdapter().getItemCount());

        Activity facts = open(click(row(list, 0)));
        View screen = facts.getWindow().getDecorView();
        assertEquals("Unknown Facts", text(screen, R.id.tv_general_title));
        // Both sides are compared trimmed, since text() trims the shown text.
        assertEquals(facts.getString(R.string.aa1).trim(), text(screen, R.id.text1));
        assertEquals(facts.getString(R.string.a1), text(screen, R.id.text2));

        Activity test = open(click(row(list, 16)));
        screen = test.getWindow().getDecorView();
        assertEquals("Test Your Android", text(screen, R.id.tv_general_title));
        // The last general tip uses extra text fields 4, 5 and 7, which must be visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text4).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text5).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text7).getVisibility());
    }
}
