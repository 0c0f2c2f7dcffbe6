/*
 * Checks the device information tile on NewMainActivity with and without READ_PHONE_STATE. With
 * the permission granted, the tap goes straight to NewDeviceInfoActivity, whose fields show Build
 * values and whose copy button fills the clipboard. Without it, the tap starts the platform's
 * permission request, and a denial followed by the dialog's negative button should end in a toast.
 */
package com.priroto.mobile.secretcodes.Activity;

import static com.priroto.mobile.secretcodes.Screens.click;
import static com.priroto.mobile.secretcodes.Screens.idle;
import static com.priroto.mobile.secretcodes.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.os.Build;
import android.widget.TextView;

import com.permissionx.guolindev.dialog.RationaleDialog;
import com.priroto.mobile.secretcodes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void grantedOpensTheDeviceInfoAndCopyTakesAValue() throws Exception {
        // Granting before the home screen opens means the tile's permission check passes at once,
        // so the click starts the info screen rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity info = open(click(open(NewMainActivity.class), R.id.ll_device_info));
        assertEquals(NewDeviceInfoActivity.class, info.getClass());
        assertEquals(Build.MODEL, text(info, R.id.textModel));
        assertEquals(Build.VERSION.RELEASE, text(info, R.id.textAndroid_Version));
        // The IMEI field is expected to stay Not available even with the permission granted.
        assertEquals("Not available", text(info, R.id.textIMEI));

        click(info, R.id.Model_copy);
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Build.MODEL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A permission group that a device has and Robolectric's package manager lacks: PermissionX's dialog shows it. */
    private void addPhonePermissionGroup() {
        PermissionGroupInfo phone = new PermissionGroupInfo();
        phone.name = "android.permission-group.PHONE";
        phone.labelRes = android.R.string.unknownName;
        phone.icon = android.R.drawable.ic_menu_call;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionGroupInfo(phone);
    }

    @Test
    public void deniedAndNotSentToSettingsShowsTheToast() throws Exception {
        addPhonePermissionGroup();
        Activity home = open(NewMainActivity.class);
        // With nothing granted, the click starts the platform's permission request activity
        // instead of a screen of the app.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, click(home, R.id.ll_device_info).getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // The denial is delivered by hand with the request code the shadow recorded, since
        // Robolectric shows no system permission dialog.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Running the main looper lets the dialog that reacts to the denial be shown before it is
        // looked up.
        idle();
        RationaleDialog settingsDialog = (RationaleDialog) ShadowDialog.getLatestDialog();
        assertTrue(settingsDialog.isShowing());
        click(settingsDialog.getNegativeButton());
        assertEquals("These permissions are denied.", ShadowToast.getTextOfLatestToast());
    }
}
