/*
 * Holds references to the views of a balance widget layout: an outer and an inner
 * ConstraintLayout, a balance progress widget, a title, an image and a button. Instances are built
 * by passing already-located views to the constructor, and getRoot returns the outer
 * ConstraintLayout so the whole layout can be attached as one view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.loyalty.widget.TriangleBalanceProgressWidget;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class BalanceWidgetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TriangleBalanceProgressWidget balanceWidget;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final CttButton button;

    /**
     * The first ConstraintLayout argument is the root that getRoot returns, and the fourth is the
     * inner container.
     */
    public BalanceWidgetBinding(@NonNull ConstraintLayout root,
            @NonNull TriangleBalanceProgressWidget triangleBalanceProgressWidget,
            @NonNull TextView textView, @NonNull ConstraintLayout container,
            @NonNull ImageView imageView,
            @NonNull CttButton cttButton) {
        this.root = root;
        this.balanceWidget = triangleBalanceProgressWidget;
        this.title = textView;
        this.container = container;
        this.image = imageView;
        this.button = cttButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
