package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import account.dto.ProfileDto;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.callbacks.ResultCallback;
import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import dagger.android.AndroidInjector;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.ProductCode;
import replacementserver.ReplacementServer;

/**
 * The account settings list of a signed-in member (nav_account of the app's nav graph) is built from the member's
 * profile once it is back: a linked card with an active Triangle Select subscription (status "A", version "1") adds
 * the Select rows with its benefits row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsSelectRowsTest {

    private final ProductCode loginStatus = DateFormatUtils.loginStatus;

    private static JsonObject membersCard() throws Exception {
        for (JsonElement card : ReplacementServer.shared().state("loyaltycards").getAsJsonArray("cards")) {
            if ("LMS-1004".equals(card.getAsJsonObject().get("lmsProfileId").getAsString())) return card.getAsJsonObject();
        }
        throw new AssertionError("no card for LMS-1004");
    }

    @After
    public void restore() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            membersCard().remove("tsSubscriptionStatus");
            membersCard().remove("tsSubscriptionVersion");
        }
        DateFormatUtils.loginStatus = loginStatus;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSelectSubscribersListShowsTheSelectRowsWithItsBenefits() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            membersCard().addProperty("tsSubscriptionStatus", "A");
            membersCard().addProperty("tsSubscriptionVersion", "1");
        }
        // The member signed in: the app has the member's profile before the settings tab opens.
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppTestSupport.returningUser("TRIANGLE_LOGIN");
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        host.component.clockProvider.get().setLandingLoginMethod("TRIANGLE_LOGIN");
        DateFormatUtils.loginStatus = ProductCode.CTT;
        boolean[] fetched = {false};
        host.component.accountRepositoryProvider.get().fetchAccount(new ResultCallback<ProfileDto>() {
            @Override public void onFailure(Throwable e) { }
            @Override public void onSuccess(ProfileDto value) { fetched[0] = true; }
        });
        AppTestSupport.idleUntil(() -> fetched[0]);

        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.nav_account, new Bundle());
        List<Object> rows = new ArrayList<>();
        AppTestSupport.idleUntil(() -> {
            Fragment shown = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
            rows.clear();
            for (int i = 0; shown instanceof AccountSettingsFragment && shown.getView() != null
                    && i < ((AccountSettingsFragment) shown).settingsAdapter.getItemCount(); i++) {
                rows.add(((AccountSettingsFragment) shown).settingsAdapter.itemAt(i));
            }
            return rows.contains(SettingsItem.SIGN_OUT);
        });
        int select = rows.indexOf(SettingsItem.TRIANGLE_SELECT);
        assertTrue(String.valueOf(rows), select >= 0);
        assertEquals(Arrays.asList(SettingsItem.TRIANGLE_SELECT, SettingsItem.JOIN_TRIANGLE_SELECT,
                SettingsItem.TRIANGLE_SELECT_BENEFITS, SettingsItem.TRIANGLE_SELECT_FAQ), rows.subList(select, select + 4));
    }
}
