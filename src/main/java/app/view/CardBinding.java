/*
 * Lets the authorization screen reach its views as fields instead of by id. The static inflate
 * builds the layout with no parent and finds three required children in a fixed order. It passes
 * them to the constructor, wrapping the offline banner in the nested WidgetBinding so that view
 * has a binding of its own. If any child is missing, construction stops with an exception, so no
 * field is left null.
 */
package app.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.renlerix.retail.authorization.R;
import ca.renlerix.retail.common.widget.OfflineModeTriangleWidget;

/**
 * Binding of the authorization activity (auth_activity_authorization): a header sized to the
 * status bar, a divider, the navigation host container and the offline banner.
 */
public final class CardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final View header;
    @NonNull
    public final View divider;
    @NonNull
    public final WidgetBinding triangleCtcWidgetLayout;

    public CardBinding(@NonNull LinearLayout root, @NonNull View header, @NonNull View divider,
            @NonNull WidgetBinding triangleCtcWidgetLayout) {
        this.root = root;
        this.header = header;
        this.divider = divider;
        this.triangleCtcWidgetLayout = triangleCtcWidgetLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no parent layout params and is
        // not attached; the caller attaches it itself.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.auth_activity_authorization, null, false);
        // The order of these ids fixes the indices used below: 0 is the header, 1 the divider and
        // 2 the offline banner.
        int[] ids = {R.id.auth_header, R.id.auth_divider, R.id.triangle_ctc_widget_layout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // Reports the missing id by its full resource name, so a layout that lacks one of
                // the views fails here rather than at a later null dereference.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The third view is cast to the banner widget; a view of another class under that id
        // throws ClassCastException at this point.
        return new CardBinding(root, views[0], views[1], new WidgetBinding((OfflineModeTriangleWidget) views[2]));
    }

    /** The offline banner at the bottom of the screen. */
    public static final class WidgetBinding implements ViewBinding {
        @NonNull
        public final OfflineModeTriangleWidget root;

        public WidgetBinding(@NonNull OfflineModeTriangleWidget root) {
            this.root = root;
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }
}
