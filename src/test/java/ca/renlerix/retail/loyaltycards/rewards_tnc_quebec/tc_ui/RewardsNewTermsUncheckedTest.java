package ca.renlerix.retail.loyaltycards.rewards_tnc_quebec.tc_ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

/**
 * The Quebec rewards terms (the app's injector map): accepting on the terms tab without ticking the box links nothing
 * and shows the terms error under it (the tab's page title is the terms title that the accept button checks).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsNewTermsUncheckedTest {

    @Test
    public void acceptingUntickedShowsTheTermsError() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        RewardsNewTermsAndConditionsFragment fragment = new RewardsNewTermsAndConditionsFragment();
        fragment.setArguments(new LoyaltyRewardsTncQuebecArgs(new LinkCardDto("6362730000000975", "G1R4P5", 1)).getArguments());
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        AppTestSupport.show(host, nav, fragment);
        int start = nav.getCurrentDestination().getId();

        fragment.getBinding().checkBox.setChecked(false);
        fragment.getBinding().button.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, fragment.getBinding().errorLayout.getVisibility());
        assertEquals(fragment.getString(R.string.terms_links_label),
                ((TextView) fragment.getBinding().errorLayout.findViewById(R.id.error_text_view)).getText().toString());
        assertEquals(start, nav.getCurrentDestination().getId());
    }
}
