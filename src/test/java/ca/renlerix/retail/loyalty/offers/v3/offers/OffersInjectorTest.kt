/*
 * Builds the offers view model by hand from the app component's providers, the way
 * OffersFragmentInjector wires it, and checks it against the ReplacementServer: the weekly offers
 * load as W100 and W200, and an activate event flips W100 to activated. No fragment or nav graph
 * is involved; the test drives the model with events and pumps the main looper itself until a
 * condition holds or time runs out.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import android.os.Looper
import app.estatement.view.LocaleHelper
import javax.inject.Provider
import androidx.test.core.app.ApplicationProvider
import app.common.result.Resource
import app.offerlist.OfferList
import app.offerlist.OfferStatus
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.TriangleApplication
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.*
import data.store.factory.CartRepositoryFactory
import data.store.factory.ProductRepositoryFactory
import offers.ui.state.OffersScreenState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/**
 * Weekly offers as the offers screen gets them: the view model that OffersFragmentInjector builds from the app
 * component's providers loads the member's offers from the loyalty API and activates one there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersInjectorTest {

    /** The offers view model, wired as OffersFragmentInjector wires it. */
    private fun viewModel(): OffersViewModel {
        val c = ApplicationProvider.getApplicationContext<TriangleApplication>().createAppComponent()
        // The reducers take a Provider<LocaleHelper>, so the user preferences provider is cast to
        // that type unchecked.
        @Suppress("UNCHECKED_CAST") val language = c.userPreferencesProvider as Provider<LocaleHelper>
        // This one weekly factory is reused by the secondary reducer and swap completion factories
        // below, as the swap provider is by the primary and holder factories.
        val weekly = OffersReducerFactory2(language, c.offersRepository, c.configProvider)
        val swap = OffersReducerProvider(c.offersRepository, language)
        val cart = CartRepositoryFactory()
        // Arguments are positional, so their order has to follow the OffersReducerFactory
        // constructor.
        val reducers = OffersReducerFactory(
            weekly, SecondaryReducerProvider(weekly), PrimaryReducerProvider(swap), swap,
            ActivateOffersReducerFactory(c.offersRepository, c.configProvider),
            GetOfferForSwapReducerFactory(c.offersRepository, cart, c.userPreferencesProvider),
            ValleNexReducerFactory(c.offersRepository, c.configProvider),
            SwapOfferCompletionReducerFactory(weekly, swap),
            ShouldShowHowToSwapReducerFactory(c.featureFlagProvider),
            SetShouldShowHowToSwapReducerFactory(c.featureFlagProvider),
            ValleNexReducerHolderFactory(swap),
        )
        val useCase = OffersUseCaseFactory(c.eventBusProvider, ProductRepositoryFactory(), cart)
        // get() is declared with a wider type than OffersViewModel, hence the cast.
        return OffersViewModelFactory(c.connectivityProvider, c.eventBusProvider, reducers, useCase, c.configProvider).get() as OffersViewModel
    }

    /**
     * Polls done, idling the main looper between checks so posted work runs and sleeping 20 ms for
     * background threads; after 30 seconds it returns silently, leaving the assertion that follows
     * to report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Null while weekly offers are not a Success; first throws NoSuchElementException if a loaded
     * list lacks the code.
     */
    private fun status(vm: OffersViewModel, code: String) =
        ((vm.filterState.value.weeklyOffers as? Resource.Success<OfferList>)?.data?.offers?.first { it.code == code })?.weeklyOfferStatus

    @Test
    fun theScreensViewModelShowsTheWeeklyOffersAndActivatesOne() {
        // Calls shared() before the view model is built, so the server instance exists by the time
        // the first offers request is made.
        ReplacementServer.shared()
        val vm = viewModel()
        waitFor { vm.getState().value.weeklyOffersPageLoadState is OffersScreenState.Success }
        val shown = (vm.getState().value.weeklyOffersPageLoadState as OffersScreenState.Success).offersState
        // W100 and W200 are the offers the server holds unless a test adds its own.
        assertEquals(listOf("W100", "W200"), shown.offerTiles.map { it.code })
        assertEquals(OfferStatus.ACTIVATE, status(vm, "W100"))

        // The activation goes through the view model to the server, and status reads the result
        // back from filterState.
        vm.setEvent(OffersAction.ActivateOfferCtaClicked("W100"))
        waitFor { status(vm, "W100") == OfferStatus.ACTIVATED }
        assertEquals(OfferStatus.ACTIVATED, status(vm, "W100"))
    }
}
