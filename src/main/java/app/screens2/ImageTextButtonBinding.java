/*
 * Holds final references to a root ConstraintLayout and the label, icon and button inside it.
 * Instances are built only through the constructor, which stores the views unchanged, and getRoot
 * returns the root for the ViewBinding contract.
 */
package app.screens2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ImageTextButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CttButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * Parameters run label, icon, button, unlike the field order, so callers must pass the label
     * before the icon and the button.
     */
    public ImageTextButtonBinding(@NonNull final ConstraintLayout root,
                                  @NonNull final TextView label,
                                  @NonNull final ImageView icon,
                                  @NonNull final CttButton button) {
        this.root = root;
        this.label = label;
        this.icon = icon;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
