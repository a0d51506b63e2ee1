/*
 * Robolectric test of the bank-only sign-in, from the card carousel through to the bank tab of the
 * sign-in tab host. It signs in on CIAMCardCarouselActivity against the shared ReplacementServer
 * and polls for the activity the sign-in starts. It builds LoginTabHostActivity from that intent
 * and reads the last tab activity recorded in TabHostShadows.STARTED. The @After method releases
 * the tab activities and host, waits for the sign-out, and clears the wallet rows, preferences and
 * static fields, so the next test starts with no member.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.Constants;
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
public class LoginBankTabTest {

    // Kept in a field so the @After method can destroy it through LoginTabs.release. It stays null
    // if the test fails before building it, a case release handles.
    private ActivityController<LoginTabHostActivity> host;

    /**
     * After a bank-only sign-in the sign-in tab host opens on its bank tab (BankActivity), which shows the member's
     * card from the wallet: the last four digits and the account's balance as the gateway gave them.
     */
    @Test
    public void theBankTabShowsTheSignedInMembersCard() throws Exception {
        // Called only so the shared server exists before anything signs in.
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        MAS.start(app);
        // The banklogin position selects the carousel's bank-only sign-in, whose username,
        // password and sign-in views are used below.
        Intent intent = new Intent(app, CIAMCardCarouselActivity.class).putExtra("carouselPosition", "banklogin");
        CIAMCardCarouselActivity carousel = Robolectric.buildActivity(CIAMCardCarouselActivity.class, intent).setup().get();
        // Moves past the one-second click guard before the sign-in button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ((EditText) carousel.findViewById(R.id.et_login_username)).setText("sam.lee");
        ((EditText) carousel.findViewById(R.id.et_login_password)).setText("Birch#2024");
        carousel.findViewById(R.id.btn_bank_only_login_sign_in).performClick();
        Intent next = null;
        // Polls up to 300 times, 20 ms apart (about 6 s), for the next started activity. If none
        // appears, next stays null and building the host below fails.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }

        host = Robolectric.buildActivity(LoginTabHostActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Tab index 1 is the bank tab; index 0 is the loyalty tab that LoginHybrisTabTest expects.
        assertEquals(1, ((TabHost) host.get().findViewById(android.R.id.tabhost)).getCurrentTab());
        // The last controller in STARTED is the tab activity started most recently, here the bank
        // tab.
        Activity bank = TabHostShadows.STARTED.get(TabHostShadows.STARTED.size() - 1).get();
        assertTrue(bank instanceof BankActivity);
        // 8765 and 1,620.00 are the card's last four digits and the balance as the replacement
        // server's gateway returns them for this member.
        assertEquals("8765", ((TextView) bank.findViewById(R.id.txt_number)).getText().toString());
        assertTrue(((TextView) bank.findViewById(R.id.txt_view_my_online_account_balance)).getText().toString().contains("1,620.00"));
    }

    /** As CIAMBankSignInSuccessTest: the session's timeout signs the member out; the cards and preferences go. */
    @After
    public void signOut() throws Exception {
        LoginTabs.release(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // The sign-out can finish on another thread, so this waits up to 200 rounds of 20 ms for
        // MASUser.getCurrentUser to become null. It does not fail if the user is still there.
        for (int i = 0; i < 200 && MASUser.getCurrentUser() != null; i++) {
            Thread.sleep(20);
        }
        // These calls remove the profile and card rows the sign-in stored; the preferences and
        // static fields are reset so a later test in the same JVM does not see this member.
        WalletService.getExistingInstance().deleteAllUserProfileInfo();
        WalletService.getExistingInstance().deleteAllCrimsonCardsInfo();
        WalletService.getExistingInstance().deleteAllCrimsonCardsDetailsInfo();
        TriangleAppPreferences.getInstance().clearAll();
        CommonMethods.currentUserName = "";
        Constants.retrieveProfileMASResponse = "";
    }
}
