/*
 * Drives the postal-address view model through three chained look-ups against the test gateway: a
 * street search, then expanding the returned item's id into its addresses, then a search by one
 * address id. Each step fires an asynchronous request and polls its LiveData until a value
 * arrives. The steps must run in this order, because each uses an id taken from the previous
 * result.
 */
package app.postaladdress;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.GatewayTestSupport;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;
import app.injection.context.ContextServiceFactory;
import app.payment.di.ApiServiceProvider;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.retail.triangle.select.network.canadapostmodel.BriveRexResponseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import postaladdress.PostalAddressViewModelFactory;

/** Postal address look-up: a street finds its postal code, the code opens into its addresses, one is retrieved. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PostalAddressLookupTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void streetLeadsToOneFullAddress() throws Exception {
        // Must run before the view model is built and queried, since every look-up below waits on
        // a reply from the gateway started here.
        GatewayTestSupport.start();
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        TriangleAppComponent c = app.createAppComponent();
        ApiClient2 client = new ApiClient2(new RequestUtil());
        // The factory is wired by hand from the app component's providers, and the payment screen
        // provider hands back the single client built just above.
        PostalAddressViewModel viewModel = new PostalAddressViewModelFactory(c.interceptorProvider, c.configProvider,
                new ProviderFactory(new PaymentScreenProvider(() -> client)),
                new ContextServiceFactory(c.applicationContextProvider,
                        new ApiServiceProvider((dagger.internal.Provider) c.applicationContextProvider, c.retrofitFactory))).get();

        viewModel.searchBriveRex("Maple Avenue");
        // The LiveData stays null until the reply is handled, so the wait polls for a non-null
        // value instead of reading it at once.
        GatewayTestSupport.await(() -> viewModel.getBriveRexSearchResult().getValue() != null);
        BriveRexResponseItem postalCode = viewModel.getBriveRexSearchResult().getValue().get(0);
        assertEquals(1, viewModel.getBriveRexSearchResult().getValue().size());
        // A next step of Find marks an item that expands into further items rather than a final
        // address; its id feeds the next call.
        assertEquals("Find", postalCode.getNext());

        viewModel.fetchAddressById(postalCode.getId());
        GatewayTestSupport.await(() -> viewModel.getBriveRexIdResult().getValue() != null);
        assertEquals(3, viewModel.getBriveRexIdResult().getValue().size());
        // Index 1 picks the middle of the three results, whose next step is Retrieve, so its id
        // names one full address.
        BriveRexResponseItem address = viewModel.getBriveRexIdResult().getValue().get(1);
        assertEquals("Retrieve", address.getNext());

        viewModel.searchByAddressId(address.getId());
        GatewayTestSupport.await(() -> viewModel.getAddressSearchViaIdResult().getValue() != null);
        assertEquals(1, viewModel.getAddressSearchViaIdResult().getValue().size());
        // Loading is back to false only once the last of the three replies has been handled.
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
    }
}
