/*
 * Inflates a list-item layout and binds its LinearLayout root, primary and secondary TextViews, an
 * action LinearLayout and a divider. inflate looks up the four children one by one, each only
 * after the previous one was found, and throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ListItemBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final TextView primaryTextView;
    @NonNull public final TextView secondaryTextView;
    @NonNull public final LinearLayout actionContainer;
    @NonNull public final View dividerView;

    public ListItemBinding(@NonNull LinearLayout root, @NonNull TextView primaryTextView, @NonNull TextView secondaryTextView, @NonNull LinearLayout actionContainer, @NonNull View dividerView) {
        this.root = root;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.actionContainer = actionContainer;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // Inflated with attachToRoot false, so viewGroup only supplies layout parameters and the
        // caller must add the root itself.
        View view = layoutInflater.inflate(2131558505, viewGroup, false);
        // id of the view checked last, reported if it is missing
        int id = 2131363275;
        TextView primaryTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363275);
        if (primaryTextView != null) {
            // The root is cast only once the first child is found, so a layout without the primary
            // TextView fails with the missing-view error, not a ClassCastException.
            LinearLayout root = (LinearLayout) view;
            // Each id is written before its lookup, so when a lookup returns null, control falls
            // out of the nested ifs with id naming that view.
            id = 2131363790;
            TextView secondaryTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363790);
            if (secondaryTextView != null) {
                id = 2131363846;
                LinearLayout actionContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131363846);
                if (actionContainer != null) {
                    id = 2131364065;
                    View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131364065);
                    if (dividerView != null) {
                        return new ListItemBinding(root, primaryTextView, secondaryTextView, actionContainer, dividerView);
                    }
                }
            }
        }
        // Trace: if only the action container is missing, id holds the third id, getResourceName
        // turns it into its resource name, and the message reads "Missing required view with ID: "
        // followed by that name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
