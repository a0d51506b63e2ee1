/*
 * Holds the views of a two-button panel: a ConstraintLayout root, a left and a right
 * MaterialButton, and a divider. It only stores views that RegistrationFormBinding.bind has
 * already found and checked, and getRoot hands back the root to meet the ViewBinding contract.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ButtonPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton leftButton;

    @NonNull
    public final MaterialButton rightButton;

    @NonNull
    public final View divider;

    public ButtonPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton leftButton,
            @NonNull MaterialButton rightButton,
            @NonNull View divider) {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
