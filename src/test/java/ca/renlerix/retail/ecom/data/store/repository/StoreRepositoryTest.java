/*
 * Builds the store repository by hand from the app component's providers and plain factory
 * classes. Its fetch suspend function is called from Java through runBlocking. One test expects
 * the replacement server's two nearby stores, nearest first, with their address, gas-station flag
 * and non-closed hours for today. The other stops the server and expects an error result rather
 * than an exception.
 */
package ca.renlerix.retail.ecom.data.store.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import app.common.result.Result;
import app.hours.StoreDetails;
import app.hours.WorkingHours;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.app.TriangleBrandProvider;
import coroutines.DispatcherFactory;
import java.util.List;
import javax.inject.Provider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import offers.api.OfferSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import replacementserver.ReplacementServer;
import storehours.StoreOpeningHoursMapperFactory;
import storenetwork.StoreServiceFactory;

/** The store search that the splash screen and the store pickers use, wired from the app component's providers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class StoreRepositoryTest {

    /**
     * Each call creates a fresh app component, so each test gets its own repository wired from the
     * same providers the app uses; the raw Provider cast adapts the retrofit factory's type.
     */
    private static OfferSource stores() {
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        TriangleAppComponent c = app.createAppComponent();
        return (OfferSource) new StoreRepositoryFactory(new StoreServiceFactory(c.contextProvider, (Provider) c.retrofitFactory),
                c.userPreferencesProvider, c.sessionCookiesProvider, new StoreOpeningHoursMapperFactory(),
                new DispatcherFactory(), new TriangleBrandProvider(c.applicationContextProvider)).get();
    }

    /**
     * The continuation is passed as the last argument, which is how Java calls a Kotlin suspend
     * function. runBlocking blocks until fetch returns.
     */
    private static Object fetch(OfferSource source, Integer radius, int limit, double lat, double lng) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> source.fetch(radius, limit, lat, lng, cont));
    }

    @Test
    public void nearbyStoresComeNearestFirstWithTheirAddressAndTodaysHours() throws Exception {
        // Called only for its effect, so the shared server exists before the request is sent.
        ReplacementServer.shared();
        // The request uses a radius of 100 and a limit of 5 around the given coordinates. The
        // answer holds two stores, so the limit does not shorten the list.
        Result.Success<List<StoreDetails>> result = (Result.Success<List<StoreDetails>>) fetch(stores(), 100, 5, 49.86, -97.16);
        List<StoreDetails> found = result.getData();
        assertEquals(2, found.size());
        assertEquals("0123", found.get(0).getNumber());
        assertEquals("0655", found.get(1).getNumber());
        assertEquals("Winnipeg", found.get(0).getFullAddress().getCity());
        assertTrue(found.get(0).getHasGasStation());
        assertTrue(found.get(0).getDistanceKm() < found.get(1).getDistanceKm());
        // Today's hours must not equal the CLOSED value, meaning the mapper produced real hours
        // for the current day.
        assertTrue(!WorkingHours.Companion.getCLOSED().equals(found.get(0).getToday()));
    }

    @Test
    public void anUnreachableServerIsAnErrorResult() throws Exception {
        // With the server stopped the request cannot connect; fetch must report that as
        // Result.Error instead of throwing.
        ReplacementServer.shared().stop();
        try {
            assertTrue(fetch(stores(), 100, 5, 49.86, -97.16) instanceof Result.Error);
        } finally {
            // Restarted in finally, even when the assertion fails, so the shared server keeps
            // serving the tests that follow.
            ReplacementServer.shared().start(8089);
        }
    }
}
