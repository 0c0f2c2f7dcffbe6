/*
 * Device details screen. onCreate reads each value once, from Build constants, system services and
 * network interfaces, and ShowInfo writes it to its TextView and hooks up its copy button. The
 * helpers return null when a value is hidden by the platform, missing, or refused with a
 * SecurityException. ShowInfo turns null or empty into "Not available", so no helper has to handle
 * that case itself. Values are not refreshed after creation, so a changed IP address only shows
 * when the screen is opened again.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.AppConstants;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class NewDeviceInfoActivity extends BaseActivity {

    private static final String NOT_AVAILABLE = "Not available";

    ImageView iv_back;
    /**
     * Used by Imei and by the SIM operator row, so it must be set before the ShowInfo calls in
     * onCreate run.
     */
    TelephonyManager telephonyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_device_info);
        EUGeneralClass.BottomNavigationColor(this);
        // Keeps AppOpenManager's ad gate open while this screen is up, as the battery screen does.
        EUGeneralHelper.is_show_open_ad = true;

        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Each call pairs a value TextView id with its copy button id. A swapped pair would make
        // one row's button copy another row's value.
        ShowInfo(R.id.textAPI_Level, R.id.API_Level_copy, String.valueOf(Build.VERSION.SDK_INT));
        ShowInfo(R.id.textAndroid_Version, R.id.Android_Version_copy, Build.VERSION.RELEASE);
        ShowInfo(R.id.textBaseband_Version, R.id.Baseband_Version_copy, Build.getRadioVersion());
        ShowInfo(R.id.textBluetooth_Mac_Address, R.id.Bluetooth_Mac_Addresscopy, BluetoothMacAddress());
        ShowInfo(R.id.textBuild_Time, R.id.Build_Time_copy, DateFormat.getDateTimeInstance().format(new Date(Build.TIME)));
        ShowInfo(R.id.textDevice_Fingerprint, R.id.Device_Fingerprint, Build.FINGERPRINT);
        ShowInfo(R.id.textHardware, R.id.Hardware_copy, Build.HARDWARE);
        ShowInfo(R.id.textHost_Id, R.id.Host_Id_copy, Build.HOST);
        ShowInfo(R.id.textIMEI, R.id.IMEIcopy, Imei());
        ShowInfo(R.id.textIP_address, R.id.IP_addresscopy, IpAddress());
        ShowInfo(R.id.textModel, R.id.Model_copy, Build.MODEL);
        ShowInfo(R.id.textProduct_ID, R.id.Product_ID_copy, Build.PRODUCT);
        ShowInfo(R.id.textRAM, R.id.RAM_copy, Ram());
        // With no SIM this is an empty string, which ShowInfo displays as "Not available".
        ShowInfo(R.id.textSIM_Operator_Code, R.id.SIM_Operator_Code_copy, telephonyManager.getSimOperator());
        ShowInfo(R.id.textScreen_Size, R.id.Screen_Size_copy, ScreenSize());
        ShowInfo(R.id.textWIFI_Mac_Address, R.id.WIFI_Mac_Address_copy, WifiMacAddress());
        // Since Android 8, ANDROID_ID is scoped to the app signing key and the user, so other apps
        // on the same device see a different value.
        ShowInfo(R.id.textdevice, R.id.devicecopy, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private void ShowInfo(int textId, int copyId, String value) {
        // The listener captures this final local, so the clipboard receives exactly the text
        // shown, including "Not available".
        final String info = TextUtils.isEmpty(value) ? NOT_AVAILABLE : value;
        ((TextView) findViewById(textId)).setText(info);
        findViewById(copyId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("label", info));
                Toast.makeText(NewDeviceInfoActivity.this, "Copied", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Android 10 and later withhold the IMEI from apps.
    private String Imei() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        try {
            // getDeviceId needs READ_PHONE_STATE. Without that grant it throws SecurityException,
            // and the row shows "Not available".
            return telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    // Android 6 and later hide the MAC addresses behind 02:00:00:00:00:00.
    private static String VisibleMac(String mac) {
        return "02:00:00:00:00:00".equals(mac) ? null : mac;
    }

    private String BluetoothMacAddress() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // A device with no Bluetooth hardware gives a null adapter. A missing Bluetooth
            // permission makes getAddress throw SecurityException, which the catch below handles.
            return adapter == null ? null : VisibleMac(adapter.getAddress());
        } catch (SecurityException e) {
            return null;
        }
    }

    private String WifiMacAddress() {
        try {
            // Only the interface named wlan0 is read. A device whose Wi-Fi interface has another
            // name, or that has no such interface, gets null.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address == null) {
                return null;
            }
            StringBuilder mac = new StringBuilder();
            for (byte b : address) {
                // Each byte becomes two upper-case hex digits joined by colons, so bytes 0x0A and
                // 0x1B give "0A:1B". A negative byte such as -1 prints as FF, because Formatter
                // treats a Byte as unsigned for %X.
                mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02X", b));
            }
            return VisibleMac(mac.toString());
        } catch (Exception e) {
            return null;
        }
    }

    private String IpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order. With
            // several active networks, such as Wi-Fi and mobile data, that order decides which one
            // is shown. IPv6-only setups get null, and a null enumeration or a SocketException
            // ends in the catch and also returns null.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String Ram() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // A totalMem of 0 means the value was not filled and shows as "Not available". Otherwise
        // formatFileSize gives a short, readable size in the device locale.
        return memoryInfo.totalMem > 0 ? Formatter.formatFileSize(this, memoryInfo.totalMem) : null;
    }

    private String ScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Computes the diagonal from pixel counts over the physical dpi on each axis. For example,
        // 1080 x 2400 px at 400 dpi both ways gives hypot(2.7, 6.0) ≈ 6.6 inch.
        double inches = Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
        // Locale.US keeps the decimal separator a period, whatever the device language.
        return String.format(Locale.US, "%d x %d px, %.1f inch", metrics.widthPixels, metrics.heightPixels, inches);
    }

    @Override
    public void onBackPressed() {
        // Same exit order as the battery screen: set the flag, finish, then apply the slide
        // animation.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        AppConstants.overridePendingTransitionExit(this);
    }
}
