/*
 * Keeps a summary card's CardView root, its title TextView and an inner ConstraintLayout, all
 * passed in at construction; getRoot returns the CardView.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SummaryCardBinding implements ViewBinding {
    @NonNull public final CardView rootView;
    @NonNull public final TextView titleView;
    @NonNull public final ConstraintLayout contentLayout;

    /**
     * Stores the three views as given, with no lookup or null check.
     */
    public SummaryCardBinding(@NonNull CardView rootView, @NonNull TextView titleView, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
