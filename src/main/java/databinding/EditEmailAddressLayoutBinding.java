/*
 * Inflates the edit e-mail layout and finds its views: the inputs with their error views, the card
 * and its toggle, the checkbox with its error view, the submit button, the helper text and the
 * loader. The constructor is private, so only inflate can build the binding. The constructor looks
 * up every view once under the given root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;
import ca.renlerix.retail.common.GenericErrorLayoutColor;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;
import ca.renlerix.retail.common.widget.CttTextInputEditText;

/** The edit e-mail screen (layout edit_email_address_layout). */
public final class EditEmailAddressLayoutBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final CttCenteredBackClickListenerToolbar toolbar;
    @NonNull
    public final CttTextInputEditText emailInput;
    @NonNull
    public final GenericErrorLayoutColor emailError;
    @NonNull
    public final CttTextInputEditText nameInput;
    @NonNull
    public final GenericErrorLayoutColor nameError;
    @NonNull
    public final View card;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final GenericErrorLayoutColor checkboxError;
    @NonNull
    public final CttButton submitButton;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final View loader;

    /**
     * Each id is looked up under root. An id missing from the layout leaves its field null despite
     * NonNull. A view of another type fails the implied cast with ClassCastException.
     */
    private EditEmailAddressLayoutBinding(@NonNull View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        emailInput = root.findViewById(R.id.email_input);
        emailError = root.findViewById(R.id.email_error);
        nameInput = root.findViewById(R.id.name_input);
        nameError = root.findViewById(R.id.name_error);
        card = root.findViewById(R.id.card);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        toggle = root.findViewById(R.id.toggle);
        statusText = root.findViewById(R.id.status_text);
        checkbox = root.findViewById(R.id.checkbox);
        checkboxError = root.findViewById(R.id.checkbox_error);
        submitButton = root.findViewById(R.id.submit_button);
        helperText = root.findViewById(R.id.helper_text);
        loader = root.findViewById(R.id.loader);
    }

    @NonNull
    public static EditEmailAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so root is the inflated view
        // itself, not the parent. A given parent still supplies the layout params.
        View root = inflater.inflate(R.layout.edit_email_address_layout, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new EditEmailAddressLayoutBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
