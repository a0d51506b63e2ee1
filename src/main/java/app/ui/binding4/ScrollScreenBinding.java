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

import helper.ViewHelper;
import androidx.viewbinding.ViewBinding;

/**
 * Screen root combining a scroll view, a list, a refresh layout, a loader, a banner and a toolbar
 * with four nested objects: scrollContentBinding, footerBinding, listBinding and emptyBinding.
 */
@Instrumented
public final class ScrollScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ScrollFormBinding scrollContentBinding;

    /**
     * footerBinding is typed as ViewHelper, not as a binding class from this package, so it is
     * used through that type's own members.
     */
    @NonNull
    public final ViewHelper footerBinding;

    @NonNull
    public final CTCLottieLoaderView loaderView;

    @NonNull
    public final BrilaNixBannerView bannerView;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ButtonTextBinding listBinding;

    @NonNull
    public final ConstraintOnlyBinding emptyBinding;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Eleven arguments, stored as given with no null checks. The nested bindings arrive already
     * built, and each of their getRoot calls returns its own root, never this LinearLayout.
     */
    public ScrollScreenBinding(
        @NonNull LinearLayout root,
        @NonNull NestedScrollView scrollView,
        @NonNull ScrollFormBinding scrollContentBinding,
        @NonNull ViewHelper footerBinding,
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

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
