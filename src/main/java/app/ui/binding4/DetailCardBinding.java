/*
 * Keeps the CardView root, a title and a subtitle TextView and an inner ConstraintLayout of a
 * detail card. It is built by passing those views in, and getRoot returns the CardView.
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
public final class DetailCardBinding implements ViewBinding {
    @NonNull public final CardView rootView;
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;
    @NonNull public final ConstraintLayout contentLayout;

    /**
     * Stores each view as given, with no lookup or null check here.
     */
    public DetailCardBinding(@NonNull CardView rootView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
