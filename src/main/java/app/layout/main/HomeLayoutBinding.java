package app.layout.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Home screen binding. The header is a nested PagerLayoutBinding, not a view, so reach its views
 * through header.
 */
@Instrumented
public final class HomeLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final PagerLayoutBinding header;

    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * The argument order is root, toolbar, list, header, scroll, which differs from the field
     * order. Callers must follow this order.
     */
    public HomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull MainScreenCenteredToolbar toolbar,
            @NonNull RecyclerView list, @NonNull PagerLayoutBinding header,
            @NonNull NestedScrollView scroll) {
        this.rootView = rootView;
        this.list = list;
        this.scroll = scroll;
        this.header = header;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
