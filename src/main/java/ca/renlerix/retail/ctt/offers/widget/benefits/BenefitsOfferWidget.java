package ca.renlerix.retail.ctt.offers.widget.benefits;

import androidx.navigation.Navigation;

import ca.renlerix.app.R;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import offers.benefits.DelayedActionRunnable;
import offers.benefits.FlagObserver;
import offers.benefits.MessageObserver;
import offers.benefits.OffersAdapter;
import offers.benefits.OffersDataObserver;
import offers.benefits.ScrollStateListener;
import offers.benefits.WidgetVisibilityObserver;

import ca.renlerix.retail.cttoffers.core.model.Offer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import app.common.markers.MarkerInterface;
import app.common.markers.SecondMarkerInterface;

import app.offers2.OffersViewModel;

import benefits.partner.PartnerCode;

import app.prefs.AppPreferences;

/**
 * Horizontal carousel of offers filtered by banner, with one indicator dot per offer. It is its
 * own LifecycleOwner: attach gives CREATED, window visibility drives START/STOP, focus drives
 * RESUME/PAUSE, and detach gives DESTROYED.
 */
@Instrumented
public class BenefitsOfferWidget extends FrameLayout implements LifecycleOwner, SecondMarkerInterface {

    // Context
    public final Context context;

    // Views
    public final View emptyView;
    public final View placeholderView;
    public final ImageView emptyImage;
    public final RecyclerView recyclerView;
    public final OffersAdapter offersAdapter;

    /**
     * Set to null on detach and rebuilt on the next attach, so each attach starts with a fresh
     * registry.
     */
    public LifecycleRegistry lifecycleRegistry2;
    public final NestedScrollView scrollView;

    // View models and stores for data
    public OffersViewModel dataSource;
    public AppPreferences sessionStore;

    // Filters, offer list and indicators
    public String offerFilter;
    /**
     * Only setOffersData assigns this. updateIndicators reads its size, so offers must be set
     * before any indicator update or scroll callback runs.
     */
    public ArrayList filteredOffers;
    public final LinearLayout indicatorLayout;
    public View[] indicatorDots;

    // Observers
    public final WidgetVisibilityObserver dataObserver = new WidgetVisibilityObserver(this);
    public final MessageObserver secondaryObserver = new MessageObserver(this);
    public final OffersDataObserver tertiaryObserver = new OffersDataObserver(this);
    public final FlagObserver quaternaryObserver = new FlagObserver(this);
    public final LinearLayout footerLayout;
    public final RelativeLayout headerLayout;

    public boolean pendingScroll = false;
    /**
     * Index of the offer whose dot is marked. It is saved to preferences when an offer is opened
     * and restored once by setOffersData.
     */
    public int selectedPosition = 0;

    // Constructor
    public BenefitsOfferWidget(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // A default style attribute of 0 means no theme attribute supplies default styling.
        super(context, attributeSet, 0);
        this.context = context;

        // The layout is attached to this FrameLayout. Every findViewById below depends on this
        // running first.
        inflate(context, R.layout.widget_benefits_offers, this);

        // Initialize views
        this.recyclerView = findViewById(R.id.offer_recycler);
        this.scrollView = findViewById(R.id.snap_scroll_view);
        this.indicatorLayout = findViewById(R.id.indicator_layout);
        this.emptyView = findViewById(R.id.empty_view);
        this.placeholderView = findViewById(R.id.empty_view_placeholder);
        this.emptyImage = findViewById(R.id.empty_image);
        this.footerLayout = findViewById(R.id.footer_container);
        this.headerLayout = findViewById(R.id.container_title);

        // Initial visibility setup
        recyclerView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
        emptyImage.setVisibility(GONE);

        if (pendingScroll) {
            scrollView.post(new DelayedActionRunnable(this));
        }

        if (lifecycleRegistry2 == null) {
            lifecycleRegistry2 = new LifecycleRegistry(this);
        }

        this.offersAdapter = new OffersAdapter(this);
        // Stops the list from dispatching nested scroll events to its parents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(offersAdapter);
    }

    // Recomputes the selected position of the given widget
    public static void refreshScrollPosition(BenefitsOfferWidget benefitsOfferWidget) {
        benefitsOfferWidget.getRecyclerViewScrollPosition();
    }

    // Calculates the current scroll position based on visible items and updates the selected offer index
    private void getRecyclerViewScrollPosition() {
        // childCount counts the item views currently laid out, including partly visible ones.
        // itemCount is the adapter total.
        int numberOfOffers = ((LinearLayoutManager) recyclerView.getLayoutManager()).getChildCount();
        int totalOffers = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();

        // Finds the index of the first completely visible item in the RecyclerView, or -1 if there is none.
        int firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

        // With 2 offers, dot 0 is marked only when the first item is fully visible. With 3 or
        // more, reaching the end counts as one past m(). For example, 5 offers, first fully
        // visible 3 and 2 children gives 3 + 2 = 5 >= 5. firstVisible is -1 when no item is fully
        // visible.
        if (totalOffers == 1) {
            this.selectedPosition = 0;
        } else if (totalOffers == 2) {

            if (firstVisible == 0) {
                this.selectedPosition = 0;

            } else {
                this.selectedPosition = 1;

            }

        } else if (firstVisible + numberOfOffers >= totalOffers) {
            this.selectedPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;

        } else {
            this.selectedPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        }

        updateIndicators(selectedPosition);
    }

    // Updates the indicator dots to visually reflect the current total offer count and active position
    public final void updateIndicators(int position) {
        // The dot row is rebuilt from scratch on every call. If position is outside 0..size-1, no
        // dot gets the position drawable.
        indicatorDots = new View[filteredOffers.size()];
        indicatorLayout.removeAllViews();

        // Loop through the created array of indicators
        for (int i = 0; i < indicatorDots.length; i++) {

            // Create a new View for the current indicator
            indicatorDots[i] = new View(getContext());
            // Set layout params (13x13 size) and add margins
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(13, 13);
            // These sizes are raw pixels, not dp, so the dots' physical size varies with screen
            // density.
            layoutParams.setMargins(5, 0, 5, 0);
            indicatorDots[i].setLayoutParams(layoutParams);

            // Background of the indicator at the current position
            if (i == position) {
                indicatorDots[i].setBackgroundResource(R.drawable.nonactive_dot);

            } else {
                // Background of the other indicators
                indicatorDots[i].setBackgroundResource(R.drawable.active_dot);

            }
            // Add the indicator view to the layout and make the layout visible
            indicatorLayout.addView(indicatorDots[i]);
            indicatorLayout.setVisibility(VISIBLE);

        }

    }

    // Handles offer selection by saving scroll position and launching the offer details screen
    public final void onOfferSelected(Offer offer) {
        // Flag to indicate that a scroll action is pending
        this.pendingScroll = true;

        // The index is saved before navigating so that setOffersData can restore the same dot when
        // the widget is rebuilt after returning.
        int selected = this.selectedPosition;
        // Save the current scroll position to the preferences
        this.sessionStore.preferences.edit().putInt("triangle_benefits_offer_selected", selected).apply();

        // Prepare a Bundle to pass the Offer object to the next destination
        Bundle bundle = new Bundle();
        // The offer is passed as a Parcelable under a key from string resources. The detail
        // destination must read the same key.
        bundle.putParcelable(context.getString(R.string.triangle_loyalty_selected_offer_key), offer);

        // Navigate to the specified destination fragment (R.id.offersDetailFragment) using the Navigation controller
        Navigation.findNavController(this).navigate(R.id.offersDetailFragment, bundle);

    }

    // Does nothing in this widget
    public void setUpAuthorizationFailHandler(@NonNull MarkerInterface marker) {

    }

    /**
     * Returns null between detach and the next attach.
     */
    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry2;
    }

    /**
     * Only ON_CREATE is sent here. START and RESUME follow from the window visibility and focus
     * callbacks.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Initialize lifecycle registry if it's null
        if (lifecycleRegistry2 == null) {
            lifecycleRegistry2 = new LifecycleRegistry(this);
        }

        // Move lifecycle to CREATED state
        lifecycleRegistry2.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

    }

    @Override
    public final void onDetachedFromWindow() {

        // Remove observers from LiveData if data source is set
        if (this.dataSource != null) {
            this.dataSource.offersLiveData.removeObserver(tertiaryObserver);
            this.dataSource.messageLiveData.removeObserver(secondaryObserver);
            this.dataSource.loadingLiveData.removeObserver(dataObserver);
            this.dataSource.errorLiveData.removeObserver(quaternaryObserver);

        }

        // Move lifecycle to DESTROYED state and clear lifecycle registry
        lifecycleRegistry2.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Dropped so that the next attach builds a new registry instead of reusing the destroyed
        // one.
        this.lifecycleRegistry2 = null;

        super.onDetachedFromWindow();

    }

    // Handles the window's focus change event to manage the lifecycle state.
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus maps to RESUME and PAUSE, the same way an activity gains and loses focus.
        if (hasFocus) {
            lifecycleRegistry2.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else {
            lifecycleRegistry2.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    // Handles visibility changes of the window
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE counts as started. INVISIBLE and GONE both send ON_STOP.
        if (visibility == View.VISIBLE) {
            lifecycleRegistry2.handleLifecycleEvent(Lifecycle.Event.ON_START);
        } else {
            lifecycleRegistry2.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    /**
     * Requires offerFilter, sessionStore and every offer's banner to be non-null. An empty list
     * hides the list, header and footer.
     */
    public void setOffersData(List<Offer> offersList) {

        // Check if the list  has offers
        if (offersList.size() > 0) {
            // Hide the empty state and show the list
            emptyImage.setVisibility(GONE);
            emptyView.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);

            // Filter the offers to include only those relevant to the specified banner
            filteredOffers = new ArrayList();
            for (Offer offer : offersList) {
                // Banner matching ignores case. ATF and ATM banners, alone or as comma-separated
                // parts, are kept only when offerFilter is ATM. Filter "atm" with banner "ATF"
                // keeps the offer; filter "ATF" never does.
                String bannerInfo = offer.getBanner();

                // Check if the bannerInfo contains a comma, indicating multiple banners
                if (bannerInfo.contains(",")) {

                    // Split bannerInfo to get an array of banner ids
                    String[] bannerInfoParts = bannerInfo.split(",");
                    // Parts are not trimmed, so "ATF, ATM" yields " ATM", which matches neither
                    // code.
                    for (String s : bannerInfoParts) {

                        // Check if the bannerInfo part matches PartnerCode.ATF or PartnerCode.ATM
                        if (s.equalsIgnoreCase(PartnerCode.ATF.name()) || s.equalsIgnoreCase(PartnerCode.ATM.name())) {

                            // Check if offerFilter matches PartnerCode.ATM
                            if (offerFilter.equalsIgnoreCase(PartnerCode.ATM.name())) {
                                filteredOffers.add(offer);
                                break;
                            }
                        } else if (offerFilter.equalsIgnoreCase(s)) {
                            filteredOffers.add(offer);
                            break;
                        }
                    }

                    // Check if bannerInfo is PartnerCode.ATF or PartnerCode.ATM as a single value
                } else if (bannerInfo.equalsIgnoreCase(PartnerCode.ATF.name()) || bannerInfo.equalsIgnoreCase(PartnerCode.ATM.name())) {

                    // Check if offerFilter matches PartnerCode.ATM
                    if (offerFilter.equalsIgnoreCase(PartnerCode.ATM.name())) {
                        // Add the offer to the filtered list
                        filteredOffers.add(offer);
                    }
                } else if (offerFilter.equalsIgnoreCase(bannerInfo)) {
                    // Add the offer to the filtered list
                    filteredOffers.add(offer);

                }

            }

            // Check if filteredOffers list contain any offers
            if (filteredOffers != null && filteredOffers.size() > 0) {

                // The adapter's item cache is cleared before the full refresh, so nothing built
                // for the previous list is reused.
                offersAdapter.offers = filteredOffers;
                offersAdapter.offerCache.clear();
                offersAdapter.notifyDataSetChanged();

                // Make UI elements visible
                footerLayout.setVisibility(VISIBLE);
                indicatorLayout.setVisibility(VISIBLE);
                headerLayout.setVisibility(VISIBLE);

                // Set a scroll listener on the RecyclerView
                ScrollStateListener snapOnScrollListener = new ScrollStateListener(this);
                // setOnScrollListener keeps a single listener, so repeated data updates replace it
                // rather than stacking listeners.
                recyclerView.setOnScrollListener(snapOnScrollListener);

                // Only a saved index above 0 is restored; 0 and a missing key (-1) both mark dot
                // 0. The key is removed after one use, so later data updates start at 0.
                if (this.sessionStore.preferences.getInt("triangle_benefits_offer_selected", -1) > 0) {
                    // Update selectedPosition to the saved scroll position
                    this.selectedPosition = this.sessionStore.preferences.getInt("triangle_benefits_offer_selected", -1);
                    updateIndicators(selectedPosition);
                    this.sessionStore.preferences.edit().remove("triangle_benefits_offer_selected").apply();
                } else {
                    updateIndicators(0);
                }

            } else {
                // If no offers are available for banner, hide various UI elements
                recyclerView.setVisibility(GONE);
                // Offers exist but none match the filter. Everything is hidden, including the
                // empty view.
                indicatorLayout.setVisibility(GONE);
                footerLayout.setVisibility(GONE);
                headerLayout.setVisibility(GONE);
                emptyImage.setVisibility(GONE);
                emptyView.setVisibility(GONE);

            }

        } else {
            // If no offers are available at all, hide various UI elements
            recyclerView.setVisibility(GONE);
            footerLayout.setVisibility(GONE);
            headerLayout.setVisibility(GONE);
            emptyImage.setVisibility(GONE);
            emptyView.setVisibility(GONE);

        }

    }

}
