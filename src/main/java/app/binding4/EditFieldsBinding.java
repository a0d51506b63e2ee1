/*
 * Gathers the views of a password entry field into one ViewBinding: the root LinearLayout, the
 * text input and its layout, an error row with its text, a RecyclerView of requirements, a title,
 * and a visibility toggle text. The static bind looks up each child by id under the given root and
 * passes them to the constructor. After that, getRoot returns the same root.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;
import ca.renlerix.retail.simplifiedregistration.R;
import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding of widget_simplified_onboarding_password_with_validity, the password field with its
 * requirement list, error row and visibility toggle.
 */
@Instrumented
public final class EditFieldsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout errorPassword;

    @NonNull
    public final CtcTextInputEditText editFieldPasswordEdittext;

    @NonNull
    public final CtcTextInputLayout editFieldPasswordLayout;

    @NonNull
    public final TextView textInputError;

    @NonNull
    public final RecyclerView passwordValidationRequirements;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView passwordVisibleTextView;

    /**
     * Takes views that have already been found and stores them as given, with no lookup or check
     * of its own.
     */
    public EditFieldsBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout errorPassword,
            @NonNull CtcTextInputEditText editFieldPasswordEdittext,
            @NonNull CtcTextInputLayout editFieldPasswordLayout,
            @NonNull TextView textInputError,
            @NonNull RecyclerView passwordValidationRequirements,
            @NonNull TextView titleText,
            @NonNull TextView passwordVisibleTextView) {
        this.root = root;
        this.errorPassword = errorPassword;
        this.editFieldPasswordEdittext = editFieldPasswordEdittext;
        this.editFieldPasswordLayout = editFieldPasswordLayout;
        this.textInputError = textInputError;
        this.passwordValidationRequirements = passwordValidationRequirements;
        this.titleText = titleText;
        this.passwordVisibleTextView = passwordVisibleTextView;
    }

    @NonNull
    public static EditFieldsBinding bind(@NonNull View v) {
        // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
        // Each child comes from plain findViewById and nothing here checks the result, so the
        // caller must pass a layout that holds every one of these ids. A view found under an id
        // must also match the type of the field it fills.
        return new EditFieldsBinding((LinearLayout) v, v.findViewById(R.id.error_password), v.findViewById(R.id.edit_field_password_edittext),
                v.findViewById(R.id.edit_field_password_layout), v.findViewById(R.id.text_input_error),
                v.findViewById(R.id.password_validation_requirements), v.findViewById(R.id.title_text), v.findViewById(R.id.password_visible_text_view));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
