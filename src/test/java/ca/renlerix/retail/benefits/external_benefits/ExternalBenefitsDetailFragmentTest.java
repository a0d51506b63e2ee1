/*
 * Shows an external partner page in a host with its own injector, with the logo passed as an int
 * argument or left out, and checks the page's texts and what its button does. open() builds the
 * host and the fragment and returns only the host. Each test therefore reads the fragment back as
 * the first fragment in the support fragment manager.
 */
package ca.renlerix.retail.benefits.external_benefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.ExternalBenefitsDetailFragmentFactory;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An external partner's benefit page, injected by its own injector, as the benefits grid opens it by the partner's logo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ExternalBenefitsDetailFragmentTest {

    @Test
    public void aPartnersPageShowsItsTextsAndItsButtonOpensThePartnerWebsite() throws Exception {
        // With this logo, the page's texts include the first box description, and the button
        // starts a VIEW intent on the partner's web address.
        AppTestSupport.Host host = open(R.drawable.ic_avislogo);
        ExternalBenefitsDetailFragment fragment = (ExternalBenefitsDetailFragment) host.getSupportFragmentManager().getFragments().get(0);

        // The four texts are joined with '|' so that one contains check covers whichever field
        // shows the description, and a failure message prints all four.
        String shown = fragment.binding.getTitle().getText() + "|" + fragment.binding.getSubTitle().getText() + "|"
                + fragment.binding.getDescription().getText() + "|" + fragment.binding.getSubDescription().getText();
        assertTrue(shown, shown.contains(host.getString(R.string.external_benefit_detail_desc_for_first_box)));
        assertEquals(host.getString(R.string.external_benefit_detail_button_text), fragment.binding.getButton().getText().toString());

        fragment.binding.getButton().performClick();
        // Robolectric's getNextStartedActivity removes and returns the next intent the host
        // started, or null if there is none.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://rewards.example/en/car-rental-partner.html", opened.getDataString());
    }

    @Test
    public void withoutAPartnerTheButtonDoesNothing() throws Exception {
        // Passing null leaves out the logo argument entirely.
        AppTestSupport.Host host = open(null);
        ExternalBenefitsDetailFragment fragment = (ExternalBenefitsDetailFragment) host.getSupportFragmentManager().getFragments().get(0);

        fragment.binding.getButton().performClick();
        // Clicking the button without a partner starts no activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    private static AppTestSupport.Host open(Integer logo) throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new ExternalBenefitsDetailFragmentFactory(component).create(instance).inject(instance));
        ExternalBenefitsDetailFragment fragment = new ExternalBenefitsDetailFragment();
        Bundle args = new Bundle();
        // A null logo leaves the bundle empty rather than storing zero, so the page finds the key
        // absent.
        if (logo != null) {
            args.putInt("selected_external_partner_logo_key", logo);
        }
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        return host;
    }
}
