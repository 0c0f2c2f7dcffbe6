/*
 * Checks that starting the application under Robolectric readies FastSave and registers its
 * appOpenManager on the process lifecycle.
 */
package com.priroto.mobile.secretcodes.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationMakesFastSaveReadyAndAppOpenManagerObservesTheProcess() {
        EUGeneralHelper app = (EUGeneralHelper) RuntimeEnvironment.getApplication();
        // getInstance throws unless init ran first, so this read proves setup; the flag must still
        // be unset or false.
        assertFalse(FastSave.getInstance().getBoolean(EUGeneralHelper.REMOVE_ADS_KEY, false));

        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        int observers = ((LifecycleRegistry) lifecycle).getObserverCount();
        // Removal lowers the observer count by one only if appOpenManager was registered, which
        // the next assertion checks.
        lifecycle.removeObserver(app.appOpenManager);
        assertEquals(observers - 1, ((LifecycleRegistry) lifecycle).getObserverCount());
    }
}
