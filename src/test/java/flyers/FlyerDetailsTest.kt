package flyers

import androidx.test.core.app.ApplicationProvider
import ca.renlerix.app.TriangleApplication
import ca.renlerix.retail.common.data.networking.ServiceFactory
import ca.renlerix.retail.ecom.data.flyers.repository.FlyersRepositoryFactory
import ca.renlerix.retail.flyers.flyer_details.FetchFlyerProductCodeContinuation
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsViewModel
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsViewModelFactory
import flyersnetwork.FlyerProductApiFactory
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import replacementserver.ReplacementServer
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Flyer details: a flyer item's SKU is looked up on the product service, with the view model built as the screen's
 * injector builds it from the app component (its OkHttp cache needs storage volumes that Robolectric lacks, so the
 * service factory here has a plain client).
 */
@RunWith(RobolectricTestRunner::class)
class FlyerDetailsTest {

    private fun viewModel(): FlyerDetailsViewModel {
        ReplacementServer.shared()
        val c = ApplicationProvider.getApplicationContext<TriangleApplication>().createAppComponent()
        val services = Provider { ServiceFactory(GsonConverterFactory.create(), OkHttpClient(), Dispatcher(), emptyList()) }
        return FlyerDetailsViewModelFactory(
            c.configProvider, c.userPreferencesProvider, c.sessionCookiesProvider, c.wifiProvider, c.clockProvider,
            FlyersRepositoryFactory(FlyerProductApiFactory(c.contextProvider, services), c.eventBusProvider), c.interceptorProvider
        ).get() as FlyerDetailsViewModel
    }

    @Test
    fun anItemsSkuGivesItsProductCodeAndAnUnknownOneNone() {
        val vm = viewModel()
        runBlocking { FetchFlyerProductCodeContinuation(vm, "0541234")(this) }
        assertEquals("0541234P", vm.message.value)
        assertEquals(false, vm.loading.value)

        val other = viewModel()
        runBlocking { FetchFlyerProductCodeContinuation(other, "999")(this) }
        assertNull(other.message.value)
        assertEquals(false, other.loading.value)
    }
}
