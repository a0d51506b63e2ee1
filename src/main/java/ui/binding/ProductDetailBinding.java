/*
 * Inflates the product_detail layout and binds its root plus seven child views. inflate first
 * checks that eleven children exist, one after another. The arrow, header,
 * txt_qualified_for_free_delivery and warranty views must be present but are not kept. Any absent
 * child ends the chain with a NullPointerException carrying its resource name, so a returned
 * binding always has all eight fields filled.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class ProductDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView chevron;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView label;

    public ProductDetailBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull TextView subtitle, @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull ImageView chevron, @NonNull TextView price, @NonNull TextView label) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
        this.icon = icon;
        this.chevron = chevron;
        this.price = price;
        this.label = label;
    }

    @NonNull
    public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so the caller must attach getRoot() to the parent itself.
        View inflate = inflater.inflate(R.layout.product_detail, parent, false);
        // id always holds the ID being checked, so the exception below names the first missing
        // view.
        int id = R.id.arrow;
        // The arrow view is only checked for presence, so removing it from the layout breaks
        // inflation even though no field holds it.
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.arrow)) != null) {
            id = 2131363852;
            TextView title = (TextView) ViewBindings.findChildViewById(inflate, 2131363852);
            if (title != null) {
                id = 2131363854;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(inflate, 2131363854);
                if (subtitle != null) {
                    // For example, if container is absent, id is R.id.container when the throw
                    // runs, and the message names container even when later views are missing too.
                    id = R.id.container;
                    ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.container);
                    if (container != null) {
                        id = R.id.header;
                        // The header view is checked only for presence, the same as arrow, and is
                        // not stored.
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.header)) != null) {
                            id = R.id.icon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
                            if (icon != null) {
                                id = R.id.chevron;
                                ImageView chevron = (ImageView) ViewBindings.findChildViewById(inflate, R.id.chevron);
                                if (chevron != null) {
                                    id = R.id.price;
                                    TextView price = (TextView) ViewBindings.findChildViewById(inflate, R.id.price);
                                    if (price != null) {
                                        id = R.id.label;
                                        TextView label = (TextView) ViewBindings.findChildViewById(inflate, R.id.label);
                                        if (label != null) {
                                            id = R.id.txt_qualified_for_free_delivery;
                                            // These last two lookups are presence checks only, so
                                            // the layout must still hold both views for inflation
                                            // to succeed.
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.txt_qualified_for_free_delivery)) != null) {
                                                id = R.id.warranty;
                                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.warranty)) != null) {
                                                    // The root must be a ConstraintLayout, or this cast
                                                    // throws ClassCastException.
                                                    return new ProductDetailBinding((ConstraintLayout) inflate, title, subtitle, container, icon, chevron, price, label);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
