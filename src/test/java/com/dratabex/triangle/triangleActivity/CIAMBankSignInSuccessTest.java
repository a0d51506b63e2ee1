package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CIAMBankSignInSuccessTest {

    /**
     * A good bank sign-in of a member whose default card has no loyalty number fetches the profile and the card's
     * account at the gateway (paths from New_EndPoint.json's bank section), stores the card in the wallet and goes
     * on to the bank-only tab host (SITBO).
     */
    @Test
    public void bankSignInStoresTheCardAndOpensTheBankTabs() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        MAS.start(app); // as the program's start (MasInitializer) does
        Intent intent = new Intent(app, CIAMCardCarouselActivity.class).putExtra("carouselPosition", "banklogin");
        CIAMCardCarouselActivity activity = Robolectric.buildActivity(CIAMCardCarouselActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        ((EditText) activity.findViewById(R.id.et_login_username)).setText("sam.lee");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("Birch#2024");
        activity.findViewById(R.id.btn_bank_only_login_sign_in).performClick();
        Intent next = null;
        AlertDialog alert = null;
        for (int i = 0; i < 300 && next == null && alert == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            alert = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNull(alert == null ? null : String.valueOf(shadowOf(alert).getMessage()));
        assertEquals(LoginTabHostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, WalletService.getExistingInstance().getTransientCount("TR-2001"));
    }

    /**
     * The bank session's inactivity timeout signs the member out (the app's own sign-out); the stored cards, the
     * legacy preferences and the signed-in name go, as before the test.
     */
    @After
    public void signOut() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        for (int i = 0; i < 200 && MASUser.getCurrentUser() != null; i++) {
            Thread.sleep(20);
        }
        WalletService.getExistingInstance().deleteAllUserProfileInfo();
        WalletService.getExistingInstance().deleteAllCrimsonCardsInfo();
        WalletService.getExistingInstance().deleteAllCrimsonCardsDetailsInfo();
        TriangleAppPreferences.getInstance().clearAll();
        CommonMethods.currentUserName = "";
        Constants.retrieveProfileMASResponse = "";
    }
}
