/*
 * Binds a row layout that is already inflated. bind looks up each required child under the given
 * view in a fixed order. It then either returns a binding holding the two side containers, title,
 * subtitle, icon and badge, or throws when a child is absent. bind also requires top_space and
 * wrapper children to be present.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class RowsBinding implements ViewBinding {
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayoutCompat leftContainer;
    @NonNull
    public final LinearLayoutCompat rightContainer;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Several parameters share a type, so the caller must pass views in the listed order; iconView
     * receives the image found under icon_view.
     */
    public RowsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayoutCompat leftContainer, @NonNull LinearLayoutCompat rightContainer, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ImageView imageView, @NonNull TextView badgeView) {
        this.root = constraintLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = imageView;
        this.badgeView = badgeView;
    }

    /**
     * The root is cast to ConstraintLayout only after every child lookup succeeds, so a wrong root
     * type surfaces as ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static RowsBinding bind(@NonNull View view) {
        // id always holds the ID being looked up, so the exception below names the first missing
        // view.
        int id = R.id.left_container;
        // ViewBindings.findChildViewById searches the descendants of view for the ID and returns
        // null when none matches; each null falls through to the throw at the end.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.left_container);
        if (linearLayoutCompat != null) {
            id = R.id.right_container;
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.right_container);
            if (linearLayoutCompat2 != null) {
                id = R.id.title_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_view);
                if (textView != null) {
                    // For top_space and wrapper, id is set only after the lookup fails, in the
                    // else branches below, so those branches must stay for the error message to
                    // name the right view.
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.top_space);
                    if (imageView != null) {
                        LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.wrapper);
                        if (linearLayoutCompat3 != null) {
                            id = R.id.subtitle_view;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_view);
                            if (textView2 != null) {
                                id = R.id.icon_view;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_view);
                                if (imageView2 != null) {
                                    // Example: if every child exists except badge_view, id holds
                                    // badge_view when that lookup returns null, and the message
                                    // names that resource.
                                    id = R.id.badge_view;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.badge_view);
                                    if (textView3 != null) {
                                        return new RowsBinding((ConstraintLayout) view, linearLayoutCompat, linearLayoutCompat2, textView, textView2, imageView2, textView3);
                                    }
                                }
                            }
                        } else {
                            id = R.id.wrapper;
                        }
                    } else {
                        id = R.id.top_space;
                    }
                }
            }
        }
        // Reached when any lookup returns null. The message uses the resource name of the ID held
        // in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
