/*
 * Looks up each view of the form once, in the constructor, by searching under the given root for
 * its ID. A missing ID stops construction with a NullPointerException that names the resource, so
 * every field of a finished binding holds a view. bind() only calls the constructor, and getRoot()
 * returns the view that was passed in.
 */
package loginform;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.renlerix.app.R;

import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;

/** Binding of the sign-in form (layout login_form) that the triangle sign-in screen includes. */
public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /** The email field and the password field. */
    public final CtcTextInputEditText secondInputField;
    public final CtcTextInputEditText inputField;
    /** Remember me and biometric sign-in. */
    public final SwitchCompat secondToggleSwitch;
    public final SwitchCompat toggleSwitch;
    public final LinearLayout errorLayout;
    public final TextView errorText;
    public final Button button;
    public final View groupContainer;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView captionText;

    /**
     * Lookups run in field order, and the first missing ID ends construction, so no partly filled
     * binding is ever returned.
     */
    public LoginFormBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.secondInputField = find(rootView, R.id.second_input_field);
        this.inputField = find(rootView, R.id.input_field);
        this.secondToggleSwitch = find(rootView, R.id.second_toggle_switch);
        this.toggleSwitch = find(rootView, R.id.toggle_switch);
        this.errorLayout = find(rootView, R.id.error_layout);
        this.errorText = find(rootView, R.id.error_text);
        this.button = find(rootView, R.id.button);
        this.groupContainer = find(rootView, R.id.group_container);
        this.titleText = find(rootView, R.id.title_text);
        this.valueText = find(rootView, R.id.value_text);
        this.labelText = find(rootView, R.id.label_text);
        this.captionText = find(rootView, R.id.caption_text);
    }

    /**
     * T is inferred from the field the result is assigned to, so a view found under an ID whose
     * class differs from that field's type fails with a ClassCastException at the assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the package:type/entry form of the ID, so the message shows
            // which layout entry is missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View view) {
        return new LoginFormBinding(view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
