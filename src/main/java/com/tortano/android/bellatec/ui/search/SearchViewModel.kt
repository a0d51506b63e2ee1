/*
 * Keeps the flyer search screen's state in StateFlows and turns committed filter changes into
 * publication reloads. Bottom-sheet edits go to draft flows, and the apply methods copy them into
 * filterState. A debounced collector started in init then trims the search text and calls
 * applyFilter, which asks bellaTec for a filtered publication and publishes it through
 * selectedPublication. Other collectors derive UI flags from scrolling and the current page: the
 * page indicator, the search bar, the masthead and the rendered page number.
 */
package com.tortano.android.bellatec.ui.search

import com.tortano.android.bellatec.Publication
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortano.android.bellatec.BellaTec
import com.tortano.android.bellatec.Filters
import com.tortano.android.bellatec.Filters.Category
import com.tortano.android.bellatec.Language
import com.tortano.android.bellatec.Orientation
import com.tortano.android.bellatec.data.CategorySelection
import com.tortano.android.bellatec.data.FilterDisplay
import com.tortano.android.bellatec.data.FilterState
import com.tortano.android.bellatec.ui.xml.FlyerView
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Page number of the last page that has one, or 0 when none do
fun Publication.totalNumberedPages(): Int =
    pages.lastOrNull { it.pageNumber != null }?.pageNumber ?: 0

@OptIn(FlowPreview::class)
class SearchViewModel : ViewModel() {

    // BellaTec and publications
    private lateinit var bellaTec: BellaTec
    var currentOrientation: Orientation? = null

    /**
     * Observable twin of publication below; loadPublication and applyFilter set both together, and
     * the masthead and the page collector read this one.
     */
    val selectedPublication = MutableStateFlow<Publication?>(null)
    var publication: Publication? = null
    /**
     * Carries the current filters into applyFilter's getPublication call. It stays null until
     * loadPublication sets it, and while null, applyFilter yields a null publication.
     */
    var publicationAttributes: Publication.Attributes? = null
    val filters = MutableStateFlow(Filters(emptyList(), emptyList()))
    val filterState = MutableStateFlow(FilterState())

    // Filter drafts for bottom sheets (drafts don't affect filterState until "Apply")
    val draftDiscount = MutableStateFlow<Int?>(null)
    val draftCategories = MutableStateFlow(CategorySelection())

    // Display states
    val flyerOrientation = MutableStateFlow(Orientation.VERTICAL)
    var displayedFilter = MutableStateFlow(FilterDisplay.NONE)
    val scrollDirection = MutableStateFlow(FlyerView.ScrollDirection.NONE)

    // Page states
    val currentPage = MutableStateFlow(0)
    /**
     * Holds the printed pageNumber of the page at currentPage, while currentPage itself is an
     * index into pages.
     */
    val renderedPage = MutableStateFlow(1)
    /**
     * Set only by loadPublication when no filter is active. A value of 1 or less stops scrolling
     * from hiding the search bar.
     */
    val numberOfPages = MutableStateFlow(0)

    // UI states
    val isShowingPageIndicator = MutableStateFlow(true)
    val language = MutableStateFlow(Language.ENGLISH)

    // Loading states
    val loadingPublication = MutableStateFlow(false)
    val aspectRatio = MutableStateFlow(0.0)
    val scrollVerticalPosition = MutableStateFlow(0)
    val scrollHorizontalPosition = MutableStateFlow(0)
    val isFirstTime = MutableStateFlow(true)
    val isShowingSearch = MutableStateFlow(true)
    val isShowingMasthead = MutableStateFlow(true)

    // Filter section collapse/expand state
    val expandFilterButtons = MutableStateFlow(false)


    private fun observeFilterState() {
        viewModelScope.launch {
            // This variable lives inside the coroutine and starts null, so the first debounced
            // value, the initial FilterState, always reaches applyFilter. Trimming makes "ab " and
            // "ab" equal, so adding a trailing space causes no reload.
            var previousFilterState: FilterState? = null
            filterState
                .debounce(250L)
                .collect { state ->
                    val normalizedState = state.copy(searchText = state.searchText.trim())
                    if (normalizedState != previousFilterState) {
                        previousFilterState = normalizedState
                        // Raised here and lowered at the end of applyFilter. Because applyFilter
                        // suspends inside collect, states are handled one at a time.
                        loadingPublication.update { true }
                        applyFilter(normalizedState)
                    }
                }
        }

        // Every new direction shows the indicator. After 3 s without a new value, it hides only if
        // the last value was NONE: UP at 0 s and NONE at 1 s hide it at 4 s, while a lone UP keeps
        // it shown. StateFlow skips equal consecutive values, so repeating a direction does not
        // restart the timer.
        viewModelScope.launch {
            scrollDirection
                .onEach { isShowingPageIndicator.update { true } }
                .debounce(3_000L)
                .filter { it == FlyerView.ScrollDirection.NONE }
                .collect { isShowingPageIndicator.update { false } }
        }

        viewModelScope.launch {
            scrollDirection
                .collect { direction ->
                    if (numberOfPages.value <= 1 || filterState.value != FilterState()) {
                        return@collect
                    }
                    when (direction) {
                        FlyerView.ScrollDirection.UP -> {
                            isShowingSearch.update { true }
                        }
                        FlyerView.ScrollDirection.DOWN -> {
                            isShowingSearch.update { false }
                        }
                        else -> Unit
                    }
                }
        }

        viewModelScope.launch {
            currentPage.collect { page ->
                val pageNumber = selectedPublication.value?.pages?.getOrNull(page)?.pageNumber ?: return@collect
                isShowingMasthead.update { page == 0 }
                renderedPage.update { pageNumber }
            }
        }
    }

    private fun closeFilterSheet() {
        displayedFilter.update { FilterDisplay.NONE }
    }


    /**
     * Clearing filters first resets filterState, which the debounced collector then picks up as a
     * reload. The new filter list is fetched with the current publication's attributes; with no
     * publication or no attributes, filters keep their previous value.
     */
    suspend fun loadFilters() {
        expandFilterButtons.update { false }
        clearAllFilters()
        publication?.attributes?.let {
            bellaTec.listFilters(it)
        }?.let { nonNullFilters ->
            filters.update { nonNullFilters }
        }
    }

    fun loadPublication(publication: Publication?, orientation: Orientation = Orientation.VERTICAL) {
        flyerOrientation.update { orientation }
        selectedPublication.update { publication }
        this.publication = publication

        // Prefers the first page whose grid does not have exactly one row, falling back to the
        // first page and then to 0.0. Rows [1, 2] give the second page's ratio, and all rows equal
        // to 1 give the first page's ratio.
        val initialAspectRatio = publication?.pages?.firstOrNull()?.grid?.aspectRatio ?: 0.0
        aspectRatio.update {
            publication?.pages?.firstOrNull { it.grid.rows != 1 }?.grid?.aspectRatio ?: initialAspectRatio
        }

        publicationAttributes = publication?.attributes

        // The page count is refreshed only when no filter is applied; a null publication counts as
        // 1 page.
        if (filterState.value == FilterState()) {
            numberOfPages.update { publication?.totalNumberedPages() ?: 1 }
        }

        // StateFlow drops equal values, so resetting to 0 reaches the page collector only when the
        // index was not already 0.
        currentPage.update { 0 }
    }

    /**
     * Stores the filter options in publicationAttributes before fetching, so it keeps the last
     * applied options. The method then resets the page index to 0 and clears loading, but leaves
     * numberOfPages as it is.
     */
    suspend fun applyFilter(filterState: FilterState) {
        resetScrollPositions()

        publicationAttributes = publicationAttributes?.copy(filters = filterState.toOptions())
        publication = publicationAttributes?.let {
            bellaTec.getPublication(
                attributes = it,
                orientation = flyerOrientation.value,
                filters = filterState.toOptions(),
                aspectRatio = aspectRatio.value
            )
        }
        currentPage.update { 0 }
        selectedPublication.update { publication }
        loadingPublication.update { false }
    }

    /**
     * This must be called before loadFilters or applyFilter reach bellaTec. That field is
     * lateinit and throws if read unset.
     */
    fun setUpBellaTec(flyer: BellaTec) {
        bellaTec = flyer
    }

    fun updateVerticalScrollPosition(position: Int) {
        scrollVerticalPosition.update { position }
    }

    fun updateHorizontalScrollPosition(position: Int) {
        scrollHorizontalPosition.update { position }
    }


    // Draft category/discount filtering

    fun resetFilters() {
        // Copies the committed filterState into the drafts as new mutable lists, so a reopened
        // sheet starts from what was last applied.
        draftCategories.update {
            CategorySelection(
                filterState.value.categories.toMutableList(),
                filterState.value.subcategories.toMutableList()
            )
        }
        draftDiscount.update { filterState.value.discount }
    }

    fun applyCategoryFilter() {
        // Snapshots the drafts as read-only lists; writing filterState then triggers the debounced
        // reload.
        val newCategories = draftCategories.value.categories.toList()
        val newSubcategories = draftCategories.value.subcategories.toList()
        filterState.update {
            it.copy(categories = newCategories, subcategories = newSubcategories)
        }
        closeFilterSheet()
    }

    fun applyDiscountFilter() {
        filterState.update {
            it.copy(discount = draftDiscount.value)
        }
        closeFilterSheet()
    }

    /**
     * Cancelling either sheet restores both drafts from filterState, discarding any unapplied
     * edits.
     */
    fun cancelCategoryFilter() {
        resetFilters()
        closeFilterSheet()
    }

    fun cancelDiscountFilter() {
        resetFilters()
        closeFilterSheet()
    }

    fun clearCategoryFilter() {
        draftCategories.update { CategorySelection() }
    }

    fun clearDiscountFilter() {
        draftDiscount.update { null }
    }


    /**
     * Replaces the whole FilterState, so the search text is cleared too, unlike clearOnlyFilters,
     * which keeps it.
     */
    fun clearAllFilters() {
        draftDiscount.update { null }
        draftCategories.update { CategorySelection() }
        filterState.update { FilterState() }
    }

    fun resetCategoryFilters() {
        filterState.update {
            it.copy(categories = emptyList(), subcategories = emptyList())
        }
    }

    fun clearOnlyFilters() {
        draftDiscount.update { null }
        draftCategories.update { CategorySelection() }
        filterState.update {
            it.copy(discount = null, categories = emptyList(), subcategories = emptyList())
        }
    }

    fun resetDiscountFilter() {
        filterState.update { it.copy(discount = null) }
    }

    // Category filtering

    fun toggleCategory(category: Category, isSelected: Boolean) {
        // Selecting adds the category and all its subcategory ids, and deselecting removes them.
        // Take category 5 with subcategories [51, 52] and draft subcategories [51]: selecting
        // gives [51, 51, 52], which is deduplicated to [51, 52], and deselecting then removes
        // both.
        val subcategoryIds = category.subcategory?.map { it.id } ?: emptyList()
        draftCategories.update { state ->
            val newCategories = if (isSelected) {
                state.categories + category.id
            } else {
                state.categories - category.id
            }
            val newSubcategories = if (isSelected) {
                state.subcategories + subcategoryIds
            } else {
                state.subcategories - subcategoryIds
            }
            state.copy(
                categories = newCategories,
                subcategories = newSubcategories.toSet().toList()
            )
        }
    }

    fun toggleSubcategory(
        subcategory: Category,
        isSelected: Boolean,
        parent: Category
    ) {
        // Selecting the last missing child also selects the parent: for parent 5 with children
        // [51, 52] and draft [51], selecting 52 adds 5. A parent with no children is never added
        // here, and deselecting any child always drops the parent.
        val allSubcategoryIds = parent.subcategory?.map { it.id } ?: emptyList()
        if (isSelected) {
            draftCategories.update { state ->
                val newSubcategories = state.subcategories + subcategory.id
                val newCategories = if (allSubcategoryIds.isNotEmpty() && newSubcategories.containsAll(allSubcategoryIds)) {
                    state.categories + parent.id
                } else {
                    state.categories
                }
                state.copy(categories = newCategories, subcategories = newSubcategories)
            }
        } else {
            draftCategories.update {
                it.copy(
                    categories = it.categories - parent.id,
                    subcategories = it.subcategories - subcategory.id
                )
            }
        }
    }

    /**
     * Called at the start of applyFilter, so each filtered publication opens with both scroll
     * positions at 0.
     */
    fun resetScrollPositions() {
        scrollVerticalPosition.update { 0 }
        scrollHorizontalPosition.update { 0 }
    }

    /**
     * The collectors start at construction, and the first filterState value reaches applyFilter
     * after the 250 ms debounce.
     */
    init {
        observeFilterState()
    }
}
