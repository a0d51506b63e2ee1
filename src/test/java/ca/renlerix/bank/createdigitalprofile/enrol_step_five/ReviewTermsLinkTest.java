/*
 * Opens the review step of the mcpartner_login graph and finds the first link span in the terms
 * checkbox's label. It checks that the linked characters equal the
 * digital_profile_terms_checkbox_link string. It then clicks the link and waits until the
 * controller reaches cdp_TC_PagerFragment.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_five;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The review step's "Terms and Conditions" link inside the terms checkbox opens the terms pager. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ReviewTermsLinkTest {

    @Test
    public void theTermsCheckboxLinkOpensTheTermsPager() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        Bundle args = new Bundle();
        // Both bundles are filled so the review screen has a profile and a login to show when it
        // opens.
        args.putParcelable("norteToBundleInfo",
                new NorteToBundleData("s", "jwt", null, "5454545454541111", "M1M1M1", null, "EN", "ON"));
        args.putParcelable("norteToCreateLoginBundleInfo",
                new NorteToCreateLoginBundleData("tess.terms", "tess@example.com", "Maple#2024", null, true));
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login,
                R.id.action_navigation_norteToReviewDetailsFrag, args);
        // This idle finishes the start navigation before the primary fragment is cast to the
        // review screen.
        shadowOf(Looper.getMainLooper()).idle();
        NorteToReviewAccountDetailsFragment review =
                (NorteToReviewAccountDetailsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        NavController nav = navHost.getNavController();

        Spanned label = (Spanned) review.binding.termsCheckBox.getText();
        ClickableSpan[] links = label.getSpans(0, label.length(), ClickableSpan.class);
        // getSpanStart and getSpanEnd bound the span, so the assertion checks that the link covers
        // exactly the resource text rather than the whole label.
        assertEquals(review.getString(R.string.digital_profile_terms_checkbox_link),
                label.subSequence(label.getSpanStart(links[0]), label.getSpanEnd(links[0])).toString());
        // The checkbox is passed as the clicked view, as a tap on the label would pass it.
        links[0].onClick(review.binding.termsCheckBox);
        // The move to the pager happens after onClick returns, so the destination is polled while
        // the looper idles.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.cdp_TC_PagerFragment);

        assertEquals(R.id.cdp_TC_PagerFragment, nav.getCurrentDestination().getId());
    }
}
