package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ca.mas.foundation.MAS;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment.CIAMBankLoginCarouselFragment;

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
public class CIAMCardCarouselActivityTest {

    /** The payment card's login signs in at the bank gateway; a wrong password is refused there (881) and reported. */
    @Test
    public void bankLoginReportsTheGatewayRefusal() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        MAS.start(app); // as the program's start (MasInitializer) does
        Intent intent = new Intent(app, CIAMCardCarouselActivity.class).putExtra("carouselPosition", "banklogin");
        CIAMCardCarouselActivity activity = Robolectric.buildActivity(CIAMCardCarouselActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof CIAMBankLoginCarouselFragment);

        ((EditText) activity.findViewById(R.id.et_login_username)).setText("jane.doe");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("Wrong#2024");
        activity.findViewById(R.id.btn_bank_only_login_sign_in).performClick();
        AlertDialog alert = null;
        for (int i = 0; i < 200 && alert == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            alert = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertEquals(activity.getString(R.string.error_881), String.valueOf(shadowOf(alert).getMessage()));
    }
}
