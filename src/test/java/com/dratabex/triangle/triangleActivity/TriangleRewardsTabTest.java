package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
        TabHostShadows.TabActivities.class})
public class TriangleRewardsTabTest {

    private ActivityController<TriangleTabHostActivity> host;

    /** The rewards tab ("tabs" 2) shows the member's loyalty card as a barcode and brightens the screen for a scanner. */
    @Test
    public void theRewardsTabShowsTheCardBarcodeOnABrightScreen() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        WalletService.getNewInstance(app);
        TriangleAppPreferences.getInstance().set_LOYALTY_LOGGED_IN_USER_DETAILS(
                "{\"firstName\": \"Sam\", \"lastName\": \"Lee\", \"loyalty\": {\"cardNumber\": \"6362970000457013\"}}");
        Intent intent = new Intent(app, TriangleTabHostActivity.class).putExtra("tabs", "2");
        // Frames follow the clock while the host starts and settles: the tab bar's keyboard check (BaseFragment's layout listener) can hide
        // and show the bar on alternate layouts here, and with frames given as soon as asked setup()'s idle() would not end.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        host = Robolectric.buildActivity(TriangleTabHostActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Activity rewards = TabHostShadows.STARTED.get(TabHostShadows.STARTED.size() - 1).get();
        assertEquals(TriangleRewardsActivity.class, rewards.getClass());
        assertEquals("6362970000457013", ((TextView) rewards.findViewById(R.id.tv_loyalty_number_barcode)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) rewards.findViewById(R.id.imageView_barcode)).getDrawable()).getBitmap());
        assertEquals(0.7f, host.get().getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        TabHostShadows.release(host);
    }
}
