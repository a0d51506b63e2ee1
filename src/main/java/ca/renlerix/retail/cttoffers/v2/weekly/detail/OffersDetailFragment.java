/*
 * Shows one offer's detail screen: onCreateView inflates the layout and builds the binding, then
 * onViewCreated reads the offer from the navigation arguments, fills images, texts and status
 * styling, and attaches click listeners. The view model's state, loading and offer LiveData are
 * observed for the view's lifetime and detached again in onDestroyView. onViewCreated must run
 * after onCreateView, because every view access goes through binding. Pressing activate increments
 * the view model's request counter, raises its loading flag and asks the repository to activate
 * the offer's code. Expand and collapse swap two buttons and animate the details container's
 * height.
 */
package ca.renlerix.retail.cttoffers.v2.weekly.detail;

import androidx.viewbinding.ViewBindings;

import callbacks.ActivationCallback;

import clicks.ActivateButtonClickListener;
import clicks.CollapseClickListener;
import clicks.StatusViewClickListener;

import databinding.OffersDetailBinding;

import expand.ExpandClickListener;

import app.ui.base.BaseNavFragment;

import header.ToolbarHeaderBinding;

import listeners.ActivateClickListener;

import messages.OfferMessages;

import navigation.BackClickListener;

import observers.LoadingObserver;
import observers.OfferObserver;
import observers.StateObserver;

import offerdetail.CollapseAnimation;
import offerdetail.ExpandAnimation;
import offerdetail.OffersDetailFragmentArgs;

import app.offerlist.OfferStatus;

import offerutils.OfferUtils;

import analytics2.AnalyticsEventBus;

import viewmodels.OffersDetailViewModel;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import ca.renlerix.app.R;
import ca.renlerix.retail.analytics.event.ctt.CttActionEvent;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttCenteredToolbar;
import ca.renlerix.retail.cttoffers.core.model.Offer;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;

@Instrumented
public class OffersDetailFragment extends BaseNavFragment<OffersDetailViewModel> {

    public static boolean loaded;
    /**
     * The observers are created once per fragment and kept in final fields, so onDestroyView can
     * remove the same instances that onViewCreated registered.
     */
    public final LoadingObserver loadingObserver = new LoadingObserver(this, 2);
    public final OfferObserver offerObserver = new OfferObserver(this, 2);
    public final StateObserver stateObserver = new StateObserver(this, 3);
    public AnalyticsEventBus analyticsTracker;
    /**
     * Null until onCreateView assigns it on success; collapseDetails, expandDetails, setStatusIcon
     * and onViewCreated all dereference it.
     */
    public OffersDetailBinding binding;
    /**
     * Set in onViewCreated from the navigation arguments; onActivateClicked and the status styling
     * read it, so they depend on that step having run.
     */
    public Offer offer;

    /**
     * The class token goes to BaseNavFragment, whose type parameter makes getViewModel return
     * OffersDetailViewModel.
     */
    public OffersDetailFragment() {
        super(OffersDetailViewModel.class);
    }

    /**
     * Acts only for ACTIVATE and ACTIVATED; any other status makes the click do nothing.
     */
    public final void onActivateClicked() {
        OfferStatus status = offer.getOfferStatus();
        if (status == OfferStatus.ACTIVATE) {
            OffersDetailViewModel offersDetailViewModel = getViewModel();
            // The analytics event is sent before the request, so it is recorded even if activation
            // later fails.
            offersDetailViewModel.eventTracker.track(new CttActionEvent("activate offer"));
            OffersDetailViewModel viewModel = getViewModel();
            Offer currentOffer = offer;
            // The counter is bumped before the request is sent; going from 0 to 1 passes the check
            // and sets loadingData to true, which the loading observer receives.
            if (viewModel.requestCount.incrementAndGet() > 0) {
                viewModel.loadingData.setValue(Boolean.TRUE);
            }
            // The repository takes a list of codes; here it gets an immutable one-element list
            // holding just this offer's code.
            viewModel.offersRepository.activateOffer(Collections.singletonList(currentOffer.getCode()), new ActivationCallback(viewModel, 2));
        } else if (status == OfferStatus.ACTIVATED) {
            // The message resource id comes from the offer's banner. onViewCreated only shows the
            // activate button in the ACTIVATED state when that id is nonzero.
            OfferUtils.showMessage(requireContext(), getString(OfferMessages.find(offer.getBanner())));
        }
    }

    /**
     * Reverses expandDetails: the expand button becomes visible and clickable again, the collapse
     * button and details text are hidden, and the container shrinks from its current height.
     */
    public final void collapseDetails() {
        binding.expandButton.setVisibility(View.VISIBLE);
        binding.expandButton.setClickable(true);
        binding.collapseButton.setVisibility(View.GONE);
        binding.collapseButton.setClickable(false);
        binding.detailsText.setVisibility(View.GONE);

        View view = binding.detailsContainer;
        // Read before animating, so the shrink starts from the height of the last layout pass,
        // i.e. the expanded size.
        int initialHeight = view.getMeasuredHeight();

        Animation a = new CollapseAnimation(initialHeight, view);
        // Duration in milliseconds equals the height in dp. For example, 600 px at density 3.0
        // gives 200 ms, so taller content collapses proportionally slower; the int cast truncates
        // any fraction.
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    /**
     * The same drawable id is used as the placeholder, so the icon shows at once rather than blank
     * while Picasso loads it.
     */
    public final void setStatusIcon(int i) {
        Picasso.get()
           .load(i)
           .placeholder(i)
           .into(binding.statusIcon);
    }


    /**
     * Measures the container's full natural height, starts it at 1 px, and animates it open. It
     * then scrolls toward it and gives it focus.
     */
    public final void expandDetails() {
        binding.expandButton.setVisibility(View.GONE);
        binding.expandButton.setClickable(false);
        binding.collapseButton.setVisibility(View.VISIBLE);
        binding.collapseButton.setClickable(true);
        binding.detailsText.setVisibility(View.VISIBLE);

        View view = binding.detailsContainer;
        // Width is fixed to the parent's current width, and height is unspecified, so wrapped text
        // is measured at its full height for the target.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int targetHeight = view.getMeasuredHeight();

        // The height must be shrunk after measuring; measuring reads the content's natural size,
        // while this line sets the starting size the animation grows from.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new ExpandAnimation(targetHeight, view);
        // Same dp-per-millisecond rule as collapseDetails. For example, 900 px at density 2.0
        // animates for 450 ms.
        a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(a);
        // Runs right after the animation starts, so it uses the container's current bottom, not
        // the bottom it will have once fully expanded.
        binding.scrollView.scrollTo(0, binding.detailsContainer.getBottom());
        binding.detailsContainer.requestFocus();
    }

    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        // The false argument leaves attaching the root to the container to the fragment framework.
        View inflate = inflater.inflate(
            2131558938,
            container,
            false
        );
        // id always holds the id being looked up, so the exception names the first missing view.
        // Each lookup must set id before its null check.
        int id = 2131361903;
        // This view, and the ones checked the same way further down, must exist, but their
        // references are not passed into the binding.
        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131361903)) != null) {
            id = 2131363860;
            LinearLayout statusIndicator = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363860);
            if (statusIndicator != null) {
                id = 2131363861;
                TextView statusIndicatorText = (TextView) ViewBindings.findChildViewById(inflate, 2131363861);
                if (statusIndicatorText != null) {
                    id = 2131363871;
                    CTCLottieLoaderView loaderView = (CTCLottieLoaderView) ViewBindings.findChildViewById(inflate, 2131363871);
                    if (loaderView != null) {
                        id = 2131364890;
                        CttButton activateButton = (CttButton) ViewBindings.findChildViewById(inflate, 2131364890);
                        if (activateButton != null) {
                            id = 2131364893;
                            ImageView offerImage = (ImageView) ViewBindings.findChildViewById(inflate, 2131364893);
                            if (offerImage != null) {
                                id = 2131364894;
                                ImageView collapseButton = (ImageView) ViewBindings.findChildViewById(inflate, 2131364894);
                                if (collapseButton != null) {
                                    id = 2131364895;
                                    ImageView expandButton = (ImageView) ViewBindings.findChildViewById(inflate, 2131364895);
                                    if (expandButton != null) {
                                        id = 2131364896;
                                        View line = ViewBindings.findChildViewById(inflate, 2131364896);
                                        if (line != null) {
                                            id = 2131364897;
                                            View line1 = ViewBindings.findChildViewById(inflate, 2131364897);
                                            if (line1 != null) {
                                                id = 2131364898;
                                                View line2 = ViewBindings.findChildViewById(inflate, 2131364898);
                                                if (line2 != null) {
                                                    id = 2131364899;
                                                    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(inflate, 2131364899);
                                                    if (logoImage != null) {
                                                        id = 2131364900;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131364900)) != null) {
                                                            id = 2131364901;
                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, 2131364901);
                                                            if (scrollView != null) {
                                                                id = 2131364902;
                                                                View space = ViewBindings.findChildViewById(inflate, 2131364902);
                                                                if (space != null) {
                                                                    id = 2131364903;
                                                                    View space1 = ViewBindings.findChildViewById(inflate, 2131364903);
                                                                    if (space1 != null) {
                                                                        id = 2131364904;
                                                                        TextView headlineText = (TextView) ViewBindings.findChildViewById(inflate, 2131364904);
                                                                        if (headlineText != null) {
                                                                            id = 2131364905;
                                                                            TextView detailsText = (TextView) ViewBindings.findChildViewById(inflate, 2131364905);
                                                                            if (detailsText != null) {
                                                                                id = 2131364906;
                                                                                LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131364906);
                                                                                if (detailsContainer != null) {
                                                                                    id = 2131364907;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflate, 2131364907)) != null) {
                                                                                        id = 2131364908;
                                                                                        TextView detailsHeadlineText = (TextView) ViewBindings.findChildViewById(inflate, 2131364908);
                                                                                        if (detailsHeadlineText != null) {
                                                                                            id = 2131364909;
                                                                                            View divider = ViewBindings.findChildViewById(inflate, 2131364909);
                                                                                            if (divider != null) {
                                                                                                id = 2131364910;
                                                                                                TextView titleText = (TextView) ViewBindings.findChildViewById(inflate, 2131364910);
                                                                                                if (titleText != null) {
                                                                                                    id = 2131364911;
                                                                                                    ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(inflate, 2131364911);
                                                                                                    if (statusIcon != null) {
                                                                                                        id = 2131364912;
                                                                                                        TextView validityText = (TextView) ViewBindings.findChildViewById(inflate, 2131364912);
                                                                                                        if (validityText != null) {
                                                                                                            id = 2131364929;
                                                                                                            ConstraintLayout offerStatusView = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131364929);
                                                                                                            if (offerStatusView != null) {
                                                                                                                id = 2131365442;
                                                                                                                View toolbarHeaderView = ViewBindings.findChildViewById(inflate, 2131365442);
                                                                                                                if (toolbarHeaderView != null) {
                                                                                                                    // The toolbar header is a nested layout with its own
                                                                                                                    // binding, bound from the found root view.
                                                                                                                    ToolbarHeaderBinding toolbarHeader = ToolbarHeaderBinding.bind(toolbarHeaderView);
                                                                                                                    // The cast requires the inflated layout's root to be
                                                                                                                    // a CoordinatorLayout; any other root type throws
                                                                                                                    // ClassCastException here.
                                                                                                                    CoordinatorLayout root = (CoordinatorLayout) inflate;
                                                                                                                    // The field is assigned only on this path, so a
                                                                                                                    // failed lookup leaves binding as it was before the
                                                                                                                    // call.
                                                                                                                    binding = new OffersDetailBinding(root, statusIndicator, statusIndicatorText, loaderView, activateButton, offerImage, collapseButton, expandButton, line, line1, line2, logoImage, scrollView, space, space1, headlineText, detailsText, detailsContainer, detailsHeadlineText, divider, titleText, statusIcon, validityText, offerStatusView, toolbarHeader);
                                                                                                                    return root;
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
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // readable package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        getViewModel().stateData.removeObserver(stateObserver);
        getViewModel().loadingData.removeObserver(loadingObserver);
        getViewModel().offerData.removeObserver(offerObserver);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((CttCenteredToolbar) view.findViewById(2131364252)).setTitle(getString(2132020286));
        // Clearing the state first matters because LiveData delivers its current value to a newly
        // added observer. Without it, a state left from an earlier view would reach stateObserver
        // as soon as it is registered.
        getViewModel().stateData.setValue(null);
        // Must come before any use of offer below; requireArguments throws if the fragment was
        // created without arguments.
        offer = OffersDetailFragmentArgs.fromBundle(requireArguments()).getOffer();

        // Observers are tied to the view lifecycle owner, so they stop receiving updates once this
        // view is destroyed.
        getViewModel().stateData.observe(getViewLifecycleOwner(), stateObserver);
        getViewModel().loadingData.observe(getViewLifecycleOwner(), loadingObserver);

        getViewModel().offerData.observe(getViewLifecycleOwner(), offerObserver);
        Uri imageUri = offer.getImageUri();
        ImageView imageView = binding.offerImage;
        RequestCreator request = Picasso.get()
           .load(imageUri)
           .placeholder(2131231567);
        // noFade makes the loaded image replace the placeholder without Picasso's fade-in
        // transition.
        request.noFade();
        request.into(imageView);
        // The banner picks a drawable id that is used both as the image and its placeholder, as in
        // setStatusIcon.
        int logoRes = OfferUtils.getLogoRes(offer.getBanner());
        Picasso.get()
           .load(logoRes)
           .placeholder(logoRes)
           .into(binding.logoImage);

        // Three branches. ACTIVATE gets an enabled button and a hidden but space-keeping
        // indicator. REDEEMED gets a visible indicator and a button styled disabled. Every other
        // status, ACTIVATED included, shows the indicator with text and background and a disabled
        // status icon.
        OfferStatus status = offer.getOfferStatus();
        if (status == OfferStatus.ACTIVATE) {
            binding.activateButton.setEnabledStyle(true);
            binding.activateButton.setText(2132020245);
            binding.statusIndicator.setVisibility(View.INVISIBLE);
            setStatusIcon(2131231932);
            binding.statusIcon.setEnabled(true);
        } else if (status == OfferStatus.REDEEMED) {
            binding.statusIndicator.setVisibility(View.VISIBLE);
            binding.activateButton.setText(2132020249);
            binding.activateButton.setEnabledStyle(false);
            setStatusIcon(2131231933);
            binding.statusIcon.setEnabled(true);
        } else {
            binding.statusIndicator.setVisibility(View.VISIBLE);
            binding.statusIndicatorText.setText(2132020246);
            // The button is hidden by default in this branch and only brought back for an
            // ACTIVATED offer whose banner has a message.
            binding.activateButton.setVisibility(View.GONE);
            // A nonzero id from OfferMessages.find is required; when it returns 0, the button
            // stays hidden, so onActivateClicked is not reached through it with a zero id.
            if (offer.getOfferStatus() == OfferStatus.ACTIVATED && OfferMessages.find(offer.getBanner()) != 0) {
                binding.activateButton.setVisibility(View.VISIBLE);
                binding.activateButton.setEnabledStyle(true);
                binding.activateButton.setText(2132019098);
            }
            binding.statusIndicator.setBackground(getContext().getDrawable(2131231936));
            setStatusIcon(2131231933);
            binding.statusIcon.setEnabled(false);
        }
        binding.titleText.setText(offer.getOfferShortDescription());
        binding.headlineText.setText(offer.getBonusDescription());
        // Days left is boxed with Integer.valueOf before being passed to OfferUtils.formatExpiry
        // together with the context.
        binding.validityText.setText(OfferUtils.formatExpiry(requireContext(), Integer.valueOf(offer.getDaysLeft())));
        binding.detailsHeadlineText.setText(offer.getBonusDescription());
        binding.detailsText.setText(offer.getBonusDetailedDescription());
        // Sets the collapsed starting state: collapse control hidden and not clickable, details
        // text hidden. The expand button keeps whatever the layout declares.
        binding.collapseButton.setVisibility(View.GONE);
        binding.collapseButton.setClickable(false);
        binding.detailsText.setVisibility(View.GONE);
        // Listeners are attached after all content is set, and each receives this fragment
        // instance to act on.
        binding.statusIcon.setOnClickListener(new ActivateClickListener(OffersDetailFragment.this, 3));
        binding.expandButton.setOnClickListener(new ExpandClickListener(this, 4));
        binding.collapseButton.setOnClickListener(new CollapseClickListener(OffersDetailFragment.this, 5));
        binding.offerStatusView.setOnClickListener(new StatusViewClickListener(this, 6));
        binding.activateButton.setOnClickListener(new ActivateButtonClickListener(OffersDetailFragment.this, 6));
        // The back button sits inside the nested toolbar header and is found by id there, not
        // through the main binding.
        CttCenteredToolbar toolbar = (CttCenteredToolbar) binding.toolbarHeader.toolbar;
        toolbar.findViewById(R.id.backBtn).setOnClickListener(new BackClickListener(OffersDetailFragment.this, 4));
    }

}
