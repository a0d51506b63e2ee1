/*
 * Inflates the one-time-code form and binds its six digit slots, each wrapped in a
 * NumberFieldBinding, along with the container, icon and title. inflate first builds the view
 * tree, then hands each slot to NumberFieldBinding.bind, which throws if a slot lacks its edit
 * text, and finally passes everything to the constructor. getRoot returns the outer
 * ConstraintLayout.
 */
package app.ui.forms;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.authorization.R;

@Instrumented
public final class FormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NumberFieldBinding firstForm;

    @NonNull
    public final NumberFieldBinding secondForm;

    @NonNull
    public final NumberFieldBinding thirdForm;

    @NonNull
    public final NumberFieldBinding fourthForm;

    @NonNull
    public final NumberFieldBinding fifthForm;

    @NonNull
    public final NumberFieldBinding sixthForm;

    public FormBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView titleText,
                        @NonNull NumberFieldBinding firstForm, @NonNull NumberFieldBinding secondForm, @NonNull NumberFieldBinding thirdForm,
                        @NonNull NumberFieldBinding fourthForm, @NonNull NumberFieldBinding fifthForm, @NonNull NumberFieldBinding sixthForm) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.firstForm = firstForm;
        this.secondForm = secondForm;
        this.thirdForm = thirdForm;
        this.fourthForm = fourthForm;
        this.fifthForm = fifthForm;
        this.sixthForm = sixthForm;
    }

    /** Inflates auth_otp_form, the six one-digit fields of the one-time code, into parent. */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.auth_otp_form, parent, false);
        // Inflation itself never attaches; the view joins parent only in this explicit step, when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        ConstraintLayout root = (ConstraintLayout) view;
        // Array position decides the slot: index 0 holds otp_field_1 and becomes firstForm, and
        // index 5 holds otp_field_6 and becomes sixthForm.
        int[] fields = {R.id.otp_field_1, R.id.otp_field_2, R.id.otp_field_3, R.id.otp_field_4, R.id.otp_field_5, R.id.otp_field_6};
        NumberFieldBinding[] forms = new NumberFieldBinding[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // Each slot view must be a LinearLayout containing the edit text that
            // NumberFieldBinding expects; otherwise bind throws, and the whole inflate fails.
            forms[i] = NumberFieldBinding.bind(root.findViewById(fields[i]));
        }
        // The forms array has exactly six entries, one per field id, so indices 0 to 5 always
        // exist.
        return new FormBinding(root, root.findViewById(R.id.otp_container), root.findViewById(R.id.otp_icon),
                root.findViewById(R.id.otp_title), forms[0], forms[1], forms[2], forms[3], forms[4], forms[5]);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
