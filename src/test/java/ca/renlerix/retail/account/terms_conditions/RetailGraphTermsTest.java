/*
 * Drives the member terms path of the nav_graph_gp graph under Robolectric. A host is built from
 * the app's injector map, and the graph starts at id_b6b with isTalraTroMember set to true. The
 * test then clicks the member row on the options fragment and checks the new destination and the
 * URL its web view loaded last. The current helper is read again after each step because
 * navigation replaces the primary fragment.
 */
package ca.renlerix.retail.account.terms_conditions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Account terms in the graph that a loyalty-only member gets (nav_graph_gp): a Triangle Select member's options show the
 * member terms row, which opens the member terms page of the device language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RetailGraphTermsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theSelectMemberRowOpensTheMemberTermsPage() throws Exception {
        ReplacementServer.shared();
        // The cast gives startHost an AndroidInjector<Object>, which is why the method suppresses
        // unchecked warnings.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        args.putBoolean("isTalraTroMember", true);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph_gp, R.id.id_b6b, args);
        // Runs the queued main-looper work so the start fragment exists, with its binding, before
        // it is cast and read.
        shadowOf(Looper.getMainLooper()).idle();

        TermsConditionsOptionFragment options = (TermsConditionsOptionFragment) current(navHost);
        assertEquals(View.VISIBLE, options.binding.selectMemberTermsOption.getVisibility());
        options.binding.selectMemberTermsOption.performClick();
        // Waiting for the view as well as the class means the page's view exists before its web
        // view is read.
        AppTestSupport.idleUntil(() -> current(navHost) instanceof TalraTroMemberTermsConditionsFragment
                && current(navHost).getView() != null);

        assertEquals(R.id.action_open_triangle_select_terms_conditions, navHost.getNavController().getCurrentDestination().getId());
        TalraTroMemberTermsConditionsFragment page = (TalraTroMemberTermsConditionsFragment) current(navHost);
        // Only the recorded address is compared here; nothing is fetched from it.
        assertEquals("http://127.0.0.1:8089/legal/select-terms-en", shadowOf(page.webView).getLastLoadedUrl());
    }

    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
