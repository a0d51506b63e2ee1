/*
 * Shows the Quebec rewards terms screen with the app's own injector map for a card number the test
 * expects the loyalty server to reject, ticks the box and presses accept. It waits for a fragment
 * tagged CtcDialogFragment and checks that its dialogDescription argument is the server-error
 * label. It then presses the dialog's button and runs the main looper until the tagged fragment is
 * gone.
 */
package ca.renlerix.retail.loyaltycards.rewards_tnc_quebec.tc_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pendingcard.LoyaltyRewardsTncQuebecArgs;

/** The Quebec rewards terms (the app's injector map): a card the loyalty server doesn't know isn't linked; the server error dialog shows, and OK closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsNewTermsLinkRefusedTest {

    @Test
    public void anUnknownCardShowsTheServerErrorDialog() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        LinkCardDto pending = new LinkCardDto("6362730000000967", "G1R4P5", 1);
        RewardsNewTermsAndConditionsFragment fragment = new RewardsNewTermsAndConditionsFragment();
        fragment.setArguments(new LoyaltyRewardsTncQuebecArgs(pending).getArguments());
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        AppTestSupport.show(host, nav, fragment);

        // Ticking the box first matters: with it unticked, the accept press shows the terms error
        // and links nothing, as the unchecked test in this package shows.
        fragment.getBinding().checkBox.setChecked(true);
        fragment.getBinding().button.performClick();
        AppTestSupport.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment") != null);

        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment");
        assertEquals(fragment.getString(R.string.serverLabel), dialog.requireArguments().getString("dialogDescription"));
        dialog.requireView().findViewById(R.id.button_4fc).performClick();
        // Idling the main looper lets pending fragment transactions run before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment"));
    }
}
