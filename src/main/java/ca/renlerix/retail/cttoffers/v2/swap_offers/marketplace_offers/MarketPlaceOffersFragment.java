/*
 * Shows a two-column grid of marketplace offers that the user can narrow with brand, category and
 * offer-type filters and a free-text search, and opens an offer's details on tap or from a deep
 * link. Observable view-model properties feed observer objects held as fields, and the offers and
 * three filter lists they fill live in this fragment. onFiltersApplied runs brand, category, type
 * and then search filtering over allOffers and passes the result to showOffers, which switches
 * between grid and empty state and submits the list to the adapter's differ. The filter dialog
 * reports back through the listener interfaces, and the fragment keeps a reference to it so it can
 * refresh or dismiss it. Observers bound to the view lifecycle are attached in onViewCreated and
 * detached in onDestroyView.
 */
package ca.renlerix.retail.cttoffers.v2.swap_offers.marketplace_offers;

import actions.LabelClickHandler;

import base.BaseFragment2;

import buttons.FilterClickHandler;

import categories.CategoryFilter;
import categories.CategoryFilterListener;

import clicks.IconClickHandler;

import compat.ResourceCompat;

import databinding.EmptyStateBinding;
import databinding.FilterBarBinding;
import databinding.FragmentMarketPlaceOffersBinding;
import databinding.SearchViewBinding;

import details.OfferDetailsDialog;

import errors.ErrorObserver;

import events.FilterEventType;
import events.FilterOpenEvent;
import events.OfferClickEvent;
import events.OfferEventType;

import filters.BrandFilter;
import filters.FilterDialogListener;
import filters.OffersFilterDialog;
import filters.OffersFilterListener;

import handlers.ButtonClickHandler;
import handlers.ResultObserver;
import handlers.TextClickHandler;

import items.OfferItem;

import keyboard.KeyboardHelper;

import listobservers.CategoryListObserver;
import listobservers.EmptyStateObserver;
import listobservers.TypeListObserver;

import loading.LoadStateObserver;

import marketplace.BannerTouchListener;
import marketplace.BrandFilterTask;
import marketplace.BrandMatchPredicate;
import marketplace.BrandSelectionMapper;
import marketplace.CategoryFilterTask;
import marketplace.CategorySelectionMapper;
import marketplace.ClickHereSpan;
import marketplace.ExplanationTouchListener;
import marketplace.ItemsTouchListener;
import marketplace.MarketPlaceOffersAdapter;
import marketplace.OfferCodeMatcher;
import marketplace.OfferCodePredicate;
import marketplace.OfferDetailsDirection;
import marketplace.ResultCountClickListener;
import marketplace.ScrollTouchListener;
import marketplace.SearchOfferPredicate;

import observers.BrandListObserver;
import observers.FilterStateObserver;

import offertypes.FilterCallback;
import offertypes.TypeFilter;

import preferences.AppPreferences;

import refresh.RefreshHandler;

import session.OffersSession;

import tasks.ViewModelTask;

import viewmodels.OffersDetailViewModel;

import androidx.viewbinding.ViewBindings;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.renlerix.retail.analytics.event.ctt.SearchEvent;
import ca.renlerix.retail.cttoffers.core.model.MarketPlaceOffer;
import ca.renlerix.retail.cttoffers.v2.core.OffersPagerFragment;
import ca.renlerix.retail.loyalty.widget.GenericErrorView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Acts as the listener for the filter dialog, the offer-type and category filter callbacks, and
 * the dialog's reset action, so the dialog can route every filter change back here.
 */
public class MarketPlaceOffersFragment extends BaseFragment2<OffersDetailViewModel> implements OffersFilterListener, FilterCallback, CategoryFilterListener, FilterDialogListener {
    /**
     * Set only by onCreateView once every required child view is found, so it must not be read
     * before that.
     */
    public FragmentMarketPlaceOffersBinding binding;
    /**
     * Full unfiltered offer list, replaced with a new empty list in onViewCreated;
     * onFiltersApplied, onFiltersCleared and handleDeepLink all start from it.
     */
    public List<MarketPlaceOffer> allOffers;
    /**
     * Raw list holding the last result of filtering plus search; onFiltersCleared empties it and
     * onFiltersApplied refills it.
     */
    public ArrayList filteredOffers;
    public MarketPlaceOffersAdapter adapter;
    public List<OfferItem> pendingItems;
    /**
     * Last dialog opened by showFilterDialog; the toggle callbacks refresh it and apply or clear
     * dismiss it, each with a null check because no dialog may have been shown yet.
     */
    public OffersFilterDialog filterDialog;
    /**
     * Observer objects are built once per fragment instance, so the same references can be passed
     * to observe and later to removeObserver.
     */
    public final ResultObserver swapObserver = new ResultObserver(this, 5);
    public final LoadStateObserver loadObserver = new LoadStateObserver(this, 3);
    public final ErrorObserver errorObserver = new ErrorObserver(this, 3);
    public final FilterStateObserver filterObserver = new FilterStateObserver(this, 4);
    public final BrandListObserver brandObserver = new BrandListObserver(this, 3);
    public final CategoryListObserver categoryObserver = new CategoryListObserver(this, 2);
    public final TypeListObserver typeObserver = new TypeListObserver(this, 3);
    /**
     * The three filter lists start empty; handleDeepLink does nothing until all three hold
     * entries, and the dialog edits copies that come back through onFiltersApplied.
     */
    public List<BrandFilter> brandFilters = new ArrayList<>();
    public List<CategoryFilter> categoryFilters = new ArrayList<>();
    public List<TypeFilter> typeFilters = new ArrayList<>();

    public AppPreferences preferences;
    public final EmptyStateObserver emptyObserver = new EmptyStateObserver(this, 2);
    public Drawable emptyIcon;
    /**
     * Last search text sent to analytics; trackSearch compares against it so an unchanged query is
     * not logged twice.
     */
    public String lastSearch = "";

    public MarketPlaceOffersFragment() {
        super(OffersDetailViewModel.class);
    }

    /**
     * Logs a swap click when the source tag equals "OfferPoolGrid" ignoring case, and a select
     * click for any other tag, then navigates to the details screen for the offer in both cases.
     * The tag must not be null, or equalsIgnoreCase is called on null.
     */
    public final void onOfferSelected(MarketPlaceOffer marketPlaceOffer, String str) {
        if (str.equalsIgnoreCase("OfferPoolGrid")) {
            OffersDetailViewModel viewModel = getViewModel();
            OfferEventType eventType = OfferEventType.TRIANGLE_OFFER_CLICK_SWAP;
            OfferClickEvent event = new OfferClickEvent(eventType.getAnalyticsName());
            viewModel.analytics.track(event);
        } else {
            OffersDetailViewModel viewModel2 = getViewModel();
            OfferEventType eventType2 = OfferEventType.TRIANGLE_OFFER_CLICK_SELECT;
            OfferClickEvent event2 = new OfferClickEvent(eventType2.getAnalyticsName());
            viewModel2.analytics.track(event2);
        }
        getNavigator().navigate(new OfferDetailsDirection(marketPlaceOffer));
    }

    @Override
    public final void onStateChanged(Boolean bool) {
    }

    @Override
    public final void onFiltersReset() {
        // Reset from the dialog follows exactly the same path as clearing, including dismissing
        // the dialog.
        onFiltersCleared();
    }

    @Override
    public final void onFilterChecked() {
        // The three toggle callbacks below each ask the open dialog to refresh so its checkboxes
        // reflect the new selection; with no dialog they do nothing.
        OffersFilterDialog dialog = this.filterDialog;
        if (dialog != null) {
            dialog.refresh();
        }
    }

    @Override
    public final void onFilterToggled() {
        OffersFilterDialog dialog = this.filterDialog;
        if (dialog != null) {
            dialog.refresh();
        }
    }

    @Override
    public final void onOptionToggled() {
        OffersFilterDialog dialog = this.filterDialog;
        if (dialog != null) {
            dialog.refresh();
        }
    }

    /**
     * Returns the list itself, not a copy, when the query is null or empty; otherwise returns a
     * new list of the offers the search predicate accepts.
     */
    public static List filterBySearch(String str, List list) {
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        return (List) list.stream().filter(new SearchOfferPredicate(str)).collect(Collectors.toList());
    }

    @Override
    public final void onFiltersCleared() {
        OffersDetailViewModel viewModel = getViewModel();
        List<BrandFilter> list = this.brandFilters;
        // The reset helpers work on the list passed in, so each field is reassigned to the same
        // list afterwards rather than to a new one.
        OffersDetailViewModel.resetBrandFilters(list);
        this.brandFilters = list;
        OffersDetailViewModel viewModel2 = getViewModel();
        List<CategoryFilter> list2 = this.categoryFilters;
        OffersDetailViewModel.resetCategoryFilters(list2);
        this.categoryFilters = list2;
        OffersDetailViewModel viewModel3 = getViewModel();
        List<TypeFilter> list3 = this.typeFilters;
        OffersDetailViewModel.resetTypeFilters(list3);
        this.typeFilters = list3;
        // Applied results are dropped, but the current search text is still applied to the full
        // list so clearing filters keeps the user's query.
        this.filteredOffers.clear();
        List<MarketPlaceOffer> list4 = this.allOffers;
        String obj = this.binding.searchInput.getEditableText().toString();
        // Example: with 10 offers and an empty search box, all 10 are shown; with text typed, only
        // the matches are shown.
        showOffers(TextUtils.isEmpty(obj) ? list4 : (List) list4.stream().filter(new SearchOfferPredicate(obj)).collect(Collectors.toList()));
        ((ImageView) this.binding.filterBar.appliedIndicator).setVisibility(8);
        ((ImageView) this.binding.innerFilterBar.appliedIndicator).setVisibility(8);
        // Both filter bars' applied indicators are hidden (8 is View.GONE) before the dialog, if
        // any, is closed.
        BottomSheetDialogFragment dialog = this.filterDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onFiltersApplied(List<BrandFilter> list, List<CategoryFilter> list2, List<TypeFilter> list3) {
        // The dialog's lists replace the fragment's, so the next showFilterDialog opens with this
        // selection.
        this.brandFilters = list;
        this.categoryFilters = list2;
        this.typeFilters = list3;
        OffersDetailViewModel viewModel = getViewModel();
        List list4 = this.allOffers;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        List list6 = arrayList2;
        ArrayList arrayList3 = new ArrayList();
        List list8 = arrayList3;
        // Each map goes from filter name to its selected flag; when two filters share a name, the
        // later one in the list wins.
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        HashMap hashMap3 = new HashMap();
        for (BrandFilter brandFilter : list) {
            hashMap.put(brandFilter.name, brandFilter.selected);
        }
        for (CategoryFilter categoryFilter : list2) {
            hashMap2.put(categoryFilter.name, categoryFilter.selected);
        }
        for (TypeFilter typeFilter : list3) {
            hashMap3.put(typeFilter.name, typeFilter.selected);
        }
        List list5 = list4;
        // Brand stage runs only when the view model reports a brand filter as active; otherwise
        // all offers pass through unchanged. Example: brand A selected and brand B not, offers
        // with brands [A, B, none] leave only the A offer, since offers without a brand or with an
        // unknown brand are dropped.
        if (OffersDetailViewModel.isBrandFilterActive(list)) {
            if (list4.size() > 0) {
                for (MarketPlaceOffer offer : (List<MarketPlaceOffer>) list4) {
                    if (offer.brand != null && hashMap.containsKey(offer.brand) && ((Boolean) hashMap.get(offer.brand)).booleanValue()) {
                        arrayList.add(offer);
                    }
                }
            }
            list5 = arrayList;
        }
        // Category filtering only runs when at least one category is selected
        int index = 0;
        while (true) {
            if (index >= list2.size()) {
                list6 = list5;
                break;
            }
            if (!list2.get(index).selected) {
                index++;
                continue;
            }
            // Only the first selected category triggers the pass, and the pass itself tests each
            // offer against every selected category in the map, then the loop ends.
            if (list5.size() > 0) {
                for (MarketPlaceOffer offer : (List<MarketPlaceOffer>) list5) {
                    if (offer.category != null && hashMap2.containsKey(offer.category) && ((Boolean) hashMap2.get(offer.category)).booleanValue()) {
                        arrayList2.add(offer);
                    }
                }
            }
            break;
        }
        // Type stage works like the brand stage on the category output; when no type filter is
        // active, the category output is used as is.
        if (OffersDetailViewModel.isTypeFilterActive(list3)) {
            if (list6.size() > 0) {
                for (MarketPlaceOffer offer : (List<MarketPlaceOffer>) list6) {
                    if (offer.offerType != null && hashMap3.containsKey(offer.offerType) && ((Boolean) hashMap3.get(offer.offerType)).booleanValue()) {
                        arrayList3.add(offer);
                    }
                }
            }
        } else {
            list8 = list6;
        }
        // Search text is applied last, so the filters and the query combine. Example: 3 offers
        // left after filtering and a query matching 1 gives a result of 1.
        List searchResults = filterBySearch(this.binding.searchInput.getEditableText().toString(), list8);
        showOffers(searchResults);
        this.filteredOffers.clear();
        this.filteredOffers.addAll(searchResults);
        ((ImageView) this.binding.filterBar.appliedIndicator).setVisibility(0);
        ((ImageView) this.binding.innerFilterBar.appliedIndicator).setVisibility(0);
        BottomSheetDialogFragment dialog = this.filterDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Static so callers holding only the fragment can run it: hides the keyboard for the
     * fragment's view, drops focus from the search box, then logs the search.
     */
    public static void onSearchDone(MarketPlaceOffersFragment fragment) {
        KeyboardHelper.hide(fragment.getView());
        fragment.binding.searchInput.clearFocus();
        fragment.trackSearch();
    }

    /**
     * Runs only once offers and all three filter lists are loaded and a deepLinkUri argument is
     * present; until then it returns without touching the argument, so a later call can still
     * handle the link.
     */
    public final void handleDeepLink() {
        if (!this.allOffers.isEmpty() && !this.categoryFilters.isEmpty() && !this.brandFilters.isEmpty() && !this.typeFilters.isEmpty() && getArguments() != null && getArguments().getString("deepLinkUri") != null) {
            Uri deepLinkUri = Uri.parse(getArguments().getString("deepLinkUri"));
            // Matched with contains on the whole URI string, so the prefix may appear anywhere in
            // the link.
            if (deepLinkUri.toString().contains("exampleshop://deeplink/offerswap")) {
                String code = deepLinkUri.getQueryParameter("code");
                // Opens the details dialog only when a code is given and an offer matches it; a
                // code that matches nothing is ignored silently.
                if (code != null && ((MarketPlaceOffer) this.allOffers.stream().filter(new OfferCodePredicate(code, 0)).findAny().orElse(null)) != null) {
                    MarketPlaceOffer marketPlaceOffer = (MarketPlaceOffer) this.allOffers.stream().filter(new OfferCodeMatcher(code)).findAny().orElse(null);
                    if (marketPlaceOffer != null) {
                        new OfferDetailsDialog(marketPlaceOffer, this).show(requireFragmentManager(), MarketPlaceOffersFragment.class.getName());
                    }
                }
                final String brand = deepLinkUri.getQueryParameter("brand");
                // The match test runs before the null check, and its result is passed to both
                // posted tasks.
                final boolean exists = this.brandFilters.stream().anyMatch(new BrandMatchPredicate(brand));
                if (brand != null) {
                    // Selection is rebuilt by mapping each brand filter, producing a new list that
                    // replaces the field.
                    this.brandFilters = (List) this.brandFilters.stream().map(new BrandSelectionMapper(brand)).collect(Collectors.toList());
                    // The filtering work is posted to the root view's queue, so it runs after the
                    // current call returns rather than inside it.
                    this.binding.root.post(new BrandFilterTask(this, exists));
                }
                final String category = deepLinkUri.getQueryParameter("category");
                if (category != null) {
                    // Category selection is mapped the same way, and the follow-up task gets the
                    // category, the brand and the match flag.
                    this.categoryFilters = (List) this.categoryFilters.stream().map(new CategorySelectionMapper(category)).collect(Collectors.toList());
                    if (!this.typeFilters.isEmpty()) {
                        this.binding.root.post(new CategoryFilterTask(this, category, brand, exists));
                    }
                }
            }
            // The link is consumed once
            getArguments().putString("deepLinkUri", null);
        }
    }

    /**
     * Logs a search event only for non-empty text that differs from the last logged query.
     * Example: searching "tent" twice logs once; then "tarp" logs again.
     */
    public final void trackSearch() {
        String obj = this.binding.searchInput.getText().toString();
        if (!obj.isEmpty() && !this.lastSearch.equals(obj)) {
            OffersDetailViewModel viewModel = getViewModel();
            String obj2 = this.binding.searchInput.getText().toString();
            SearchEvent searchEvent = new SearchEvent(obj2, "searched_swap_offer");
            viewModel.analytics.track(searchEvent);
            this.lastSearch = obj;
        }
    }

    public final void showFilterDialog() {
        // Opening is logged before the dialog is built, with an empty first argument to the event.
        OffersDetailViewModel viewModel = getViewModel();
        FilterEventType eventType = FilterEventType.FILTER_SWAP_OFFER_OFFER_EVENT_TYPE;
        FilterOpenEvent filterOpenEvent = new FilterOpenEvent("", eventType.getAnalyticsName());
        viewModel.analytics.track(filterOpenEvent);
        // A new dialog is made on each open, seeded with the current filter lists, with this
        // fragment passed as all three listeners.
        OffersFilterDialog dialog = new OffersFilterDialog(this, this, this, this.brandFilters, this.categoryFilters, this.typeFilters, this.config);
        this.filterDialog = dialog;
        dialog.show(requireFragmentManager(), "FILTER_DIALOG");
    }

    /**
     * A non-empty list shows the grid and hides the empty state, and updates the result count only
     * while search text is present; otherwise the count keeps its previous visibility and text. An
     * empty list hides the count and grid and shows the empty state.
     */
    public final void showOffers(List<MarketPlaceOffer> list) {
        if (!list.isEmpty()) {
            ((ConstraintLayout) this.binding.emptyState.container).setVisibility(8);
            this.binding.offerGrid.setVisibility(0);
            if (!this.binding.searchInput.getText().toString().isEmpty()) {
                this.binding.resultCount.setVisibility(0);
                TextView textView = this.binding.resultCount;
                // The count string is filled from a string resource with the list size as its
                // argument.
                textView.setText(textView.getContext().getString(2132020238, Integer.valueOf(list.size())));
            }
        } else {
            this.binding.resultCount.setVisibility(8);
            ((ConstraintLayout) this.binding.emptyState.container).setVisibility(0);
            this.binding.offerGrid.setVisibility(8);
        }
        // The list is handed to the adapter's differ in every case, including the empty one, so
        // the grid contents always match what was last shown.
        this.adapter.listDiffer.submitList(list);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // A pending refresh flag held in a shared session is cleared when the fragment is created.
        super.onCreate(bundle);
        if (OffersSession.refreshPending) {
            OffersSession.refreshPending = false;
        }
        OffersDetailViewModel viewModel = getViewModel();
        ViewModelTask task = new ViewModelTask(viewModel, 3);
        // Queues a task on the view model before offers are loaded, then registers the observers
        // that receive brands, categories and types, tied to the fragment's own lifecycle.
        viewModel.pendingTasks.add(task);
        getViewModel().loadOffers();
        ((OffersDetailViewModel) getViewModel()).brands.observe(this, this.brandObserver);
        ((OffersDetailViewModel) getViewModel()).categories.observe(this, this.categoryObserver);
        ((OffersDetailViewModel) getViewModel()).offerTypes.observe(this, this.typeObserver);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the parent, as a Fragment must; the container adds the
        // view itself.
        View inflate = layoutInflater.inflate(2131558953, viewGroup, false);
        // Id of the first required view that could not be found
        int missingId = 2131361951;
        // Some views are only checked for presence and are not kept in the binding.
        if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, 2131361951)) != null) {
            missingId = 2131362389;
            View emptyView = ViewBindings.findChildViewById(inflate, 2131362389);
            if (emptyView != null) {
                EmptyStateBinding bind = EmptyStateBinding.bind(emptyView);
                missingId = 2131362405;
                EditText text = (EditText) ViewBindings.findChildViewById(inflate, 2131362405);
                if (text != null) {
                    missingId = 2131363852;
                    FrameLayout layout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131363852);
                    if (layout != null) {
                        missingId = 2131363853;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131363853);
                        if (imageView != null) {
                            missingId = 2131363855;
                            if (((FrameLayout) ViewBindings.findChildViewById(inflate, 2131363855)) != null) {
                                missingId = 2131363879;
                                View filterBarView = ViewBindings.findChildViewById(inflate, 2131363879);
                                if (filterBarView != null) {
                                    FilterBarBinding bind2 = FilterBarBinding.bind(filterBarView);
                                    missingId = 2131363884;
                                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131363884)) != null) {
                                        missingId = 2131363878;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363878);
                                        if (textView != null) {
                                            missingId = 2131363894;
                                            LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363894);
                                            if (layout2 != null) {
                                                missingId = 2131363899;
                                                ConstraintLayout layout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131363899);
                                                if (layout3 != null) {
                                                    missingId = 2131363931;
                                                    RelativeLayout layout4 = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131363931);
                                                    if (layout4 != null) {
                                                        missingId = 2131363936;
                                                        View innerFilterBarView = ViewBindings.findChildViewById(inflate, 2131363936);
                                                        if (innerFilterBarView != null) {
                                                            FilterBarBinding bind3 = FilterBarBinding.bind(innerFilterBarView);
                                                            missingId = 2131363937;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131363937);
                                                            if (imageView2 != null) {
                                                                missingId = 2131363939;
                                                                SwipeRefreshLayout layout5 = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131363939);
                                                                if (layout5 != null) {
                                                                    missingId = 2131363941;
                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131363941)) != null) {
                                                                        missingId = 2131363951;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363951);
                                                                        if (textView2 != null) {
                                                                            missingId = 2131364049;
                                                                            AppBarLayout layout6 = (AppBarLayout) ViewBindings.findChildViewById(inflate, 2131364049);
                                                                            if (layout6 != null) {
                                                                                missingId = 2131364051;
                                                                                LinearLayout layout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131364051);
                                                                                if (layout7 != null) {
                                                                                    missingId = 2131364053;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131364053);
                                                                                    if (textView3 != null) {
                                                                                        missingId = 2131364554;
                                                                                        GenericErrorView errorView = (GenericErrorView) ViewBindings.findChildViewById(inflate, 2131364554);
                                                                                        if (errorView != null) {
                                                                                            missingId = 2131364702;
                                                                                            ConstraintLayout layout8 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131364702);
                                                                                            if (layout8 != null) {
                                                                                                missingId = 2131364887;
                                                                                                NestedScrollView myScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, 2131364887);
                                                                                                if (myScrollView != null) {
                                                                                                    missingId = 2131365249;
                                                                                                    View searchView = ViewBindings.findChildViewById(inflate, 2131365249);
                                                                                                    if (searchView != null) {
                                                                                                        // Lookups inside the nested search view use their
                                                                                                        // own tracker and are reported with the search
                                                                                                        // view's resources.
                                                                                                        int missingSearchId = 2131362405;
                                                                                                        if (((EditText) ViewBindings.findChildViewById(searchView, 2131362405)) != null) {
                                                                                                            missingSearchId = 2131363887;
                                                                                                            if (((RelativeLayout) ViewBindings.findChildViewById(searchView, 2131363887)) != null) {
                                                                                                                missingSearchId = 2131363894;
                                                                                                                if (((LinearLayout) ViewBindings.findChildViewById(searchView, 2131363894)) != null) {
                                                                                                                    missingSearchId = 2131363900;
                                                                                                                    ConstraintLayout searchBanner = (ConstraintLayout) ViewBindings.findChildViewById(searchView, 2131363900);
                                                                                                                    if (searchBanner != null) {
                                                                                                                        missingSearchId = 2131363920;
                                                                                                                        if (((TextView) ViewBindings.findChildViewById(searchView, 2131363920)) != null) {
                                                                                                                            missingSearchId = 2131363931;
                                                                                                                            if (((RelativeLayout) ViewBindings.findChildViewById(searchView, 2131363931)) != null) {
                                                                                                                                missingSearchId = 2131363936;
                                                                                                                                View searchFilterBarView = ViewBindings.findChildViewById(searchView, 2131363936);
                                                                                                                                if (searchFilterBarView != null) {
                                                                                                                                    // Binding the search view's inner filter bar
                                                                                                                                    // confirms its required children exist, though the
                                                                                                                                    // result is not kept.
                                                                                                                                    FilterBarBinding.bind(searchFilterBarView);
                                                                                                                                    missingSearchId = 2131365255;
                                                                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(searchView, 2131365255)) != null) {
                                                                                                                                        SearchViewBinding searchBinding = new SearchViewBinding((ConstraintLayout) searchView, searchBanner);
                                                                                                                                        // After the search view succeeds, tracking returns
                                                                                                                                        // to the outer layout for the remaining views.
                                                                                                                                        missingId = 2131365328;
                                                                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131365328);
                                                                                                                                        if (recyclerView != null) {
                                                                                                                                            missingId = 2131365604;
                                                                                                                                            if (((CoordinatorLayout) ViewBindings.findChildViewById(inflate, 2131365604)) != null) {
                                                                                                                                                missingId = 2131365644;
                                                                                                                                                if (((TextView) ViewBindings.findChildViewById(inflate, 2131365644)) != null) {
                                                                                                                                                    // Built only when every lookup succeeds; the root
                                                                                                                                                    // RelativeLayout becomes the fragment's view.
                                                                                                                                                    this.binding = new FragmentMarketPlaceOffersBinding((RelativeLayout) inflate, bind, text, layout, imageView, bind2, textView, layout2, layout3, layout4, bind3, imageView2, layout5, textView2, layout6, layout7, textView3, errorView, layout8, myScrollView, searchBinding, recyclerView);
                                                                                                                                                    return (RelativeLayout) inflate;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                        // Reached when the grid, coordinator or final text
                                                                                                                                        // view is missing after the search view was bound.
                                                                                                                                        String resourceName = inflate.getResources().getResourceName(missingId);
                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        // Reached when any required child of the search view
                                                                                                        // is missing.
                                                                                                        String resourceName = searchView.getResources().getResourceName(missingSearchId);
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any outer view before the search view is missing, or the search view
        // itself.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Every observer is detached, including the brand, category and type observers registered
        // against the fragment's lifecycle, so they are reattached in onViewCreated when a new
        // view is created.
        super.onDestroyView();
        ((OffersDetailViewModel) getViewModel()).loadState.removeObserver(this.loadObserver);
        ((OffersDetailViewModel) getViewModel()).errorState.removeObserver(this.errorObserver);
        ((OffersDetailViewModel) getViewModel()).swapResult.removeObserver(this.swapObserver);
        ((OffersDetailViewModel) getViewModel()).filterState.removeObserver(this.filterObserver);
        ((OffersDetailViewModel) getViewModel()).brands.removeObserver(this.brandObserver);
        ((OffersDetailViewModel) getViewModel()).categories.removeObserver(this.categoryObserver);
        ((OffersDetailViewModel) getViewModel()).offerTypes.removeObserver(this.typeObserver);
        ((OffersDetailViewModel) getViewModel()).emptyState.removeObserver(this.emptyObserver);
        // Stops any spinner left running so a rebuilt view does not start in the refreshing state.
        this.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The clickable phrase is inserted into a longer sentence, and its position is found by
        // searching for it. Example: a 10-character phrase found at index 20 gets the span over 20
        // to 30.
        String string = getString(2132020331);
        String spannableString = getString(2132020328, string);
        int indexOf = spannableString.indexOf(string);
        int length = string.length() + indexOf;
        SpannableStringBuilder spannableString2 = new SpannableStringBuilder(spannableString);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not added
        // to the span.
        spannableString2.setSpan(new ClickHereSpan(this, 0), indexOf, length, 33);
        this.binding.explanationText.setText(spannableString2);
        // LinkMovementMethod is needed for the clickable span to receive taps.
        this.binding.explanationText.setMovementMethod(LinkMovementMethod.getInstance());
        // Once the stored swap_offer_banner flag is true, both banners stay hidden; the default is
        // false, so they show until it is set.
        if (this.preferences.sharedPreferences.getBoolean("swap_offer_banner", false)) {
            this.binding.banner.setVisibility(8);
            this.binding.searchBar.banner.setVisibility(8);
        }
        RecyclerView offerGrid = this.binding.offerGrid;
        // Both lists are recreated with each view, so offers from an earlier view are dropped
        // until observers deliver them again.
        this.allOffers = new ArrayList();
        this.filteredOffers = new ArrayList();
        MarketPlaceOffersAdapter marketPlaceOffersAdapter = new MarketPlaceOffersAdapter(this);
        this.adapter = marketPlaceOffersAdapter;
        // The adapter starts with the empty list so the differ has a baseline before offers
        // arrive.
        marketPlaceOffersAdapter.listDiffer.submitList(this.allOffers);
        // Two columns; measurement caching is off and fixed size is false since item heights can
        // vary.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        layoutManager.setMeasurementCacheEnabled(false);
        offerGrid.setLayoutManager(layoutManager);
        offerGrid.setItemViewCacheSize(20);
        offerGrid.setHasFixedSize(false);
        // Nested scrolling is off because the grid sits inside a NestedScrollView that handles
        // scrolling.
        offerGrid.setNestedScrollingEnabled(false);
        offerGrid.setAdapter(this.adapter);
        // Pull-to-refresh goes to a handler that holds this fragment.
        this.binding.refreshLayout.setOnRefreshListener(new RefreshHandler(this, 3));
        ((OffersDetailViewModel) getViewModel()).loadState.observe(getViewLifecycleOwner(), this.loadObserver);
        ((OffersDetailViewModel) getViewModel()).errorState.observe(getViewLifecycleOwner(), this.errorObserver);
        // Results area is shown from the start; showOffers then decides between grid and empty
        // state.
        this.binding.resultsLayout.setVisibility(0);
        ((OffersDetailViewModel) getViewModel()).emptyState.observe(getViewLifecycleOwner(), this.emptyObserver);
        ((OffersDetailViewModel) getViewModel()).swapResult.observe(getViewLifecycleOwner(), this.swapObserver);
        ((OffersDetailViewModel) getViewModel()).filterState.observe(getViewLifecycleOwner(), this.filterObserver);
        ((OffersDetailViewModel) getViewModel()).brands.observe(this, this.brandObserver);
        ((OffersDetailViewModel) getViewModel()).categories.observe(this, this.categoryObserver);
        ((OffersDetailViewModel) getViewModel()).offerTypes.observe(this, this.typeObserver);
        OffersDetailViewModel viewModel = getViewModel();
        List<BrandFilter> list = this.brandFilters;
        // Selections are reset on each new view, so a restored view starts with no filters
        // applied.
        OffersDetailViewModel.resetBrandFilters(list);
        this.brandFilters = list;
        OffersDetailViewModel viewModel2 = getViewModel();
        List<CategoryFilter> list2 = this.categoryFilters;
        OffersDetailViewModel.resetCategoryFilters(list2);
        this.categoryFilters = list2;
        OffersDetailViewModel viewModel3 = getViewModel();
        List<TypeFilter> list3 = this.typeFilters;
        OffersDetailViewModel.resetTypeFilters(list3);
        this.typeFilters = list3;
        // Five click targets, the top filter icon plus the button and label on both filter bars,
        // all open filtering through handlers given this fragment.
        this.binding.filterIcon.setOnClickListener(new IconClickHandler(this, 3));
        this.binding.filterBar.filterButton.setOnClickListener(new FilterClickHandler(this, 3));
        this.binding.filterBar.filterLabel.setOnClickListener(new LabelClickHandler(this, 3));
        this.binding.innerFilterBar.filterButton.setOnClickListener(new ButtonClickHandler(this, 3));
        this.binding.innerFilterBar.filterLabel.setOnClickListener(new TextClickHandler(this, 4));
        // Starts in browse mode: searching layout hidden, main filter bar visible, inner filter
        // bar hidden.
        this.binding.searchingLayout.setVisibility(8);
        ((LinearLayout) this.binding.filterBar.container).setVisibility(0);
        ((LinearLayout) this.binding.innerFilterBar.container).setVisibility(8);
        // Icon for the empty state is loaded once per view through the compat helper.
        this.emptyIcon = ResourceCompat.getDrawable(view.getContext(), 2131231509);
        // Touch listeners on the scroll view, banner, items area and explanation text all get this
        // fragment so they can act on its state.
        this.binding.scrollView.setOnTouchListener(new ScrollTouchListener(this));
        this.binding.banner.setOnTouchListener(new BannerTouchListener(this));
        this.binding.itemsLayout.setOnTouchListener(new ItemsTouchListener(this));
        this.binding.resultCount.setOnClickListener(new ResultCountClickListener(this));
        this.binding.explanationText.setOnTouchListener(new ExplanationTouchListener(this));
        // Any change to the shared swap-tab flag, true or false, ends the search session: hides
        // the keyboard, clears focus and logs the query if it is new.
        OffersPagerFragment.swapTabSelected.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                Boolean bool = (Boolean) obj;
                MarketPlaceOffersFragment.onSearchDone(MarketPlaceOffersFragment.this);
            }
        });
    }
}
