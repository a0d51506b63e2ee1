/*
 * Holds a LinearLayout root, a nested ListHeaderBinding, a RecyclerView and a toolbar. bind takes
 * an inflated root, hands the plan_header view to ListHeaderBinding.bind so the nested binding
 * exists first, then finds the plan list and toolbar and passes all of them to the constructor.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ListToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * A nested binding rather than a view; the header's children are reached through it.
     */
    @NonNull
    public final ListHeaderBinding headerBinding;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    public ListToolbarBinding(
        @NonNull LinearLayout root,
        @NonNull ListHeaderBinding headerBinding,
        @NonNull RecyclerView recyclerView,
        @NonNull MainScreenCenteredToolbar toolbar) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /** The equal-payment screen (layout fragment_equal_payment). */
    @NonNull
    public static ListToolbarBinding bind(@NonNull View view) {
        // Only the outer root is cast explicitly; the list and toolbar lookups rely on generic
        // inference and throw ClassCastException if those ids name other view classes.
        return new ListToolbarBinding((LinearLayout) view, ListHeaderBinding.bind(view.findViewById(ca.renlerix.retail.common.R.id.plan_header)),
                view.findViewById(ca.renlerix.retail.common.R.id.plan_list), view.findViewById(ca.renlerix.retail.common.R.id.plan_toolbar));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
