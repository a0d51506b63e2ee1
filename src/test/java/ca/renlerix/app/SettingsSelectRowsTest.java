package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.ProductCode;
import replacementserver.ReplacementServer;

/**
 * The account settings list of a signed-in member (the home header's settings icon) is built from the member's
 * profile once it is back: a linked card with an active Triangle Select subscription (status "A", version "1") adds
 * the Select rows with its benefits row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsSelectRowsTest {

    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private SettingsRows screen;

    private static JsonObject membersCard() throws Exception {
        for (JsonElement card : ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards")) {
            if ("LMS-1004".equals(card.getAsJsonObject().get("lmsProfileId").getAsString())) return card.getAsJsonObject();
        }
        throw new AssertionError("no card for LMS-1004");
    }

    @After
    public void restore() throws Exception {
        if (screen != null) screen.close();
        synchronized (ReplacementServer.shared().state) {
            membersCard().remove("tsSubscriptionStatus");
            membersCard().remove("tsSubscriptionVersion");
        }
        DateFormatUtils.loginStatus = loginStatus;
    }

    @Test
    public void aSelectSubscribersListShowsTheSelectRowsWithItsBenefits() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            membersCard().addProperty("tsSubscriptionStatus", "A");
            membersCard().addProperty("tsSubscriptionVersion", "1");
        }
        // The member signs in from the app's start, which fetches the profile, and opens settings from the home.
        screen = new SettingsRows(true);
        List<Object> rows = new ArrayList<>();
        AppTestSupport.idleUntil(() -> {
            rows.clear();
            for (int i = 0; i < screen.settings.settingsAdapter.getItemCount(); i++) rows.add(screen.settings.settingsAdapter.itemAt(i));
            return rows.contains(SettingsItem.SIGN_OUT);
        });
        int select = rows.indexOf(SettingsItem.TRIANGLE_SELECT);
        assertTrue(String.valueOf(rows), select >= 0);
        assertEquals(Arrays.asList(SettingsItem.TRIANGLE_SELECT, SettingsItem.JOIN_TRIANGLE_SELECT,
                SettingsItem.TRIANGLE_SELECT_BENEFITS, SettingsItem.TRIANGLE_SELECT_FAQ), rows.subList(select, select + 4));
    }
}
