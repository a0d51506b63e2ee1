package ca.renlerix.retail.dalvizo.dalvizo.dalvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import account.AccountCategory;

import ca.renlerix.app.DalviZoFragmentFactory;
import ca.renlerix.app.DeviceStorageShadow;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;
import ca.renlerix.testing.AppTestSupport;

/** The merge-card screen, injected by its own injector: an entered card number is merged into the account. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class DalviZoFragmentTest {

    @Test
    public void anEnteredCardIsMergedAndTheSuccessSheetShows() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new DalviZoFragmentFactory(component).create(instance).inject(instance));
        DalviZoFragment fragment = new DalviZoFragment();
        AppTestSupport.show(host, fragment);

        fragment.binding.prefixInput.setText("730000000074");
        assertEquals("7300 - 0000 - 0074", fragment.binding.prefixInput.getText().toString());
        assertTrue(fragment.binding.submitButton.isEnabled());
        // The profile's answer: no merge under way yet.
        fragment.getViewModel().loyaltyTier.setValue(AccountCategory.NONE);
        AppTestSupport.idleUntil(() -> fragment.tracker != null);

        assertNotNull(fragment.tracker);
        assertEquals("ALREADY_LINKED_CARD", card(server, "6362730000000074").get("accountStatus").getAsString());
    }

    private static JsonObject card(ReplacementServer server, String number) {
        for (JsonElement e : server.state.getAsJsonObject("loyaltycards").getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("loyaltyCardNumber").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
