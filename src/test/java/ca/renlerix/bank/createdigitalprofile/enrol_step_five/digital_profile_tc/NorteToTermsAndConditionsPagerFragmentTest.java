/*
 * Starts mcpartner_login at id_3f4 and navigates with TcPagerFragmentAction("EN", "ON"). It waits
 * until the pager is the primary fragment and has at least one child fragment. It then checks the
 * pager's title and checks that the first child is a TermsFragment with the English title. Its
 * WebView must have last loaded settings_gateway_url formatted with the English terms file path.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_five.digital_profile_tc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.norteto.review.TcPagerFragmentAction;
import app.terms2.TermsFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The review step's terms link (TcPagerFragmentAction) opens the digital profile's terms pager in the bank sign-in's
 * graph; an English speaker outside Quebec gets the English terms page first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToTermsAndConditionsPagerFragmentTest {

    @Test
    public void theReviewStepsTermsActionOpensThePagerOnTheEnglishTerms() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.id_3f4, null);
        NavController nav = navHost.getNavController();

        // The two arguments are language then province. With EN and ON, the first page checked
        // below is the English one.
        nav.navigate(new TcPagerFragmentAction("EN", "ON"));
        // Both conditions are needed: the pager can be primary before its pages are added, and
        // getFragments().get(0) below would fail on an empty list.
        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment()
                instanceof NorteToTermsAndConditionsPagerFragment
                && navHost.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().size() > 0);
        // One more idle lets the child page finish building its view and start its WebView load.
        shadowOf(Looper.getMainLooper()).idle();

        NorteToTermsAndConditionsPagerFragment pager =
                (NorteToTermsAndConditionsPagerFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(R.id.cdp_TC_PagerFragment, nav.getCurrentDestination().getId());
        assertEquals("Terms & Conditions", ((TextView) pager.requireView().findViewById(R.id.title_text_view)).getText().toString());
        // The cast fails if the pager's first child fragment is not a TermsFragment.
        TermsFragment english = (TermsFragment) pager.getChildFragmentManager().getFragments().get(0);
        assertEquals("Online Account Terms and Conditions", ((TextView) english.requireView().findViewById(R.id.title)).getText().toString());
        // The expected address is settings_gateway_url formatted with the relative file path, so
        // it follows whatever base that resource holds.
        assertEquals(english.getString(R.string.settings_gateway_url, "sample_app/terms_conditions_bank_en.html"),
                shadowOf((WebView) english.requireView().findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
