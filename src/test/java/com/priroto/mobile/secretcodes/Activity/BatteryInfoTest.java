/*
 * Checks the battery screen against battery states fed in as sticky ACTION_BATTERY_CHANGED
 * broadcasts. Each test posts a state, opens the screen by tapping the battery tile on
 * NewMainActivity, and compares the progress bar and labels with what that state should produce.
 * One state is charging over USB and the other is a full, unplugged battery.
 */
package com.priroto.mobile.secretcodes.Activity;

import static com.priroto.mobile.secretcodes.Screens.click;
import static com.priroto.mobile.secretcodes.Screens.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.priroto.mobile.secretcodes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest {

    /**
     * The sticky broadcast is sent before any screen opens, so it is already in place when the
     * battery screen starts; the scale is fixed at 100, which makes level equal to a percentage.
     */
    private Activity openWithBattery(int level, int status, int plugged, int health, int temperature, int voltage)
            throws Exception {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage));
        // If the tile started no activity, click would return null and open would fail reading its
        // component.
        return open(click(open(NewMainActivity.class), R.id.ll_battery_status));
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aChargingBatteryShowsItsState() throws Exception {
        Activity battery = openWithBattery(40, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB,
                BatteryManager.BATTERY_HEALTH_GOOD, 305, 4200);
        assertEquals(40, ((CircularProgressBar) battery.findViewById(R.id.circular_progressbar)).getProgress());
        assertEquals("40%", text(battery, R.id.tv_available_battery));
        // Used is the rest of the scale: 100 - 40 = 60.
        assertEquals("60%", text(battery, R.id.tv_used_battery));
        assertEquals("Charging", text(battery, R.id.tv_charging_status));
        assertEquals("USB", text(battery, R.id.tv_charging_source));
        assertEquals("Good", text(battery, R.id.tv_health));
        // Temperature arrives in tenths of a degree Celsius, so 305 should read 30.5 °C; voltage
        // arrives in millivolts, so 4200 should read 4.2 V with no trailing zero.
        assertEquals("30.5 \u00B0C", text(battery, R.id.tv_temperature));
        assertEquals("4.2 V", text(battery, R.id.tv_voltage));
    }

    @Test
    public void aFullUnpluggedBatteryShowsItsOwnState() throws Exception {
        Activity battery = openWithBattery(100, BatteryManager.BATTERY_STATUS_FULL, 0,
                BatteryManager.BATTERY_HEALTH_OVERHEAT, 412, 4350);
        assertEquals("100%", text(battery, R.id.tv_available_battery));
        assertEquals("0%", text(battery, R.id.tv_used_battery));
        assertEquals("Full", text(battery, R.id.tv_charging_status));
        // A plugged value of 0 matches no power source and is expected to read None.
        assertEquals("None", text(battery, R.id.tv_charging_source));
        assertEquals("Overheat", text(battery, R.id.tv_health));
        assertEquals("41.2 \u00B0C", text(battery, R.id.tv_temperature));
        // 4350 mV should keep both decimals, 4.35 V, unlike the 4.2 V of the charging case.
        assertEquals("4.35 V", text(battery, R.id.tv_voltage));
    }
}
