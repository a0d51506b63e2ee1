/*
 * Robolectric test that the sign-in tab host, started as a new cleared task, opens on its loyalty
 * tab. It also checks that a remembered loyalty member gets a visible barcode button there, and
 * that the button starts TriangleSigninActivity. The member details go into the preferences before
 * the host is built, and the test then reads the first tab activity recorded in
 * TabHostShadows.STARTED. LoginTabs.release in tearDown destroys the tab activities and host and
 * clears those preferences.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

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

import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
        TabHostShadows.TabActivities.class})
public class LoginHybrisTabTest {

    // Kept in a field so tearDown can destroy it; release allows it to be null.
    private ActivityController<LoginTabHostActivity> host;

    /**
     * The sign-in tab host, opened as the bank-only sign-out does, starts on its loyalty sign-in tab (HybrisActivity):
     * a member who signed in before gets the tap-to-show-barcode button there, and it opens the offline barcode screen.
     */
    @Test
    public void theLoyaltyTabOffersAReturningMemberTheOfflineBarcode() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        // Creates the wallet instance that LoginTabs.release later reaches through
        // getExistingInstance.
        WalletService.getNewInstance(app);
        // Stored before the host is built, so the loyalty tab sees a prior member (a first name
        // and a loyalty card number) from the moment it is created.
        TriangleAppPreferences.getInstance().set_LOYALTY_LOGGED_IN_USER_DETAILS(
                "{\"firstName\": \"Sam\", \"loyalty\": {\"cardNumber\": \"6362970000457013\"}}");
        Intent intent = new Intent(app, LoginTabHostActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        host = Robolectric.buildActivity(LoginTabHostActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, ((TabHost) host.get().findViewById(android.R.id.tabhost)).getCurrentTab());
        // The first controller in STARTED is the first tab started, the loyalty tab the host is
        // showing.
        Activity loyalty = TabHostShadows.STARTED.get(0).get();
        assertTrue(loyalty instanceof HybrisActivity);
        View barcode = loyalty.findViewById(R.id.bt_Tap_to_show_barcode_button);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
        barcode.performClick();
        // The click starts the next screen straight away, so the intent is read from the shadow
        // application without polling.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TriangleSigninActivity.class.getName(), next.getComponent().getClassName());
    }

    @After
    public void tearDown() {
        LoginTabs.release(host);
    }
}
