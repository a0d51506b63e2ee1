/*
 * View binding for a screen whose root LinearLayout holds a toolbar, a NestedScrollView, a
 * RecyclerView list and a header. inflate builds the whole tree, finds each view by id and wraps
 * the header in its own PagerLayoutBinding. The header's pager and side panels are therefore
 * reached through the header field, not directly.
 */
package app.layout.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.R;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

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
     * Parameter order is root, toolbar, list, header, scroll; inflate passes its lookups in this
     * same order.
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

    /** Inflates the benefits screen: toolbar, then a scroll with the pager header and the partner list. */
    @NonNull
    public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params, while the
        // view is added by hand below only when asked.
        View view = inflater.inflate(R.layout.fragment_benefits, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // The header must be a ConstraintLayout; its pager and panels are looked up under it, not
        // under the whole view.
        ConstraintLayout header = view.findViewById(R.id.header);
        PagerLayoutBinding headerBinding = new PagerLayoutBinding(header, header.findViewById(R.id.left_panel),
                header.findViewById(R.id.right_panel), (ViewPager) header.findViewById(R.id.pager));
        // The cast requires the inflated root to be a LinearLayout, or it throws
        // ClassCastException.
        return new HomeLayoutBinding((LinearLayout) view, view.findViewById(R.id.toolbar), view.findViewById(R.id.list),
                headerBinding, view.findViewById(R.id.scroll));
    }
}
