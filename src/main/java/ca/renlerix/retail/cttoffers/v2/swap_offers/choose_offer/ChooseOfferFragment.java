/*
 * Shows offers in a two-column grid so the user can pick one to swap against the marketplace offer
 * passed in the navigation arguments. onCreateView builds the binding. onViewCreated fills the
 * header from the arguments, sets up the list and passes five view-scoped observers with the view
 * lifecycle owner to the view model's LiveData fields. onCreate passes three more with the
 * fragment itself as owner. Each observer object is later passed to j: the view-scoped ones in
 * onDestroyView and the rest in onDestroy. A result for request code 112 either asks the view
 * model to swap the offers or navigates back to the offers pager.
 */
package ca.renlerix.retail.cttoffers.v2.swap_offers.choose_offer;

import observers.EmptyObserver;
import observers.ResultObserver;
import observers.RetryObserver;
import observers.SelectionObserver;

import errors.ErrorObserver;

import viewbinding.ViewBindingFinder;

import dialogs.AnalyticsTracker;
import dialogs.DialogBuilder;

import clicks.BackClickListener;

import offeractions.ConfirmAction;
import offeractions.OffersObserver;

import databinding.ChooseOfferBinding;

import chooseoffer.ChooseOfferArgs;
import chooseoffer.ChooseOfferView;
import chooseoffer.ChooseOfferViewModel;
import chooseoffer.FilterListener;
import chooseoffer.NavigationObserver;
import chooseoffer.NoOffersAction;
import chooseoffer.OfferListAdapter;
import chooseoffer.UpdateObserver;

import sheets.FilterSheet;
import sheets.SortSheet;

import base.BaseFragment2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.cttoffers.core.model.MarketPlaceOffer;
import ca.renlerix.retail.cttoffers.core.model.Offer;
import ca.renlerix.retail.loyalty.widget.GenericErrorView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import util.OfferUtils;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class ChooseOfferFragment extends BaseFragment2<ChooseOfferViewModel>
        implements ChooseOfferView {

    /**
     * Only results carrying this request code are acted on in onActivityResult; any other code is
     * ignored.
     */
    private static final int DETACH_FCM = 112;
    public ChooseOfferBinding binding;
    /**
     * The same list instance is assigned to adapter.items, so whatever this list holds is what the
     * adapter shows.
     */
    public List<Offer> offers;
    /**
     * Taken from the navigation arguments in onViewCreated and passed as the second argument to
     * swapOffer.
     */
    public MarketPlaceOffer marketOffer;
    /**
     * Offer swapped in, together with marketOffer, when a 112 result comes back with RESULT_OK.
     */
    public Offer selectedOffer;
    public SortSheet sortSheet;
    public FilterSheet filterSheet;
    /**
     * Holds only the most recently built dialog; each show method replaces it.
     */
    public AnalyticsTracker dialog;
    public OfferListAdapter adapter;

    /**
     * Each observer is created once per fragment and kept in a final field, so the exact object
     * given to the view model at registration can be given again to j at teardown.
     */
    public final OffersObserver offersObserver = new OffersObserver(this, 1);
    public final ErrorObserver errorObserver = new ErrorObserver(this, 2);
    public final RetryObserver retryObserver = new RetryObserver(this, 3);
    public final ResultObserver resultObserver = new ResultObserver(this, 2);
    public final SelectionObserver selectionObserver = new SelectionObserver(this, 2);
    public final EmptyObserver emptyObserver = new EmptyObserver(this, 1);
    public final NavigationObserver navigationObserver = new NavigationObserver(this, 0);
    public final UpdateObserver updateObserver = new UpdateObserver(this, 0);

    public ChooseOfferFragment() {
        super(ChooseOfferViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_choose_offers, container, false);
        // As in the other lookups, i is set before each search, so the throw at the end names the
        // first missing view.
        int i = R.id.backButton;
        ImageView imageView = (ImageView) ViewBindingFinder.findView(R.id.backButton, view);
        if (imageView != null) {
            i = R.id.buyer_text_view;
            TextView textView = (TextView) ViewBindingFinder.findView(R.id.buyer_text_view, view);
            if (textView != null) {
                i = R.id.button_sell;
                // button_sell, consolidatedOverlay, error_text_view, footerOverlay and
                // product_list_layout are checked only for presence and are not kept in the
                // binding.
                if (((TextView) ViewBindingFinder.findView(R.id.button_sell, view)) != null) {
                    i = R.id.catalogue;
                    ImageView imageView2 =
                            (ImageView) ViewBindingFinder.findView(R.id.catalogue, view);
                    if (imageView2 != null) {
                        i = R.id.consolidatedOverlay;
                        if (((ConstraintLayout) ViewBindingFinder.findView(R.id.consolidatedOverlay,
                                view)) != null) {
                            i = R.id.content_loading_view;
                            CTCLottieLoaderView cTCLottieLoaderView =
                                    (CTCLottieLoaderView) ViewBindingFinder.findView(
                                            R.id.content_loading_view, view);
                            if (cTCLottieLoaderView != null) {
                                i = R.id.error_text_view;
                                if (((TextView) ViewBindingFinder.findView(R.id.error_text_view,
                                        view)) != null) {
                                    i = R.id.footerOverlay;
                                    if (((RelativeLayout) ViewBindingFinder.findView(
                                            R.id.footerOverlay, view)) != null) {
                                        i = R.id.header_layout;
                                        LinearLayout linearLayout =
                                                (LinearLayout) ViewBindingFinder.findView(
                                                        R.id.header_layout, view);
                                        if (linearLayout != null) {
                                            i = R.id.headerTitle;
                                            TextView textView2 =
                                                    (TextView) ViewBindingFinder.findView(
                                                            R.id.headerTitle, view);
                                            if (textView2 != null) {
                                                i = R.id.international_product_error_view;
                                                GenericErrorView genericErrorView =
                                                        (GenericErrorView) ViewBindingFinder.findView(
                                                                R.id.international_product_error_view,
                                                                view);
                                                if (genericErrorView != null) {
                                                    i = R.id.main_content_layout;
                                                    NestedScrollView nestedScrollView =
                                                            (NestedScrollView) ViewBindingFinder.findView(
                                                                    R.id.main_content_layout, view);
                                                    if (nestedScrollView != null) {
                                                        i = R.id.offerFooter;
                                                        LinearLayout linearLayout2 =
                                                                (LinearLayout) ViewBindingFinder.findView(
                                                                        R.id.offerFooter, view);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.product_list_layout;
                                                            if (((LinearLayout) ViewBindingFinder.findView(
                                                                    R.id.product_list_layout,
                                                                    view)) != null) {
                                                                i = R.id.recyclerView;
                                                                RecyclerView recyclerView =
                                                                        (RecyclerView) ViewBindingFinder.findView(
                                                                                R.id.recyclerView,
                                                                                view);
                                                                if (recyclerView != null) {
                                                                    // The root view must be a ConstraintLayout; it
                                                                    // becomes the binding root and the returned view.
                                                                    binding =
                                                                            new ChooseOfferBinding(
                                                                                    (ConstraintLayout) view,
                                                                                    imageView,
                                                                                    textView,
                                                                                    imageView2,
                                                                                    cTCLottieLoaderView,
                                                                                    linearLayout,
                                                                                    textView2,
                                                                                    genericErrorView,
                                                                                    nestedScrollView,
                                                                                    linearLayout2,
                                                                                    recyclerView);
                                                                    return (ConstraintLayout) view;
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
        // Reached only when a required lookup returned null, so a changed layout fails here with
        // the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        final ChooseOfferArgs args = ChooseOfferArgs.fromBundle(requireArguments());
        marketOffer = args.getOffer();

        binding.titleView.setText(args.getOffer().title);
        // The header icon is chosen by the offer's categoryId through OfferUtils.iconRes.
        int drawableId = OfferUtils.iconRes(args.getOffer().categoryId);
        binding.iconView.setImageResource(drawableId);

        RecyclerView recyclerView = binding.recyclerView;

        // A new empty list is made each time the view is created, so offers from an earlier view
        // are not carried over.
        offers = new ArrayList<>();
        adapter = new OfferListAdapter(this);
        adapter.items = offers;

        // Two offers per row; position 0 and 1 share the first row, 2 and 3 the second, and so on.
        int spanCount = 2;// columns
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        // Keeps up to 20 off-screen item views ready for reuse before they go to the shared
        // recycled pool.
        recyclerView.setItemViewCacheSize(20);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // These five observers use the view lifecycle owner, so they are tied to this view rather
        // than the fragment. onDestroyView passes each of them to j.
        getViewModel().errorLiveData.e(getViewLifecycleOwner(), errorObserver);
        binding.headerLayout.setVisibility(View.VISIBLE);
        getViewModel().retryLiveData.e(getViewLifecycleOwner(), retryObserver);
        getViewModel().resultLiveData.e(getViewLifecycleOwner(), resultObserver);
        getViewModel().emptyLiveData.e(getViewLifecycleOwner(), emptyObserver);
        getViewModel().navigationLiveData.e(getViewLifecycleOwner(), navigationObserver);

        // The back button is wired last, after the observers.
        binding.backButton.setOnClickListener(new BackClickListener(this, 1));

    }

    /**
     * Builds a single-button notice with an OK dismiss text and a NoOffersAction as the positive
     * action. It sets no positive or negative text, unlike the confirmation dialog below.
     */
    public final void showNoOffersDialog() {
        DialogBuilder d = new DialogBuilder();
        d.layoutRes = R.layout.cc_dialog_generic;
        d.title = getString(R.string.no_offers_popover_title);
        d.iconRes = R.drawable.ic_cc_swap;
        d.message = getString(R.string.no_offers_popover_message);
        d.dismissText = getString(R.string.ok);
        d.positiveAction = new NoOffersAction(this, 0);
        dialog = d.build(requireActivity());
    }

    /**
     * Despite its name, builds a swap confirmation dialog with confirm and cancel texts, the swap
     * confirmation description and a ConfirmAction as the positive action. The title goes into the
     * view with ID dialog_header.
     */
    public final void showErrorDialog() {
        DialogBuilder d = new DialogBuilder();
        d.layoutRes = R.layout.cc_dialog_generic;
        d.title = getString(R.string.offer_confirmation_dialog_title);
        d.titleViewId = R.id.dialog_header;
        d.positiveText = getString(R.string.confirm);
        d.negativeText = getString(R.string.cancel);
        d.iconRes = R.drawable.ic_cc_swap;
        d.message = getString(R.string.swap_confirmation_description);
        d.dismissText = getString(2132018786);
        d.positiveAction = new ConfirmAction(this, 1);
        dialog = d.build(requireActivity());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with onCreate: these three observers were passed there with the fragment as owner
        // and are passed to j here.
        getViewModel().contentState.j(offersObserver);
        getViewModel().selectionLiveData.j(selectionObserver);
        getViewModel().updateLiveData.j(updateObserver);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter listener is built with the view model itself rather than with this fragment.
        getViewModel().filterListeners.b(new FilterListener(getViewModel(), 0));
        // These three observers use the fragment as owner, so they span the fragment's whole life,
        // including any view recreation, unlike those set in onViewCreated.
        getViewModel().selectionLiveData.e(this, selectionObserver);
        getViewModel().contentState.e(this, offersObserver);
        getViewModel().updateLiveData.e(this, updateObserver);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        getViewModel().resultLiveData.j(resultObserver);
        getViewModel().emptyLiveData.j(emptyObserver);
        getViewModel().navigationLiveData.j(navigationObserver);
        getViewModel().errorLiveData.j(errorObserver);
        getViewModel().retryLiveData.j(retryObserver);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 112 results act. RESULT_OK (-1) swaps selectedOffer with marketOffer and returns.
        // RESULT_CANCELED (0) goes to the offers pager. Any other result code does nothing.
        if (requestCode == DETACH_FCM && resultCode == Activity.RESULT_OK) {
            getViewModel().swapOffer(selectedOffer, marketOffer);
            return;
        }
        if (requestCode == DETACH_FCM && resultCode == Activity.RESULT_CANCELED) {
            // Navigates with no arguments, options or extras, so the offers pager is opened
            // without a bundle from this screen.
            navController().navigate(R.id.action_swapOffer_to_offersPagerFragment, null, null, null);
        }
    }

    @Override
    public final void showContentState(Boolean error) {
        // Only TRUE acts, hiding the content and footer and showing the error view. Null or FALSE
        // leaves the views unchanged, so this method does not restore the content.
        if (error == Boolean.TRUE) {
            binding.contentScroll.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.errorView.setVisibility(View.VISIBLE);
        }
    }
}
