package com.galdavia.galdavia_app;
import static org.junit.Assert.*;
import android.content.ComponentName;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
@RunWith(RobolectricTestRunner.class)
public class TmpFgsCheckTest {
    @Test public void t() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        int t = app.getPackageManager().getServiceInfo(new ComponentName(app, PrivateScreenCaptureService.class), 0).getForegroundServiceType();
        assertEquals(224, t);
    }
}
