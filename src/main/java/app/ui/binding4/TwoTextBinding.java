/*
 * Holds two TextViews, root and titleText; getRoot returns root, and since a TextView has no
 * children, titleText cannot sit inside it.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView titleText;

    public TwoTextBinding(
        @NonNull TextView root,
        @NonNull TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
