package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.testing.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's offline banner follows the app's network state: shown while the device has no
 * network with internet, gone once a Wi-Fi network comes up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class OfflineBannerTest {

    @Test
    public void theOfflineBannerShowsUntilTheNetworkIsBack() {
        Context app = ApplicationProvider.getApplicationContext();
        AppTestSupport.returningUser("LOGIN_NOTHING");
        // Robolectric's default network has no internet capability: the device starts offline.
        TriangleMainActivity activity = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View banner = activity.binding.contentBinding.triangleWidget;
        // Robolectric doesn't report the shown window to the views (the banner starts watching then); a phone does.
        banner.dispatchWindowVisibilityChanged(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        AppTestSupport.connectWifi(app);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
