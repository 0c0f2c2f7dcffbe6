/*
 * Battery status screen that redraws from the system's sticky ACTION_BATTERY_CHANGED broadcast.
 * The receiver is registered in onResume and removed in onPause, so updates arrive only while the
 * screen is in front. Registering also returns the last sticky broadcast, which is drawn at once
 * so the fields are filled before the next change. ShowBatteryInfo turns each broadcast's extras
 * into the progress ring and the text fields. Three switch helpers map the status, plug and health
 * codes to labels, and capacity is estimated from the BatteryManager charge counter.
 */
package com.priroto.mobile.secretcodes.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroto.mobile.secretcodes.R;
import com.priroto.mobile.secretcodes.Utils.AppConstants;
import com.priroto.mobile.secretcodes.Utils.EUGeneralClass;
import com.priroto.mobile.secretcodes.Utils.EUGeneralHelper;

public class NewBatteryInfoActivity extends BaseActivity {

    ImageView iv_back;
    CircularProgressBar circular_progressbar;
    TextView tv_available_battery, tv_used_battery, tv_capacity, tv_charging_source, tv_charging_status, tv_health,
            tv_temperature, tv_voltage;

    /**
     * One receiver instance, so the unregister in onPause removes exactly what onResume
     * registered.
     */
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ShowBatteryInfo(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_battery_info);
        EUGeneralClass.BottomNavigationColor(this);
        // Keeps the app-open ad allowed while this screen is up, because AppOpenManager.isAdWanted
        // needs this flag to be true.
        EUGeneralHelper.is_show_open_ad = true;

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        circular_progressbar = findViewById(R.id.circular_progressbar);
        tv_available_battery = findViewById(R.id.tv_available_battery);
        tv_used_battery = findViewById(R.id.tv_used_battery);
        tv_capacity = findViewById(R.id.tv_capacity);
        tv_charging_source = findViewById(R.id.tv_charging_source);
        tv_charging_status = findViewById(R.id.tv_charging_status);
        tv_health = findViewById(R.id.tv_health);
        tv_temperature = findViewById(R.id.tv_temperature);
        tv_voltage = findViewById(R.id.tv_voltage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The return value is the current sticky battery intent, or null if none has been sent
        // yet. Drawing it right away avoids blank fields until the next battery change.
        Intent battery = registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            ShowBatteryInfo(battery);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must stay paired with the register in onResume, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(batteryReceiver);
    }

    private void ShowBatteryInfo(Intent battery) {
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Scales the raw level to a percent. For example, level 45 on scale 50 gives 45*100/50 =
        // 90. Integer division truncates, and a scale of zero or below gives 0 instead of dividing
        // by zero.
        int level = scale > 0 ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : 0;

        circular_progressbar.setProgress(level);
        circular_progressbar.setTitle(level + "%");
        circular_progressbar.setSubTitle("Battery");
        tv_available_battery.setText(level + "%");
        // Used is the complement of available: 90% available shows 10% used.
        tv_used_battery.setText((100 - level) + "%");

        // Missing extras default to -1 or 0, and those values fall to the "Unknown" or "None"
        // labels in the helpers below.
        tv_charging_status.setText(ChargingStatus(battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1)));
        tv_charging_source.setText(ChargingSource(battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)));
        tv_health.setText(Health(battery.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)));
        // Temperature arrives in tenths of a degree Celsius, so 312 shows as 31.2 °C. Voltage
        // arrives in millivolts, so 4200 shows as 4.2 V.
        tv_temperature.setText(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " \u00B0C");
        tv_voltage.setText(battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f + " V");

        // The charge counter (in microampere-hours) at this level gives the full capacity.
        BatteryManager batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
        int charge = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        // Example: a counter of 2,700,000 µAh at 90% gives 2,700,000*100/90/1000 = 3000 mAh. The
        // long cast keeps charge*100 from overflowing int. A zero level, or a counter of zero or
        // below (what unsupported devices report), shows "Not available".
        tv_capacity.setText(charge > 0 && level > 0 ? (long) charge * 100 / level / 1000 + " mAh" : "Not available");
    }

    private static String ChargingStatus(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "Discharging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "Not charging";
            default:
                return "Unknown";
        }
    }

    /**
     * Matched as an exact value, so 0 (running on battery) and any value not listed both show
     * "None".
     */
    private static String ChargingSource(int plugged) {
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                return "AC";
            case BatteryManager.BATTERY_PLUGGED_USB:
                return "USB";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                return "Wireless";
            default:
                return "None";
        }
    }

    private static String Health(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "Overheat";
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "Dead";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "Over voltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return "Failure";
            case BatteryManager.BATTERY_HEALTH_COLD:
                return "Cold";
            default:
                return "Unknown";
        }
    }

    @Override
    public void onBackPressed() {
        // Turns the ad flag back on before leaving. The transition call comes right after finish()
        // because overridePendingTransition applies to the transition that finish just started.
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        AppConstants.overridePendingTransitionExit(this);
    }
}
