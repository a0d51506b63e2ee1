/*
 * Holds direct references to the views of a card row with an icon, a divider, an action button and
 * a title, so callers reach them without repeated lookups. It has no inflate or bind method, so
 * whoever builds it supplies all five views, and getRoot hands back the ConstraintLayout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButtonNew;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CardButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View divider;

    @NonNull
    public final CttButtonNew actionButton;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the arguments as given, in the order root, icon, divider, button, title.
     */
    public CardButtonBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull View divider, @NonNull CttButtonNew actionButton, @NonNull TextView titleText) {
        this.root = root;
        this.icon = icon;
        this.divider = divider;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
