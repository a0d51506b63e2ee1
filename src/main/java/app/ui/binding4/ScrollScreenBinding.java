/*
 * Binds a scrolling screen on a LinearLayout root: a NestedScrollView, a header, a footer, a
 * loader, a banner, a toolbar, a RecyclerView with its header, the mcShimmer layout as
 * emptyBinding, a SwipeRefreshLayout and three extra views. inflate creates the
 * master_card_fragment layout and hands its root to bind, so both paths yield the same object.
 * bind finds every child by an mc* id, builds the nested bindings first, passes them to the
 * constructor, then fills the three non-final fields. EmploymentInfoBinding and OfferCardBinding
 * are plain holders nested here and do not implement ViewBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;
import ca.renlerix.retail.loyalty.widget.BrilaNixBannerView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ca.renlerix.retail.common.R;
import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ScrollScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Built by bind from mcHeader cast to ScrollView and three further lookups.
     */
    @NonNull
    public final ScrollFormBinding scrollContentBinding;

    @NonNull
    public final LinearDividerBinding footerBinding;

    @NonNull
    public final CTCLottieLoaderView loaderView;

    @NonNull
    public final BrilaNixBannerView bannerView;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the list header: button, title and layout from mcListButton, mcListTitle and
     * mcListHeader.
     */
    @NonNull
    public final ButtonTextBinding listBinding;

    @NonNull
    public final ConstraintOnlyBinding emptyBinding;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /** The employment-info prompt, the offer card and the offer message; bind() looks them up. */
    public EmploymentInfoBinding employmentInfoBinding;
    /**
     * Not final and not set by the constructor, so these three stay null on a binding built
     * without bind.
     */
    public OfferCardBinding offerCardBinding;
    public TextView offerMessage;

    public ScrollScreenBinding(
        @NonNull LinearLayout root,
        @NonNull NestedScrollView scrollView,
        @NonNull ScrollFormBinding scrollContentBinding,
        @NonNull LinearDividerBinding footerBinding,
        @NonNull CTCLottieLoaderView loaderView,
        @NonNull BrilaNixBannerView bannerView,
        @NonNull MainScreenCenteredToolbar toolbar,
        @NonNull RecyclerView recyclerView,
        @NonNull ButtonTextBinding listBinding,
        @NonNull ConstraintOnlyBinding emptyBinding,
        @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.scrollView = scrollView;
        this.scrollContentBinding = scrollContentBinding;
        this.footerBinding = footerBinding;
        this.loaderView = loaderView;
        this.bannerView = bannerView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.listBinding = listBinding;
        this.emptyBinding = emptyBinding;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ScrollScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from the parent
        // without adding it; a null parent means nothing is added even when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.master_card_fragment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Delegating to bind keeps the lookups in one place, so inflate and bind return bindings
        // with the same fields filled.
        return bind(root);
    }

    @NonNull
    public static ScrollScreenBinding bind(@NonNull View view) {
        // Nested bindings are built before the outer one because the constructor takes them as
        // arguments; each lookup is cast or inferred to a view class, and an id naming another
        // class throws ClassCastException.
        ScrollFormBinding header = new ScrollFormBinding((ScrollView) view.findViewById(R.id.mcHeader), view.findViewById(R.id.mcHeaderText1),
                view.findViewById(R.id.mcHeaderText2), view.findViewById(R.id.mcHeaderText3));
        LinearDividerBinding footer = new LinearDividerBinding((LinearLayout) view.findViewById(R.id.mcFooter), view.findViewById(R.id.mcFooterDivider),
                (TextView) view.findViewById(R.id.mcFooterLabel));
        ButtonTextBinding listHeader = new ButtonTextBinding((Button) view.findViewById(R.id.mcListButton), (TextView) view.findViewById(R.id.mcListTitle),
                (ConstraintLayout) view.findViewById(R.id.mcListHeader));
        // mcShimmer is wrapped in a ConstraintOnlyBinding inline; the explicit casts fix each
        // argument's type, so a layout whose views have other classes fails here.
        ScrollScreenBinding binding = new ScrollScreenBinding((LinearLayout) view, (NestedScrollView) view.findViewById(R.id.mcScrollView), header, footer,
                (CTCLottieLoaderView) view.findViewById(R.id.mcLoader), (BrilaNixBannerView) view.findViewById(R.id.mcBanner),
                (MainScreenCenteredToolbar) view.findViewById(R.id.mcToolbar), (RecyclerView) view.findViewById(R.id.mcList), listHeader,
                new ConstraintOnlyBinding((ConstraintLayout) view.findViewById(R.id.mcShimmer)), (SwipeRefreshLayout) view.findViewById(R.id.mcRefresh));
        // Runs after construction since the constructor has no parameters for these; mcOfferCard
        // is kept as a plain View.
        binding.employmentInfoBinding = new EmploymentInfoBinding((LinearLayout) view.findViewById(R.id.mcEmploymentInfoPrompt), (Button) view.findViewById(R.id.mcUpdateLaterButton));
        binding.offerCardBinding = new OfferCardBinding(view.findViewById(R.id.mcOfferCard));
        binding.offerMessage = view.findViewById(R.id.mcOfferMessage);
        return binding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** The prompt asking for employment info, with its update-later button. */
    public static final class EmploymentInfoBinding {
        public final LinearLayout employmentInfoPrompt;
        public final Button updateLaterButton;

        /**
         * Stores both views as given; bind passes mcEmploymentInfoPrompt and mcUpdateLaterButton.
         */
        public EmploymentInfoBinding(LinearLayout employmentInfoPrompt, Button updateLaterButton) {
            this.employmentInfoPrompt = employmentInfoPrompt;
            this.updateLaterButton = updateLaterButton;
        }
    }

    /** The card showing the account's offer. */
    public static final class OfferCardBinding {
        public final View offerCard;

        /**
         * Takes any View, so bind passes the mcOfferCard lookup without a cast.
         */
        public OfferCardBinding(View offerCard) {
            this.offerCard = offerCard;
        }
    }
}
