package com.priroto.mobile.secretcodes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app's screens in tests as a user would. */
public final class Screens {

    private Screens() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that an intent names, as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component. An implicit intent has none, and this line then throws
        // NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through its lifecycle until it is visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static Activity open(Class<? extends Activity> type) throws ClassNotFoundException {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Clicks a view and returns the intent of the activity that the click started, or null. */
    public static Intent click(View view) {
        view.performClick();
        idle();
        // Takes the oldest unread activity start from the application. A start left unread by an
        // earlier step would be returned here.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Intent click(Activity activity, int id) {
        return click(activity.findViewById(id));
    }

    /** Clicks a button of the dialog in front. */
    public static Intent clickInDialog(int id) {
        // The latest dialog may already be dismissed. If it lacks the id, the click throws.
        return click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    public static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Lays a list out tall enough for all its rows and returns the row at a position. */
    public static View row(RecyclerView list, int position) {
        // The exact 1080 by 20000 px size binds every row. Rows left off screen would have no view
        // holder, and this would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
