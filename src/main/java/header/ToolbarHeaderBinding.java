/*
 * View binding for an included header layout. bind() looks up the toolbar child by its resource ID
 * and wraps it together with the root, which must be a ViewGroup. A missing toolbar fails at bind
 * time rather than later.
 */
package header;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** The included toolbar header of a screen: its root and the toolbar inside it. */
public final class ToolbarHeaderBinding implements ViewBinding {
    @NonNull public final ViewGroup rootView;
    @NonNull public final View toolbar;

    private ToolbarHeaderBinding(@NonNull ViewGroup rootView, @NonNull View toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarHeaderBinding bind(@NonNull View rootView) {
        View toolbar = ViewBindings.findChildViewById(rootView, 2131364252);
        if (toolbar == null) {
            // The message names the missing view by the resource name resolved from the same ID.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131364252)));
        }
        // The cast throws ClassCastException when the given root is not a ViewGroup.
        return new ToolbarHeaderBinding((ViewGroup) rootView, toolbar);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
