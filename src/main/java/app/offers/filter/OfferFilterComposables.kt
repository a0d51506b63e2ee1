/*
 * Builds the Compose filter sheet of the offers screen and the actions behind its buttons, exposed
 * to Java as OfferFilterComposables. FilterScreenContent binds FilterSheet to a FilterFragment:
 * close pops the back stack, clear all resets the view model's selections, and apply hands back
 * the edited set. FilterSections collects mutableFilters as state, so each new set written to the
 * flow recomposes the groups. Each group shows only when it has entries. Store rows change the
 * flow through StoreFilterSetter, which writes a whole new set.
 */
@file:JvmName("OfferFilterComposables")

package app.offers.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ca.renlerix.retail.loyalty.offers.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.filter.FilterFragment
import ca.renlerix.retail.loyalty.offers.v3.filter.models.AppliedFilterModel
import functions.OneArgFunction
import functions.TwoArgFunction

/** The filter screen of the offers tab it was opened from: close, clear all, the three filter groups, apply. */
@Composable
fun FilterScreenContent(fragment: FilterFragment) {
    val viewModel = fragment.viewModel
    // The origin tab comes from the fragment's arguments at each composition and is passed to
    // FilterSheet.
    FilterSheet(
        viewModel,
        UnitAction { closeFilters(fragment) },
        UnitAction { viewModel.clearAll() },
        ApplyFiltersAction(fragment),
        FilterFragmentArgs.fromBundle(fragment.requireArguments()).origin,
    )
}

/** Back without applying: the offers screen keeps the filters it had. */
fun closeFilters(fragment: FilterFragment) {
    // popBackStack returns false and does nothing when there is no entry to pop.
    fragment.navController.popBackStack()
}

/** Hands the edited filters with their tab to the offers screen (its "filter" result) and goes back to it. */
class ApplyFiltersAction(private val fragment: FilterFragment) : OneArgFunction<Unit, Unit> {
    override fun invoke(arg1: Unit) {
        val origin = FilterFragmentArgs.fromBundle(fragment.requireArguments()).origin
        // The result is set before popping, while the offers entry is still the previous one; a
        // null previous entry means no result is set, but the pop still runs.
        fragment.navController.previousBackStackEntry?.savedStateHandle
            ?.set("filter", AppliedFilterModel(fragment.viewModel.mutableFilters.value, origin))
        fragment.navController.popBackStack()
    }
}

/**
 * Adapts a plain lambda to OneArgFunction for FilterSheet's parameters; the Unit argument is
 * ignored.
 */
private class UnitAction(private val block: () -> Unit) : OneArgFunction<Unit, Unit> {
    override fun invoke(arg1: Unit) = block()
}

/** Sets the selected flag of one store filter by index. */
private class StoreFilterSetter(private val viewModel: OffersFilterViewModel) : TwoArgFunction<Int, Boolean, Unit> {
    override fun invoke(arg1: Int, arg2: Boolean) {
        // The list is copied and one entry replaced, so the StateFlow gets a new, unequal set and
        // emits. For example, index 2 with true selects only the third store. An index outside the
        // list throws IndexOutOfBoundsException.
        val filters = viewModel.mutableFilters.value
        val stores = filters.storeFilters.toMutableList()
        stores[arg1] = stores[arg1].copy(selected = arg2)
        viewModel.mutableFilters.value = filters.copy(storeFilters = stores)
    }
}

@Composable
fun FilterSheet(
    viewModel: OffersFilterViewModel,
    onBack: OneArgFunction<in Unit, *>,
    onFilter: OneArgFunction<in Unit, *>,
    onApply: OneArgFunction<in Unit, *>,
    origin: ScreenType,
) {
    // The sections take the leftover height through weight, which keeps the apply button at the
    // bottom.
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onBack.invoke(Unit) }) { Text(stringResource(R.string.offers_filter_close)) }
            // The title takes the row's free width, pushing clear all to the end.
            Text(stringResource(R.string.filter), Modifier.weight(1f))
            TextButton(onClick = { onFilter.invoke(Unit) }) { Text(stringResource(R.string.offers_filter_clear_all)) }
        }
        FilterSections(viewModel, Modifier.weight(1f))
        Button(onClick = { onApply.invoke(Unit) }, Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.apply))
        }
    }
}

@Composable
fun FilterSections(viewModel: OffersFilterViewModel, modifier: Modifier) {
    // The delegate reads the flow's current value on each recomposition.
    val filters by viewModel.mutableFilters.collectAsState()
    Column(modifier.verticalScroll(rememberScrollState())) {
        // An empty group hides its title as well as its rows.
        if (filters.storeFilters.isNotEmpty()) {
            SectionTitle(stringResource(R.string.offers_filter_stores))
            StoreGrid(viewModel, filters.storeFilters)
        }
        if (filters.categoryFilters.isNotEmpty()) {
            SectionTitle(stringResource(R.string.offers_filter_categories))
            CategoryList(viewModel, filters.categoryFilters)
        }
        if (filters.typeFilters.isNotEmpty()) {
            SectionTitle(stringResource(R.string.offers_filter_types))
            OfferTypeList(viewModel, filters.typeFilters)
        }
    }
}

@Composable
private fun SectionTitle(title: String) = Text(title, Modifier.padding(16.dp))

@Composable
fun StoreGrid(viewModel: OffersFilterViewModel, chips: List<OfferFilter>) {
    // A new setter is made at each composition and shared by every store row.
    val onChange = StoreFilterSetter(viewModel)
    // The index is the position in storeFilters that StoreFilterSetter replaces.
    chips.forEachIndexed { index, filter -> StoreFilterItem(index, filter, onChange) }
}

@Composable
fun StoreFilterItem(index: Int, filter: OfferFilter, onChange: TwoArgFunction<in Int, in Boolean, *>) =
    FilterRow(filter) { ToggleFilterAction(onChange, index, filter).invoke() }

@Composable
fun CategoryList(viewModel: OffersFilterViewModel, items: List<OfferFilter>) {
    val onChange = CategoryFilterSetter(viewModel)
    items.forEachIndexed { index, filter -> CategoryFilterItem(viewModel, index, filter, onChange) }
}

@Composable
fun CategoryFilterItem(viewModel: OffersFilterViewModel, index: Int, filter: OfferFilter, onChange: TwoArgFunction<in Int, in Boolean, *>) =
    FilterRow(filter) { FilterCategoryClickHandler(viewModel, onChange, index).invoke(!filter.selected) }

@Composable
fun OfferTypeList(viewModel: OffersFilterViewModel, items: List<OfferFilter>) {
    val onChange = BrandFilterSetter(viewModel)
    items.forEachIndexed { index, filter -> OfferTypeItem(viewModel, index, filter, onChange) }
}

@Composable
fun OfferTypeItem(viewModel: OffersFilterViewModel, index: Int, filter: OfferFilter, onChange: TwoArgFunction<in Int, in Boolean, *>) =
    FilterRow(filter) { ToggleFilterAction(onChange, index, filter).invoke() }

@Composable
private fun FilterRow(filter: OfferFilter, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // With onCheckedChange null the box only displays state; the row's clickable takes taps
        // across the full width.
        Checkbox(checked = filter.selected, onCheckedChange = null)
        // The label carries the count, for example a filter labelled Grocery with count 12 reads
        // Grocery (12).
        Text("${filter.filterLabel} (${filter.count})")
    }
}
