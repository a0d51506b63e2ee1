/*
 * Starts a host whose injector passes every object to the FilterFragment injector factory, and
 * builds a NavHostController with a two-destination graph made by PlainScreens. It navigates with
 * OpenFiltersArgs, so the filters destination's back stack entry carries the filter set. A
 * FilterFragment is shown with those arguments, and Tools is selected through
 * FilterCategoryClickHandler and applied through ApplyFiltersAction. The test checks that
 * navigation is back on the offers destination and that an AppliedFilterModel is saved under
 * filter in that entry's saved state.
 */
package ca.renlerix.retail.loyalty.offers.v3.filter

import android.os.Looper
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.offers.filter.ApplyFiltersAction
import app.offers.filter.CategoryFilterSetter
import app.offers.filter.FilterCategoryClickHandler
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.FilterFragmentInjectorFactory
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.filter.models.AppliedFilterModel
import ca.renlerix.retail.loyalty.offers.v3.offers.OpenFiltersArgs
import ca.renlerix.testing.AppTestSupport
import dagger.android.AndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The offers filter screen, injected through its injector-map entry: a chosen filter goes back to the offers tab. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class FilterScreenTest {

    @Test
    fun theChosenCategoryGoesBackToTheOffersTabThatOpenedTheFilters() {
        val host = AppTestSupport.startHost { component ->
            AndroidInjector { FilterFragmentInjectorFactory(component).create(it).inject(it) }
        }
        // The lifecycle owner and view model store are given before the graph is set and any
        // navigation happens.
        val nav = NavHostController(host).apply {
            setLifecycleOwner(host)
            setViewModelStore(host.viewModelStore)
        }
        // Both graph destinations are made by this navigator, which is registered under the name
        // screen.
        val screens = AppTestSupport.PlainScreens("screen")
        nav.navigatorProvider.addNavigator("screen", screens)
        // The categories are Paint at index 0 and Tools at index 1, both unselected. The store
        // list holds only CTR.
        val filters = OffersFilterSet(
            listOf(OfferFilter(2, "CTR", false)),
            listOf(OfferFilter(1, "Paint", false), OfferFilter(3, "Tools", false)),
            emptyList(),
        )
        // The offers screen opens the filters with the action the nav graph names (destination id_b2d).
        val open = OpenFiltersArgs(filters, ScreenType.WeeklyOffers)
        nav.graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(screens.createDestination().apply { id = OFFERS })
            // The second destination takes the action's id as its own, so navigating with the
            // action lands on it.
            addDestination(screens.createDestination().apply { id = open.actionId })
            setStartDestination(OFFERS)
        }
        // Moves to the filters destination and puts open's arguments on its back stack entry.
        nav.navigate(open)
        // The fragment gets the arguments of its back stack entry, as the nav host hands them over.
        val fragment = AppTestSupport.show(host, nav, FilterFragment().apply { arguments = nav.currentBackStackEntry!!.arguments })
        // Runs queued main-thread work, so the view model has read the arguments before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // The view model's filters must equal the set that was sent, which shows the arguments
        // reached it.
        assertEquals(filters, fragment.viewModel.mutableFilters.value)

        // A tap on the "Tools" row, then Apply.
        FilterCategoryClickHandler(fragment.viewModel, CategoryFilterSetter(fragment.viewModel), 1).invoke(true)
        ApplyFiltersAction(fragment).invoke(Unit)

        // After applying, navigation must be back on the offers destination.
        assertEquals(OFFERS, nav.currentDestination?.id)
        val applied = nav.currentBackStackEntry!!.savedStateHandle.get<AppliedFilterModel>("filter")!!
        assertEquals(ScreenType.WeeklyOffers, applied.screenType)
        // Paint stays false and Tools becomes true, giving [false, true].
        assertEquals(listOf(false, true), applied.offersFilterSet.categoryFilters.map { it.selected })
        // The store filters must pass through unchanged.
        assertEquals(filters.storeFilters, applied.offersFilterSet.storeFilters)
    }

    private companion object {
        /**
         * The id of the offers destination, which is also the graph's start.
         */
        const val OFFERS = 1
    }
}
