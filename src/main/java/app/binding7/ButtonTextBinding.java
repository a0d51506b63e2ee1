/*
 * Gives typed access to a ConstraintLayout root, its CttButton and its error TextView. bind fills
 * the fields from an inflated view, and getRoot returns that same root.
 */
package app.binding7;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;

import ca.renlerix.app.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ButtonTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CttButton viewBankLocationButton;

    @NonNull
    public final TextView errorText;

    public ButtonTextBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final CttButton viewBankLocationButton,
            @NonNull final TextView errorText
    ) {
        this.root = root;
        this.viewBankLocationButton = viewBankLocationButton;
        this.errorText = errorText;
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View view) {
        // The view passed in is itself cast to ConstraintLayout, so it must be the layout root or
        // a ClassCastException is thrown. The button and the text are found under it by
        // R.id.button and R.id.text.
        return new ButtonTextBinding((ConstraintLayout) view, view.findViewById(R.id.button), view.findViewById(R.id.text));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
