package talratro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.callbacks.ResultCallback;
import app.talratro.ui.NationalFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The Triangle Select host, injected through the app's injector map, shows the screen for the member's card status. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TalraTroSelectTest {

    /** Card LMS-1004 in the replacement server's loyalty cards. */
    static JsonObject card() throws Exception {
        for (JsonElement c : ReplacementServer.shared().state.getAsJsonObject("loyaltycards").getAsJsonArray("cards")) {
            if ("LMS-1004".equals(c.getAsJsonObject().get("lmsProfileId").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError("no card LMS-1004");
    }

    @After
    public void restore() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            card().remove("tsSubscriptionStatus");
            card().remove("tsSubscriptionVersion");
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anExpiredMembershipShowsTheNationalScreen() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            card().addProperty("tsSubscriptionStatus", "E");
        }
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue() != null
                && accounts.getAccountState().getValue().getLoyaltyCard() != null);

        TalraTroFragment select = AppTestSupport.show(host, new TalraTroFragment());
        AppTestSupport.idleUntil(() -> select.getChildFragmentManager().findFragmentById(R.id.container) != null);

        assertTrue(select.getChildFragmentManager().findFragmentById(R.id.container) instanceof NationalFragment);
        assertEquals(View.VISIBLE, select.binding.getContainer().getVisibility());
        assertEquals(View.GONE, select.binding.getLoaderView().getVisibility());
    }
}
