/*
 * Holds the views of the password reset input layout, looked up by id under one root view. bind
 * finds seven children in a fixed order, stops with a NullPointerException at the first id that
 * has no view, and then casts each found view by its array slot into the constructor. The ids
 * array order and the casts in bind must match. getRoot hands back the root view given to bind.
 */
package app.password.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.renlerix.retail.authorization.R;
import ca.renlerix.retail.authorization.core.password_component.CtcPasswordInputWithTextComponent;

/** Binding of fragment_username_reset_input: the new password, its confirmation and the submit button. */
public final class PasswordInputBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final CtcPasswordInputWithTextComponent passwordInput;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final View inputErrorLayout;
    @NonNull
    public final View confirmPasswordInput;
    @NonNull
    public final EditText secondInputText;
    @NonNull
    public final View secondErrorLayout;
    @NonNull
    public final Button submitButton;

    /**
     * Stores the views as given and does no checks of its own; bind is the path that verifies they
     * exist.
     */
    public PasswordInputBinding(@NonNull View rootView, @NonNull CtcPasswordInputWithTextComponent passwordInput,
            @NonNull EditText inputText, @NonNull View inputErrorLayout, @NonNull View confirmPasswordInput,
            @NonNull EditText secondInputText, @NonNull View secondErrorLayout, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.inputText = inputText;
        this.inputErrorLayout = inputErrorLayout;
        this.confirmPasswordInput = confirmPasswordInput;
        this.secondInputText = secondInputText;
        this.secondErrorLayout = secondErrorLayout;
        this.submitButton = submitButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordInputBinding bind(@NonNull View rootView) {
        // The order here sets each view's slot: 0 is the password component, 1 and 4 are the
        // EditTexts, and 6 is the Button. Reordering these ids without changing the casts below
        // breaks the binding.
        int[] ids = {R.id.password_input, R.id.input_text, R.id.input_error_layout, R.id.confirm_password_input,
                R.id.second_input_text, R.id.second_error_layout, R.id.submit_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches only under rootView.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message carries the id's full resource name, so a missing view is named in
                // the error.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast throws ClassCastException if the layout puts a view of another type at that
        // id.
        return new PasswordInputBinding(rootView, (CtcPasswordInputWithTextComponent) views[0], (EditText) views[1], views[2],
                views[3], (EditText) views[4], views[5], (Button) views[6]);
    }
}
