/*
 * Checks the sign-in carousel's two login cards. On the bank card, a wrong password is refused by
 * the gateway and reported with the error_881 string. On the loyalty card, the link under the form
 * opens the registration screen set when online, or shows a network alert when offline. The two
 * link tests share a helper that opens the carousel on the loyalty login and fires the link's
 * clickable span directly.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ca.mas.foundation.MAS;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment.CIAMBankLoginCarouselFragment;
import com.gigya.socialize.android.GSPluginFragment;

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
        // Advances the simulated clock past the first second, during which the sign-in button
        // drops clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The "banklogin" position must place the bank login fragment in the container before its
        // fields are filled.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof CIAMBankLoginCarouselFragment);

        ((EditText) activity.findViewById(R.id.et_login_username)).setText("jane.doe");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("Wrong#2024");
        activity.findViewById(R.id.btn_bank_only_login_sign_in).performClick();
        AlertDialog alert = null;
        // Polls up to 200 passes of 20 ms (about 4 s), idling the main looper each time, until any
        // alert dialog has been shown.
        for (int i = 0; i < 200 && alert == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            alert = ShadowAlertDialog.getLatestAlertDialog();
        }
        // The alert's message must be exactly the error_881 resource string, so the gateway's
        // refusal code is mapped to that text.
        assertEquals(activity.getString(R.string.error_881), String.valueOf(shadowOf(alert).getMessage()));
    }

    /** The loyalty login's link under its form opens the registration screen set over the carousel. */
    @Test
    public void theLoyaltyLoginsLinkOpensRegistration() {
        CIAMCardCarouselActivity activity = tapTheLoyaltyLoginsLink();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("screenSet") instanceof GSPluginFragment);
    }

    /** Offline, the link shows the network alert instead, which its OK closes. */
    @Test
    public void offlineTheLoyaltyLoginsLinkShowsTheNetworkAlert() {
        ConnectivityManager network = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        // With a null active network, the shadowed connectivity manager reports no connection, so
        // the link takes its offline branch.
        shadowOf(network).setActiveNetworkInfo(null);
        CIAMCardCarouselActivity activity = tapTheLoyaltyLoginsLink();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.error_network_message_carousel), String.valueOf(shadowOf(alert).getMessage()));
        // The network alert's negative button is its OK. Clicking it and idling 100 ms must
        // dismiss the dialog.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(alert.isShowing());
        // No "screenSet" fragment may have been added while offline.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("screenSet"));
    }

    /**
     * Opens the carousel on the loyalty login and invokes the first ClickableSpan in the link's
     * text directly, instead of clicking the view. The text must therefore be Spanned and hold at
     * least one such span.
     */
    private CIAMCardCarouselActivity tapTheLoyaltyLoginsLink() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CIAMCardCarouselActivity.class)
                .putExtra("carouselPosition", "hybrislogin");
        CIAMCardCarouselActivity activity = Robolectric.buildActivity(CIAMCardCarouselActivity.class, intent).setup().get();
        TextView link = activity.findViewById(R.id.tvWantToSignDontHaveCard);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        // Runs whatever the span's handler posted, such as the fragment transaction or the alert,
        // before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
