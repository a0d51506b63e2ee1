/*
 * Tests the e-statement terms pager reached from the enrol screen. The graph starts at the
 * e-statement destination with enrol info for a seeded cardholder. The test waits for the enrol
 * screen to load the cardholder, taps the terms link, checks the tab order, then taps the download
 * button once per tab. Each tap's started activity must point to the PDF for the selected
 * language.
 */
package ca.renlerix.retail.bank.estatement.estatement_terms_contitions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;
import ca.renlerix.retail.bank.estatement.R;
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.android.material.tabs.TabLayout;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The e-statement terms pager, from the enrol screen's terms link: an Ontario cardholder gets English first; the download follows the tab shown. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EStatementTermsPagerTest {

    /**
     * Both downloads come from one pager instance, so the second result depends only on which tab
     * is selected.
     */
    @Test
    public void termsLinkOpensThePagerInTheCardholdersLanguage() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "ezra.terms", "TR-7395");
        // Screens in this host are injected through the component's injector map.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ezra.terms", c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        // The reference in the enrol info matches the seeded cardholder's, TR-7395.
        args.putParcelable("eStatementEnrolInfoResponse",
                new EStatementEnrolInfo("ENABLED", "jane.doe@example.com", "TR-7395", "", null, null, "DISABLED", false));
        args.putString("transientReferenceId", "TR-7395");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.masterCardEStatementFragment, args);
        // The link is tapped only after the cardholder has loaded, since the pager's language
        // order follows the cardholder.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof EnrolFragment && ((EnrolFragment) screen(navHost)).getCardholder() != null);

        ((EnrolFragment) screen(navHost)).binding.terms.hintText.performClick();
        // Waits for the pager's view, because the tabs and button are looked up in it.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof EstatementTermsAndConditionsPagerFragment && screen(navHost).getView() != null);
        Fragment pager = screen(navHost);
        TabLayout tabs = pager.requireView().findViewById(R.id.tabs);
        assertEquals("English", tabs.getTabAt(0).getText().toString());
        assertEquals("Français", tabs.getTabAt(1).getText().toString());

        // The view with id live_chat_cta is the download button here.
        pager.requireView().findViewById(R.id.live_chat_cta).performClick();
        // getNextStartedActivity consumes the intent, so the later call returns the French one
        // rather than this one.
        Intent english = shadowOf(host).getNextStartedActivity();
        assertTrue(english.getDataString(), english.getDataString().endsWith("Electronic_Statement_Terms_Conditions_New_EN.pdf"));

        // The main looper runs after selecting tab 1, so the pager's page change is applied before
        // the second tap.
        tabs.getTabAt(1).select();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        pager.requireView().findViewById(R.id.live_chat_cta).performClick();
        Intent french = shadowOf(host).getNextStartedActivity();
        assertTrue(french.getDataString(), french.getDataString().endsWith("Electronic_Statement_Terms_Conditions_New_FR.pdf"));
    }

    /**
     * Returns the primary navigation fragment of the nav host's child manager, or null while none
     * is set.
     */
    static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
