/*
 * Shows the terms-and-conditions fragment on the simplified-registration graph, with link-card
 * arguments built through LinkCardToTermsArgs. It sets the view model's network-error flag to true
 * and waits for the progress helper to show its dialog. It then checks the heading, clicks the
 * dialog button and checks that the next started activity is AuthorizationActivity.
 */
package registration.terms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.TermsAndConditionFragmentInjector;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.loyaltycards.networking.models.AddressDto;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zalmerix.LinkCardToTermsArgs;

/** An expired session while linking the card (the service's 401) asks to sign in again; OK opens the sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TermsDialogCallbackTest {

    @Test
    public void expiredSessionDialogOpensTheSignIn() throws Exception {
        AppTestSupport.returningUser("TRIANGLE_LOGIN");
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new TermsAndConditionFragmentInjector(component).inject(instance));
        AddressDto address = new AddressDto();
        address.setProvince("CA-ON");
        LinkCardDto linkCard = new LinkCardDto("6362739970000048", "Ada", "Lovelace", "en", 1985, address);
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        // Navigating with the args object puts the flow name, card and email into the back stack
        // entry. The fragment is then handed those same arguments, so it sees what the destination
        // would.
        nav.navigate(new LinkCardToTermsArgs("LinkRewardsCard", linkCard, "ada@example.com"));
        TermsAndConditionFragment fragment = new TermsAndConditionFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);

        // What TermsViewModel.handleError posts for an UnauthorizedError.
        fragment.viewModel.getNetworkErrorVisible().setValue(true);
        // Waits until the helper exists and its view is created; its arguments and view are read
        // only after that.
        AppTestSupport.idleUntil(() -> fragment.getProgressHelper() != null && fragment.getProgressHelper().getView() != null);
        assertEquals("Session expired", fragment.getProgressHelper().getArguments().getString("dialogHeading"));
        // The button is looked up in the helper's view by a numeric resource id.
        fragment.getProgressHelper().requireView().findViewById(2131363068).performClick();

        // The shadow of the host activity returns the intent that clicking OK started.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AuthorizationActivity.class.getName(), started.getComponent().getClassName());
    }
}
