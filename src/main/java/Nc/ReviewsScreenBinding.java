package Nc;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.presentation.widget.SimpleToolbar;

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
    /**
     * Set from the TextView argument; toolbar and listProgress are not kept.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Two RecyclerView arguments share a type and the field takes the first, so swapping them
     * still compiles but binds the wrong list. The emptyState binding becomes header.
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

    /**
     * Returns the CoordinatorLayout passed first, never a nested binding's root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
