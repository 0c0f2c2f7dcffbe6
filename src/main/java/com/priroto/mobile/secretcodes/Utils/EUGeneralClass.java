/*
 * Supplies the app's fixed list of dialer codes, grouped under five category titles, along with
 * shared screen helpers: system bar colouring, sharing and store links, banner teardown, a
 * connectivity check, toasts and a rate-the-app dialog. Each code list method builds a new
 * ArrayList of USSD_Codes pairs, code string first and description second, on every call, and
 * GetAllCodes gathers the five lists into one map. The store links are built from URLs held in
 * static fields of EUGeneralHelper, and the rate dialog writes EUGeneralHelper.is_show_open_ad.
 * Every method is static and takes the Activity, Context or layout it acts on.
 */
package com.priroto.mobile.secretcodes.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.priroto.mobile.secretcodes.Activity.USSD_Codes;
import com.priroto.mobile.secretcodes.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EUGeneralClass {
    private Activity mContext;
    private static String TAG = "EUGeneralClass: ";
    public static boolean is_online = false;


    public EUGeneralClass(Activity context) {
        this.mContext = context;
    }

    /**
     * Builds a fresh map from each category title to its list by calling the five list methods.
     * Because the map is a HashMap, iterating over it does not return the categories in the order
     * they are put here.
     */
    public static Map<String, List<USSD_Codes>> GetAllCodes() {
        Map<String, List<USSD_Codes>> listMap = new HashMap<>();
        listMap.put("Finding Phone Information", Finding_Phone_Information());
        listMap.put("Managing Phone Settings", Managing_Phone_Settings());
        listMap.put("Troubleshooting an Android", Troubleshooting_an_Android());
        listMap.put("Managing Calls and Messages", Managing_Calls_and_Messages());
        listMap.put("Specific Android Phones", Specific_Android_Phones());

        return listMap;
    }


    /**
     * Codes that show device and hardware details. Entries appear in the order they are added,
     * each as a code followed by its description.
     */
    public static List<USSD_Codes> Finding_Phone_Information() {

        List<USSD_Codes> result = new ArrayList<>();

        result.add(new USSD_Codes("*#*#2663#*#*", "Show the version information for the touch-screen."));
        result.add(new USSD_Codes("*#*#44336#*#*", "Show the build time of your phone."));
        result.add(new USSD_Codes("*#*#3264#*#*", "View your RAM version."));
        result.add(new USSD_Codes("*#*#1111#*#*", "Show the FTA software version."));
        result.add(new USSD_Codes("*#*#2222#*#*", "Show the FTA hardware version."));
        result.add(new USSD_Codes("*#*#232337#*#*", "Check the Bluetooth device address."));
        result.add(new USSD_Codes("*#06#", "Check your phone's IMEI number."));
        result.add(new USSD_Codes("*#*#232338#*#*", "Show the MAC address of your Wi-Fi network."));
        result.add(new USSD_Codes("*#*#4986*2650468#*#*", "Check your phone's firmware information."));
        result.add(new USSD_Codes("*#*#34971539#*#*", "Check your camera's firmware information."));
        result.add(new USSD_Codes("*#*#1234#*#*", "Check your phone's firmware information, including the PDA software version."));
        result.add(new USSD_Codes("*#03#", "Check the NAND flash serial number."));

        return result;
    }

    /**
     * Managing phone settings
     **/

    public static List<USSD_Codes> Managing_Phone_Settings() {

        List<USSD_Codes> result = new ArrayList<>();

        result.add(new USSD_Codes("*#*#7594#*#*", "Modify power button functionality."));
        result.add(new USSD_Codes("*#*#197328640#*#*", "Enter Service Mode to conduct tests and adjust phone settings."));
        result.add(new USSD_Codes("*3001#12345#*", "Enter Field Mode to view details about local networks and cell towers."));
        result.add(new USSD_Codes("*#3282*727336*#", "Check storage and data usage information."));
        result.add(new USSD_Codes("*#*#4636#*#*", "Show battery information, WLAN status, and usage statistics."));
        result.add(new USSD_Codes("*#*#225#*#*", "Show the Calendar data stored on your phone."));
        result.add(new USSD_Codes("*#2263#", "Show the RF band selection."));
        result.add(new USSD_Codes("*3282#", "Receive a text message containing your billing information."));
        result.add(new USSD_Codes("*#0*#", "Access test mode (available only on certain devices)."));

        return result;
    }


    public static List<USSD_Codes> Troubleshooting_an_Android() {

        List<USSD_Codes> result = new ArrayList<>();
        result.add(new USSD_Codes("*#*#1472365#*#*", "Execute a GPS test."));
        result.add(new USSD_Codes("*#*#2664#*#*", "Test the touch screen."));
        result.add(new USSD_Codes("*#*#526#*#*", "Execute a WLAN test."));
        result.add(new USSD_Codes("*#*#232331#*#*", "Execute a Bluetooth test."));
        result.add(new USSD_Codes("*#*#7262626#*#*", "Execute a field test."));
        result.add(new USSD_Codes("*#*#0842#*#*", "Check vibration and backlight functionality."));
        result.add(new USSD_Codes("*#*#0283#*#*", "Execute a packet loopback test."));
        result.add(new USSD_Codes("*#*#0588#*#*", "Run a proximity sensor test."));
        result.add(new USSD_Codes("*#*#0673#*#*", "Run audio and melody tests."));
        result.add(new USSD_Codes("*#*#0289#*#*", "Execute audio and melody tests."));
        result.add(new USSD_Codes("*#0782#", "Execute a real-time clock test."));
        result.add(new USSD_Codes("*#*#426#*#*", "Perform Google Play Services diagnostics."));
        result.add(new USSD_Codes("*#0589#", "Run a light sensor test."));
        result.add(new USSD_Codes("*#0228#", "View your battery status and details."));
        result.add(new USSD_Codes("*#7284#", "Open USB I2C mode control."));
        result.add(new USSD_Codes("*#872564#", "Open USB logging control."));
        result.add(new USSD_Codes("*#745#", "Access the RIL dump menu."));
        result.add(new USSD_Codes("*#746#", "Access the Debug dump menu."));
        result.add(new USSD_Codes("*#9900#", "Enter System dump mode."));
        result.add(new USSD_Codes("*#3214789#", "Show the GCF mode status."));
        result.add(new USSD_Codes("*#9090#", "Show diagnostic configuration."));
        result.add(new USSD_Codes("*#7353#", "Access the Quick test menu."));
        result.add(new USSD_Codes("*#*#273282*255*663282*#*#*", "Create a backup of your media files."));
        result.add(new USSD_Codes("*#*#7780#*#*", "Perform a factory reset on your Android phone.")); //Reset

        return result;
    }

    /**
     * Managing calls and messages
     **/

    public static List<USSD_Codes> Managing_Calls_and_Messages() {

        List<USSD_Codes> result = new ArrayList<>();

        result.add(new USSD_Codes("*#67#", "Show call forwarding information on your phone."));
        result.add(new USSD_Codes("*#61#", "Check the duration for call forwarding."));
        // Entries that start with a star turn a service on, and the matching entry that starts
        // with a hash turns it off, as with caller ID and call waiting here.
        result.add(new USSD_Codes("*31#", "Enable caller ID."));
        result.add(new USSD_Codes("#31#", "Disable caller ID."));
        result.add(new USSD_Codes("*43#", "Enable call waiting."));
        result.add(new USSD_Codes("#43#", "Disable call waiting."));
        result.add(new USSD_Codes("*5005*7672#", "Check your SMS message center number."));

        return result;
    }

    /**
     * Specific Android phones
     **/

    public static List<USSD_Codes> Specific_Android_Phones() {

        List<USSD_Codes> result = new ArrayList<>();

        // Unlike the other lists, the first three codes here have no leading star or hash.
        result.add(new USSD_Codes("7764726", "Access the hidden services menu (Motorola Droid)."));
        result.add(new USSD_Codes("1809#*990#", "Access the hidden services menu (LG Optimus 2x)."));
        result.add(new USSD_Codes("3845#*920#", "Access the hidden services menu (LG Optimus 3D)."));
        result.add(new USSD_Codes("*#0*#", "Access the hidden services menu (Samsung Galaxy S3)."));
        result.add(new USSD_Codes("*#011#", "Show network connection and serving cell information (Samsung phones)."));

        return result;
    }


    /**
     * Paints the status and navigation bars with R.color.textcolor and sets the light-bar flags,
     * so the bars draw their icons dark. Assigning these two visibility flags replaces any other
     * flags the decor view had, such as fullscreen or immersive ones.
     */
    public static void BottomNavigationColor(Activity mContext) {
        mContext.getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.textcolor));
        mContext.getWindow().setNavigationBarColor(mContext.getResources().getColor(R.color.textcolor));
        mContext.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Opens the system chooser with a plain-text message. The subject is the app name followed by
     * " :", and the text is that same line, a newline, then rate_url with this app's package name
     * appended. Any exception, such as having nothing that can handle the chooser, is only
     * printed.
     */
    public static void ShareApp(Activity mContext) {
        try {
            String shareBody = mContext.getResources().getString(R.string.app_name) + " :";
            String shareSubject = EUGeneralHelper.rate_url + mContext.getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "\n" + shareSubject);
            mContext.startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens EUGeneralHelper.more_url with ACTION_VIEW. If nothing can handle the link, the
     * exception is printed and the call returns quietly.
     */
    public static void MoreApps(Activity mContext) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(EUGeneralHelper.more_url));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Destroys the banners that an ad layout holds, before they are replaced or their screen ends
    public static void DestroyBanners(ViewGroup ad_layout) {
        for (int i = 0; ad_layout != null && i < ad_layout.getChildCount(); i++) {
            // Only direct children are checked. Each banner is destroyed but stays attached, so
            // removing it from the layout is left to the caller.
            if (ad_layout.getChildAt(i) instanceof AdView) {
                ((AdView) ad_layout.getChildAt(i)).destroy();
            } else if (ad_layout.getChildAt(i) instanceof AdManagerAdView) {
                ((AdManagerAdView) ad_layout.getChildAt(i)).destroy();
            }
        }
    }

    /**
     * Returns true only when there is an active network whose capabilities list a cellular, Wi-Fi,
     * Bluetooth or Ethernet transport. No active network, missing capabilities or any other
     * transport all give false. Only the transport kind is checked, so a connected network without
     * working internet still counts as online.
     */
    public static Boolean isOnline(Context mContext) {

        // getActiveNetwork needs the ACCESS_NETWORK_STATE permission.
        ConnectivityManager conMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network activeNetwork = conMgr.getActiveNetwork();

        if (activeNetwork == null) {
            return false;
        }
        // Capabilities can be null if the network disconnects between the two calls, which is why
        // the null case returns false.
        NetworkCapabilities networkCapabilities = conMgr.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Shows a long toast with the given text. The info, warning and error variants below make
     * exactly the same call and differ only in name.
     */
    public static void ShowSuccessToast(Context context, String toast_message) {
        Toast.makeText(context, toast_message, Toast.LENGTH_LONG).show();
    }

    public static void ShowInfoToast(Context context, String toast_message) {
        Toast.makeText(context, toast_message, Toast.LENGTH_LONG).show();
    }


    public static void ShowWarningToast(Context context, String toast_message) {
        Toast.makeText(context, toast_message, Toast.LENGTH_LONG).show();

    }

    public static void ShowErrorToast(Context context, String toast_message) {
        Toast.makeText(context, toast_message, Toast.LENGTH_LONG).show();
    }


    /**
     * Shows a transparent-styled dialog with no title, built from R.layout.dialog_rate. Its yes
     * button opens this app's store page and its no button only closes it. The layout must contain
     * both button ids, or setting a listener fails on a null button.
     */
    public static void ConformRateDialog(final Activity mContext) {


        final Dialog conform_dialog = new Dialog(mContext, R.style.TransparentBackground);
        // A window feature has to be requested before setContentView, or Android throws.
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);

        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);


        btn_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The store link is rate_url plus this app's package name. Only
                // ActivityNotFoundException is caught, so any other failure from startActivity is
                // not handled here.
                try {
                    Uri uri = Uri.parse(EUGeneralHelper.rate_url + mContext.getPackageName());
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(rateIntent);
                    // The flag is set only after startActivity returns, so a failed launch leaves
                    // it as it was.
                    EUGeneralHelper.is_show_open_ad = true;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                // The dialog is dismissed whether or not the store opened.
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


}
