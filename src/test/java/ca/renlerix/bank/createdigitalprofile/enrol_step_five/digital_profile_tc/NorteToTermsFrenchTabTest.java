/*
 * Opens the terms pager from mcpartner_login through TcPagerFragmentAction with EN and ON. It
 * selects tab 1 and clicks the cart_icon view. The title must switch to the French text, and the
 * started intent must point at pdf_file_base_url plus the French file. It then selects tab 0,
 * clicks again and expects the English file. Each getNextStartedActivity call takes one recorded
 * intent, so each click has to be followed by exactly one read, in order.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_five.digital_profile_tc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.norteto.review.TcPagerFragmentAction;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The digital profile's terms pager: on the French tab the download button opens the French terms PDF, back on the English tab the English one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToTermsFrenchTabTest {

    @Test
    public void theDownloadButtonFollowsTheSelectedTab() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.id_3f4, null);
        navHost.getNavController().navigate(new TcPagerFragmentAction("EN", "ON"));
        // Unlike the pager test that waits for child pages, this only waits for the pager itself,
        // because only its own tabs, title and button are used.
        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment()
                instanceof NorteToTermsAndConditionsPagerFragment);
        shadowOf(Looper.getMainLooper()).idle();
        NorteToTermsAndConditionsPagerFragment pager =
                (NorteToTermsAndConditionsPagerFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        TabLayout tabs = pager.requireView().findViewById(R.id.tab_layout);

        // Here tab 1 is the French one and tab 0 the English one.
        tabs.getTabAt(1).select();
        pager.requireView().findViewById(R.id.cart_icon).performClick();

        assertEquals("Modalités", ((TextView) pager.requireView().findViewById(R.id.title_text_view)).getText().toString());
        Intent french = shadowOf(host).getNextStartedActivity();
        // The expected address is built from the pdf_file_base_url resource, so only the appended
        // file path is fixed by the test.
        assertEquals(pager.getString(R.string.pdf_file_base_url) + "app_documents/ctbank_terms_FR.pdf", french.getData().toString());
        tabs.getTabAt(0).select();
        pager.requireView().findViewById(R.id.cart_icon).performClick();
        // The English file comes back once tab 0 is reselected, so the button reads the current
        // tab on each click.
        assertEquals(pager.getString(R.string.pdf_file_base_url) + "app_documents/ctbank_terms_EN.pdf",
                shadowOf(host).getNextStartedActivity().getData().toString());
    }
}
