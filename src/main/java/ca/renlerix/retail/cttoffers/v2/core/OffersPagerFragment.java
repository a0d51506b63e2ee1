/*
 * Runs a two-page offers screen. A view pager shows an offers list fragment first and a
 * ValleNexFragment second, and a two-button toggle group sits above it. onCreateView builds the
 * binding, and onViewCreated then uses it to wire the adapter, the page-change and toggle
 * listeners and the toolbar, so it must run after onCreateView has succeeded. Both child pages
 * receive this fragment's own arguments bundle. The "source" argument chooses which tab starts
 * checked, and tab changes record analytics through the view model and change the toolbar action
 * icon.
 */
package ca.renlerix.retail.cttoffers.v2.core;

import viewbinding.ViewBindingFinder;

import dialogs.ClickListener;

import offerclicks.OffersClickListener;

import toolbarclicks.ToolbarButtonListener;

import offerspager.OffersPageChangeListener;
import offerspager.OffersPagerAdapter;
import offerspager.OffersPagerArgs;
import offerspager.OffersToggleListener;

import backpress.BackPressCallback;

import databinding.OffersPagerBinding;

import vallenex.ValleNexFragment;

import base.BaseFragment2;
import base.ViewModelOwner;

import triangleoffers.OffersDetailViewModel;
import triangleoffers.OffersListFragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import ca.renlerix.retail.analytics.event.ctt.CttAnalyticsEvent;
import ca.renlerix.retail.analytics.event.ctt.CttEvents;
import ca.renlerix.retail.common.widget.CttCenteredToolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import util.OfferUtils;

import offeranalytics.OfferAction;
import offeranalytics.OfferSwapEvent;
import offeranalytics.OfferTab;
import offeranalytics.TabSelectedEvent;

import java.util.ArrayList;
import java.util.Arrays;

public class OffersPagerFragment extends BaseFragment2<OffersDetailViewModel> implements BackPressCallback {

    /**
     * Static, so one value is shared by every instance of this fragment and lasts as long as the
     * class is loaded; it starts as FALSE.
     */
    public static final MutableLiveData<Boolean> swapTabSelected = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Null until onCreateView finds every required view; onViewCreated reads it without a check.
     */
    public OffersPagerBinding binding;
    /**
     * Holds the same ValleNexFragment instance that is added to the adapter as page index 1.
     */
    public ValleNexFragment valleNexFragment;
    /**
     * Final and always answers false, so back presses routed through onBackPressed are never
     * consumed here.
     */
    public final BackPressHandler backHandler = new BackPressHandler();

    public OffersPagerFragment() {
        super(OffersDetailViewModel.class);
    }

    @Override
    public final boolean onBackPressed() {
        return backHandler.onBackPressed();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.offers_pager_fragment, container, false);
        // i always holds the ID of the lookup that could fail. When a lookup returns null, control
        // falls through to the throw with that ID. For example, if btnSwap is found but
        // btnTriangleOffers is missing, i is R.id.btnTriangleOffers and the message names that
        // view.
        int i = R.id.btnSwap;
        MaterialButton materialButton = (MaterialButton) ViewBindingFinder.findView(R.id.btnSwap, inflate);
        if (materialButton != null) {
            i = R.id.btnTriangleOffers;
            MaterialButton materialButton2 = (MaterialButton) ViewBindingFinder.findView(R.id.btnTriangleOffers, inflate);
            if (materialButton2 != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                LinearLayout linearLayout = (LinearLayout) inflate;
                // layout_tab_bar and toggle_group_layout are checked only for presence and are not
                // kept in the binding.
                if (((ConstraintLayout) ViewBindingFinder.findView(R.id.layout_tab_bar, inflate)) != null) {
                    MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) ViewBindingFinder.findView(R.id.offers_tab_group, inflate);
                    if (materialButtonToggleGroup != null) {
                        if (((LinearLayout) ViewBindingFinder.findView(R.id.toggle_group_layout, inflate)) != null) {
                            ViewPager viewPager = (ViewPager) ViewBindingFinder.findView(R.id.viewPager, inflate);
                            if (viewPager != null) {
                                OffersPagerBinding offersPagerBinding = new OffersPagerBinding(linearLayout, materialButton, materialButton2, materialButtonToggleGroup, viewPager);
                                this.binding = offersPagerBinding;
                                return linearLayout;
                            }
                            i = R.id.viewPager;
                        } else {
                            i = R.id.toggle_group_layout;
                        }
                    } else {
                        i = R.id.offers_tab_group;
                    }
                } else {
                    i = R.id.layout_tab_bar;
                }
            }
        }
        // Reached only when one of the required views was not found, so a wrong layout fails at
        // creation rather than later.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button order matches the page order added below: index 0 is the triangle offers
        // button, index 1 is the swap button. Both listeners receive this same list.
        ArrayList arrayList = new ArrayList(Arrays.asList(this.binding.btnTriangleOffers, this.binding.btnSwap));
        ViewPager viewPager = this.binding.viewPager;
        // Uses the child fragment manager, so the two pages belong to this fragment rather than to
        // the activity.
        final OffersPagerAdapter offersPagerAdapter = new OffersPagerAdapter(getChildFragmentManager());
        ValleNexFragment valleNexFragment = new ValleNexFragment();
        this.valleNexFragment = valleNexFragment;
        valleNexFragment.setArguments(getArguments());
        Fragment offersListFragment = new OffersListFragment();
        offersListFragment.setArguments(getArguments());
        String string = getString(R.string.triangle_offers_title);
        // fragments and titles are appended in parallel, so each index pairs a page with its
        // title. Swapping these blocks would break setCurrentItem(1) below, which expects the swap
        // page second.
        offersPagerAdapter.fragments.add(offersListFragment);
        offersPagerAdapter.titles.add(string);
        ValleNexFragment valleNexFragment2 = this.valleNexFragment;
        String string2 = getString(R.string.swap_title);
        offersPagerAdapter.fragments.add(valleNexFragment2);
        offersPagerAdapter.titles.add(string2);
        viewPager.setAdapter(offersPagerAdapter);
        // With only two pages, a limit of 1 keeps the other page alive while either one is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.b(new OffersPageChangeListener(this, offersPagerAdapter, arrayList));
        MaterialButton updateView = this.binding.btnTriangleOffers;
        // The selected-background drawable is set on the triangle button as its starting icon. The
        // toggle listener receives the same drawable instance.
        Drawable drawable = ContextCompat.getDrawable(this.binding.root.getContext(), R.drawable.ic_offer_tab_selected_bg);
        updateView.setIcon(drawable);
        MaterialButtonToggleGroup offersTabGroup = this.binding.offersTabGroup;
        OffersToggleListener offersToggleListener = new OffersToggleListener(this, arrayList, drawable);
        offersTabGroup.c.add(offersToggleListener);
        this.binding.btnTriangleOffers.setOnClickListener(new OffersClickListener(this, 1));
        this.binding.btnSwap.setOnClickListener(new ClickListener(this, 3));
        final CttCenteredToolbar cttCenteredToolbar = (CttCenteredToolbar) view.findViewById(R.id.toolbar);
        cttCenteredToolbar.setTitle(getString(2132020217));
        cttCenteredToolbar.setBackButtonVisible(false);
        cttCenteredToolbar.setActionIcon(R.drawable.ic_next_lane_btn_bg, false);
        MaterialButtonToggleGroup materialButtonToggleGroup = this.binding.offersTabGroup;
        // Acts only on "checked" events for the two known buttons; unchecked events skip both
        // branches. Either way, each call sets a new click listener on the toolbar image button,
        // replacing the one set before.
        MaterialButtonToggleGroup.d_2 tabCheckedListener = new MaterialButtonToggleGroup.d_2() {
            @Override
            public final void a(int checkedId, boolean isChecked) {
                CttCenteredToolbar cttCenteredToolbar2 = cttCenteredToolbar;
                ViewModelOwner offersPagerFragment = OffersPagerFragment.this;
                // Checking the triangle tab tracks a TabSelectedEvent with that tab's analytics
                // name and sets the action icon with false.
                if (checkedId == R.id.btnTriangleOffers && isChecked) {
                    OffersDetailViewModel viewModel = (OffersDetailViewModel) offersPagerFragment.getViewModel();
                    String analyticsName = OfferTab.TRIANGLE_OFFER_TAB.getAnalyticsName();
                    TabSelectedEvent tabSelectedEvent = new TabSelectedEvent(analyticsName);
                    viewModel.eventTracker.track(tabSelectedEvent);
                    cttCenteredToolbar2.setActionIcon(R.drawable.ic_next_lane_btn_bg, false);
                } else if (checkedId == R.id.btnSwap && isChecked) {
                    OffersDetailViewModel viewModel = (OffersDetailViewModel) offersPagerFragment.getViewModel();
                    String analyticsName = OfferAction.TRIANGLE_OFFER_VIEW_SWAP.getAnalyticsName();
                    String newRelicEventType = CttEvents.EventCategory.TRIANGLE_OFFERS.getNewRelicEventType();
                    CttAnalyticsEvent swapEvent = new OfferSwapEvent(newRelicEventType, analyticsName);
                    // The swap event carries the view model's shared analytics attributes, which
                    // must be set before track is called.
                    swapEvent.attributes = viewModel.analyticsAttributes;
                    viewModel.eventTracker.track(swapEvent);
                    // The swap tab uses the same icon but passes true, the only difference from
                    // the triangle branch.
                    cttCenteredToolbar2.setActionIcon(R.drawable.ic_next_lane_btn_bg, true);
                }
                ((ImageButton) view.findViewById(2131362124)).setOnClickListener(new ToolbarButtonListener(this, 1));
            }
        };
        materialButtonToggleGroup.c.add(tabCheckedListener);
        // A null source would throw on equalsIgnoreCase below. The comparison ignores case, so
        // "swap" and "SWAP" also select the swap tab.
        String source = OffersPagerArgs.fromBundle(getArguments()).getSource();
        if (source.equalsIgnoreCase("Swap")) {
            // The static flag is set before the swap button is checked, so it is already true when
            // the listeners react.
            OfferUtils.swapRequested = true;
            this.binding.offersTabGroup.b(R.id.btnSwap, true);
            // Moves the pager to index 1, the ValleNexFragment page, and returns so the triangle
            // default below is skipped.
            this.binding.viewPager.setCurrentItem(1);
            return;
        }
        // Any other source starts on the triangle offers tab.
        this.binding.offersTabGroup.b(R.id.btnTriangleOffers, true);
    }

    /**
     * Back-press handler that returns false on every call, leaving the back press to other
     * handlers.
     */
    public final class BackPressHandler implements BackPressCallback {
        @Override
        public final boolean onBackPressed() {
            return false;
        }
    }
}
