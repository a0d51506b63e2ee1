/*
 * Loads notify-me alert preferences through NotifyMeAlertsViewModel against the replacement
 * gateway, after a sign-in. Each call posts a status to one LiveData. On success the parsed
 * preferences go to a second LiveData; on refusal the gateway's error code is kept in
 * pendingErrorCode, which is a plain getter rather than a LiveData.
 */
package app.notifyme.alerts;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.GatewayTestSupport;
import app.di.providers.NotifyMeAlertService;
import app.network.callbacks.BankClientHolder;

import net.dralafen.NetworkLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notify-me alert settings: the account's preferences load; another cardholder's account is refused. */
@RunWith(RobolectricTestRunner.class)
public class NotifyMeAlertsTest {

    private NotifyMeAlertsViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        GatewayTestSupport.start();
        GatewayTestSupport.signIn("jane.doe", "Maple#2024");
        Application app = ApplicationProvider.getApplicationContext();
        viewModel = new NotifyMeAlertsViewModel(new NetworkLiveData(app), new AnalyticsEventBus(),
                new NotifyMeAlertService(new BankClientHolder(new ApiClient2(new RequestUtil()))));
    }

    @Test
    public void alertPreferencesLoad() throws Exception {
        viewModel.retrieveAlertPreferences("TR-1001");
        // Success and failure both post the status, so this one wait covers both outcomes.
        GatewayTestSupport.await(() -> viewModel.getAlertPreferencesStatus().getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.getAlertPreferencesStatus().getValue());
        assertEquals("PAYMENT_DUE", viewModel.getAlertPreferenceResponseLiveData().getValue().getPreferences().get(0).getAlert());
    }

    @Test
    public void foreignAccountKeepsTheErrorCode() throws Exception {
        viewModel.retrieveAlertPreferences("TR-2001");
        GatewayTestSupport.await(() -> viewModel.getAlertPreferencesStatus().getValue() != null);
        assertEquals(Boolean.FALSE, viewModel.getAlertPreferencesStatus().getValue());
        // The code is read once the status appears, so the view model must store it no later than
        // it posts the status.
        assertEquals(Integer.valueOf(40008), viewModel.getPendingErrorCode());
    }
}
