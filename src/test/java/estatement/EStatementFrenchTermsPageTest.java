/*
 * Seeds a cardholder with a Quebec address, starts the e-statement navigation graph at the
 * Mastercard e-statement destination with enrol info and a reference id, and waits for
 * EnrolFragment to hold its cardholder. Clicking the terms hint then navigates to the terms pager.
 * The pager's first child must show the French title and load the French terms URL, with its
 * loader visible until the web view client reports the page finished. The After method removes the
 * seeded user and account from the shared server state, so later tests in the same run don't see
 * them.
 */
package estatement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;
import ca.renlerix.retail.bank.estatement.R;
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment;
import ca.renlerix.retail.bank.estatement.estatement_terms_contitions.EstatementTermsAndConditionsPagerFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** A Quebec cardholder's terms link opens the pager on the French page (EStatementFragment), which loads its terms page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EStatementFrenchTermsPageTest {

    /**
     * Locks the same state monitor the seeding uses, so these removals don't interleave with other
     * code holding it.
     */
    @After
    public void removeCardholder() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        synchronized (server.state) {
            server.state("bank").getAsJsonObject("users").remove("remi.termes");
            server.state("bank").getAsJsonObject("accounts").remove("TR-7396");
        }
    }

    @Test
    public void quebecCardholderSeesTheFrenchTermsPageFirst() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            JsonObject account = GatewayTestSupport.seedCardholder(server, "remi.termes", "TR-7396");
            // Setting the province code to QC is what turns this seeded cardholder into a Quebec
            // one.
            account.getAsJsonObject("cardholder").getAsJsonObject("address").addProperty("provinceCode", "QC");
        }
        // The host's injector comes from the component's injector map, cast to the type the host
        // takes.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("remi.termes", c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        // These are the start destination's arguments: the enrol info as a Parcelable and the same
        // reference id as the seeded account.
        args.putParcelable("eStatementEnrolInfoResponse",
                new EStatementEnrolInfo("ENABLED", "remi@example.com", "TR-7396", "", null, null, "DISABLED", false));
        args.putString("transientReferenceId", "TR-7396");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.masterCardEStatementFragment, args);
        // The click waits until EnrolFragment is the current screen and getCardholder returns
        // non-null.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof EnrolFragment && ((EnrolFragment) screen(navHost)).getCardholder() != null);

        ((EnrolFragment) screen(navHost)).binding.terms.hintText.performClick();
        // Waits for three things: the pager is the current screen, it has at least one child, and
        // that child's view exists. The bindings read below exist only then.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof EstatementTermsAndConditionsPagerFragment
                && !screen(navHost).getChildFragmentManager().getFragments().isEmpty()
                && screen(navHost).getChildFragmentManager().getFragments().get(0).getView() != null);

        // If the pager's first page is any other type, the cast throws and the test fails.
        EStatementFragment french = (EStatementFragment) screen(navHost).getChildFragmentManager().getFragments().get(0);
        assertEquals("Modalités du service des relevés électroniques", french.binding.statusText.getText().toString());
        // The expected URL is built from the link_file_url string resource, with the French file
        // path as its format argument.
        assertEquals(french.getString(R.string.link_file_url, "sample_app/estatement_conditions_new_fr.html"),
                shadowOf(french.binding.webView).getLastLoadedUrl());
        // Before the page reports finished, the loader stays visible.
        assertEquals(View.VISIBLE, french.binding.loader.getVisibility());
        // The page's finish hides the loader.
        shadowOf(french.binding.webView).getWebViewClient().onPageFinished(french.binding.webView, shadowOf(french.binding.webView).getLastLoadedUrl());
        // Calling onPageFinished on the view's own client hides the loader.
        assertEquals(View.GONE, french.binding.loader.getVisibility());
    }

    /**
     * Returns the primary navigation fragment of the host's child manager, which is the current
     * destination. Callers look it up again on every use because navigation replaces it.
     */
    static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
