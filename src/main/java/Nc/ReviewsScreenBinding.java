/*
 * Binds the reviews screen, a CoordinatorLayout holding an app bar, a title, a main list and four
 * nested blocks that each get their own binding object. inflate builds the view tree once, wraps
 * the empty-state, footer, rating and summary blocks in their bindings, constructs this object
 * with the directly held views, and then assigns the four public non-final fields. An instance
 * made through the constructor alone leaves those four fields null, so callers that read them need
 * an instance from inflate.
 */
package Nc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.presentation.widget.SimpleToolbar;
import ca.renlerix.retail.rating_reviews.reviews.ui.view.CtcRatingView;

import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ReviewsScreenBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameTextBinding footer;
    @NonNull
    public final EmptyStateBinding header;
    @NonNull
    public final RatingSummaryBinding ratingSection;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearTextBinding summarySection;
    @NonNull
    public final TextView titleText;

    /** The filter and photo lists, the photo tabs and the progress bar, set by inflate. */
    public RecyclerView reviewFilterList;
    public RecyclerView photosList;
    public View viewTabs;
    public ContentLoadingProgressBar progressIndicator;

    /**
     * Arguments are positional and the main list and photo list share the RecyclerView type, so
     * inflate must pass the main list before the photo list.
     */
    public ReviewsScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull EmptyStateBinding emptyState,
                                @NonNull FrameTextBinding footer, @NonNull AppBarLayout appBar,
                                @NonNull RatingSummaryBinding ratingSection, @NonNull LinearTextBinding linearTextBinding,
                                @NonNull RecyclerView recyclerView, @NonNull ContentLoadingProgressBar listProgress,
                                @NonNull RecyclerView recyclerView2, @NonNull TextView textView,
                                @NonNull SimpleToolbar toolbar) {
        this.root = rootView;
        this.header = emptyState;
        this.footer = footer;
        this.appBar = appBar;
        this.ratingSection = ratingSection;
        this.summarySection = linearTextBinding;
        this.recyclerView = recyclerView;
        this.titleText = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    /** Inflates reviews_screen and binds its views. */
    @NonNull
    public static ReviewsScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attached, inflate returns the parent, so the next line takes the parent's last
        // child as this screen's root; that requires a non-null parent.
        View root = inflater.inflate(ca.renlerix.app.R.layout.reviews_screen, parent, attachToParent);
        if (attachToParent) root = parent.getChildAt(parent.getChildCount() - 1);
        // Each nested binding takes its root by id from inside this same tree rather than being
        // inflated separately, and each cast throws if the view under that id is of another class.
        EmptyStateBinding emptyState = new EmptyStateBinding((ConstraintLayout) root.findViewById(ca.renlerix.app.R.id.emptyState),
                root.findViewById(ca.renlerix.app.R.id.emptyList), root.findViewById(ca.renlerix.app.R.id.emptyView));
        FrameTextBinding footer = new FrameTextBinding((FrameLayout) root.findViewById(ca.renlerix.app.R.id.footer),
                root.findViewById(ca.renlerix.app.R.id.footerDivider), root.findViewById(ca.renlerix.app.R.id.footerText),
                root.findViewById(ca.renlerix.app.R.id.messageText));
        // The star views are cast explicitly to the rating view type the constructor declares; the
        // count and summary texts go last, matching the constructor's order.
        RatingSummaryBinding ratingSection = new RatingSummaryBinding((ConstraintLayout) root.findViewById(ca.renlerix.app.R.id.ratingSection),
                root.findViewById(ca.renlerix.app.R.id.ratingDivider), (CtcRatingView) root.findViewById(ca.renlerix.app.R.id.ratingStar1),
                (CtcRatingView) root.findViewById(ca.renlerix.app.R.id.ratingStar2), (CtcRatingView) root.findViewById(ca.renlerix.app.R.id.ratingStar3),
                (CtcRatingView) root.findViewById(ca.renlerix.app.R.id.ratingStar4), (CtcRatingView) root.findViewById(ca.renlerix.app.R.id.ratingStar5),
                root.findViewById(ca.renlerix.app.R.id.countText), root.findViewById(ca.renlerix.app.R.id.ratingSummaryText));
        LinearTextBinding summarySection = new LinearTextBinding((LinearLayout) root.findViewById(ca.renlerix.app.R.id.summarySection),
                root.findViewById(ca.renlerix.app.R.id.labelText));
        // Kept in a local because it is passed to the constructor and later stored in
        // progressIndicator, so both uses refer to the same view.
        ContentLoadingProgressBar listProgress = root.findViewById(ca.renlerix.app.R.id.listProgress);
        ReviewsScreenBinding binding = new ReviewsScreenBinding((CoordinatorLayout) root, emptyState, footer,
                root.findViewById(ca.renlerix.app.R.id.appBar), ratingSection, summarySection,
                root.findViewById(ca.renlerix.app.R.id.recyclerView), listProgress, root.findViewById(ca.renlerix.app.R.id.photosList),
                root.findViewById(ca.renlerix.app.R.id.titleText), root.findViewById(ca.renlerix.app.R.id.toolbar));
        // These assignments follow construction because the constructor takes no parameter for
        // these fields; photosList is looked up again on the same tree, so it yields the same view
        // passed above.
        binding.reviewFilterList = root.findViewById(ca.renlerix.app.R.id.reviewFilterList);
        binding.photosList = root.findViewById(ca.renlerix.app.R.id.photosList);
        binding.viewTabs = root.findViewById(ca.renlerix.app.R.id.viewTabs);
        binding.progressIndicator = listProgress;
        return binding;
    }
}
