package ca.renlerix.bank.contact_info.manage_email_preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.ManageEmailPreferencesSubcomponentFactory;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/** E-mail preferences for one card: the screen loads the account's choice, and save sends the new one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ManageEmailPreferencesFragmentTest {

    @Test
    public void loadsThenSavesTheMarketingChoice() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "ivy.prefs", "TR-8101").getAsJsonObject("commProfile")
                .addProperty("destinationEmail", "ivy.prefs@example.com");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ivy.prefs", c -> new ManageEmailPreferencesSubcomponentFactory(c).create(new ManageEmailPreferencesFragment()));

        ManageEmailPreferencesFragment fragment = new ManageEmailPreferencesFragment();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8101");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        AppTestSupport.idleUntil(() -> fragment.getViewModel().getEnabledLiveData().getValue() != null);

        // The stored choice (DISABLED) loads, with the address that the e-mails go to
        assertEquals(Boolean.FALSE, fragment.getViewModel().getEnabledLiveData().getValue());
        assertEquals("ivy.prefs@example.com", fragment.getViewModel().getEnrolMessageLiveData().getValue());
        assertFalse(fragment.binding.headerSection.optInSwitch.isChecked());

        fragment.binding.headerSection.optInSwitch.setChecked(true);
        fragment.binding.headerSection.optInCheckBox.setChecked(true);
        fragment.binding.button.performClick();
        AppTestSupport.idleUntil(() -> fragment.getViewModel().getEnrolSuccessLiveData().getValue() != null);

        assertEquals(Boolean.TRUE, fragment.getViewModel().getEnrolSuccessLiveData().getValue());
        assertEquals("ENABLED", server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-8101")
                .getAsJsonObject("commProfile").get("eMarketingOptInState").getAsString());
        // The saved notice opens
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
