/*
 * Holds the views of the offer detail screen in one object under a CoordinatorLayout root, with
 * the toolbar header as a nested binding. It looks nothing up itself. The constructor stores the
 * twenty-five values it receives, and getRoot returns the coordinator root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;

import header.ToolbarHeaderBinding;

/** The views of offers_detail_fragment that OffersDetailFragment looks up and fills. */
public final class OffersDetailBinding implements ViewBinding {
    @NonNull public final CoordinatorLayout rootView;
    @NonNull public final LinearLayout statusIndicator;
    @NonNull public final TextView statusIndicatorText;
    @NonNull public final CTCLottieLoaderView loaderView;
    @NonNull public final CttButton activateButton;
    @NonNull public final ImageView offerImage;
    @NonNull public final ImageView collapseButton;
    @NonNull public final ImageView expandButton;
    /**
     * line, line1, line2, space, space1 and divider are typed as plain View, so only View methods
     * work on them without a cast.
     */
    @NonNull public final View line;
    @NonNull public final View line1;
    @NonNull public final View line2;
    @NonNull public final ImageView logoImage;
    /**
     * scrollView is a NestedScrollView, which can take part in nested scrolling inside the
     * CoordinatorLayout root.
     */
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final View space;
    @NonNull public final View space1;
    @NonNull public final TextView headlineText;
    @NonNull public final TextView detailsText;
    @NonNull public final LinearLayout detailsContainer;
    @NonNull public final TextView detailsHeadlineText;
    @NonNull public final View divider;
    @NonNull public final TextView titleText;
    @NonNull public final ImageView statusIcon;
    @NonNull public final TextView validityText;
    @NonNull public final ConstraintLayout offerStatusView;
    /**
     * toolbarHeader is a nested binding, so the header's views are reached through it rather than
     * as fields here.
     */
    @NonNull public final ToolbarHeaderBinding toolbarHeader;

    /**
     * The parameters match the fields one to one and in the same order. Many share a type, such as
     * View, ImageView or TextView, so passing two of them swapped compiles and binds the wrong
     * views.
     */
    public OffersDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout statusIndicator, @NonNull TextView statusIndicatorText, @NonNull CTCLottieLoaderView loaderView, @NonNull CttButton activateButton, @NonNull ImageView offerImage, @NonNull ImageView collapseButton, @NonNull ImageView expandButton, @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull ImageView logoImage, @NonNull NestedScrollView scrollView, @NonNull View space, @NonNull View space1, @NonNull TextView headlineText, @NonNull TextView detailsText, @NonNull LinearLayout detailsContainer, @NonNull TextView detailsHeadlineText, @NonNull View divider, @NonNull TextView titleText, @NonNull ImageView statusIcon, @NonNull TextView validityText, @NonNull ConstraintLayout offerStatusView, @NonNull ToolbarHeaderBinding toolbarHeader) {
        this.rootView = rootView;
        this.statusIndicator = statusIndicator;
        this.statusIndicatorText = statusIndicatorText;
        this.loaderView = loaderView;
        this.activateButton = activateButton;
        this.offerImage = offerImage;
        this.collapseButton = collapseButton;
        this.expandButton = expandButton;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.logoImage = logoImage;
        this.scrollView = scrollView;
        this.space = space;
        this.space1 = space1;
        this.headlineText = headlineText;
        this.detailsText = detailsText;
        this.detailsContainer = detailsContainer;
        this.detailsHeadlineText = detailsHeadlineText;
        this.divider = divider;
        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.validityText = validityText;
        this.offerStatusView = offerStatusView;
        this.toolbarHeader = toolbarHeader;
    }

    /**
     * Returns rootView, the CoordinatorLayout at the top of the layout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
