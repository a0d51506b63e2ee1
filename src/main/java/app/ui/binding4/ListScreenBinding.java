/*
 * Holds a screen on a LinearLayout root: a toolbar, an action button, two dividers, a RecyclerView
 * and three text views. bind takes a root that is already inflated and finds each child by a
 * details_* id, so the caller owns inflation. Each found view goes straight into the constructor
 * in parameter order.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * divider and bottomDivider are both plain View, so only position keeps them apart.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final View bottomDivider;

    public ListScreenBinding(
        @NonNull LinearLayout root,
        @NonNull MainScreenCenteredToolbar toolbar,
        @NonNull AppCompatButton actionButton,
        @NonNull View divider,
        @NonNull RecyclerView recyclerView,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView detailText,
        @NonNull View bottomDivider) {
        this.root = root;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.bottomDivider = bottomDivider;
    }

    /** The transaction details screen's views (layout fragment_transaction_details). */
    @NonNull
    public static ListScreenBinding bind(@NonNull View view) {
        // The generic findViewById lets Java infer each argument's type from the constructor, so a
        // view of another class throws ClassCastException here; lookup order sets the mapping:
        // details_amount feeds titleText, details_date subtitleText and details_merchant
        // detailText.
        return new ListScreenBinding((LinearLayout) view, view.findViewById(ca.renlerix.retail.common.R.id.details_toolbar),
                view.findViewById(ca.renlerix.retail.common.R.id.details_button), view.findViewById(ca.renlerix.retail.common.R.id.details_divider),
                view.findViewById(ca.renlerix.retail.common.R.id.details_list), view.findViewById(ca.renlerix.retail.common.R.id.details_amount),
                view.findViewById(ca.renlerix.retail.common.R.id.details_date), view.findViewById(ca.renlerix.retail.common.R.id.details_merchant),
                view.findViewById(ca.renlerix.retail.common.R.id.details_bottom_divider));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
