/*
 * Holds final references to the create-profile screen's views so callers can reach them without
 * repeated lookups. Besides the constructor, the only way in is bind. It takes an already inflated
 * ConstraintLayout, resolves each child through find and wraps the eight option rows in
 * LinearTextBinding objects. Lookups fail fast: a missing ID throws NullPointerException naming
 * the resource, so a binding either holds every view or is never built. The object keeps no other
 * state, and getRoot hands back the same root view it was given.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class AddressFormBinding implements ViewBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final CtcTextInputEditText firstInput;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CtcTextInputEditText fourthInput;
    @NonNull
    public final CtcTextInputEditText fifthInput;
    @NonNull
    public final CtcTextInputEditText sixthInput;
    @NonNull
    public final Spinner spinner;
    /**
     * Declared first among the option rows but filled from create_profile_option_8. The rows map
     * one to one, linearText1 from option 1 through linearText8 from option 8.
     */
    @NonNull
    public final LinearTextBinding linearText8;
    @NonNull
    public final LinearTextBinding linearText1;
    @NonNull
    public final LinearTextBinding linearText2;
    @NonNull
    public final LinearTextBinding linearText3;
    @NonNull
    public final LinearTextBinding linearText4;
    @NonNull
    public final LinearTextBinding linearText5;
    @NonNull
    public final LinearTextBinding linearText6;
    @NonNull
    public final LinearTextBinding linearText7;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final CtcTextInputEditText secondInput;
    @NonNull
    public final CtcTextInputEditText seventhInput;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SimplifiedRegistrationCenteredToolbar toolbar;
    @NonNull
    public final CtcTextInputEditText thirdInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CtcTextInputEditText eighthInput;

    /**
     * The parameters come in a different order from the fields, and several share a type, so a
     * swapped argument still compiles. As bind passes them, firstInput is the street field,
     * secondInput birth year, thirdInput city, fourthInput card number, fifthInput first name,
     * sixthInput last name, seventhInput phone and eighthInput postal code. firstButton is
     * continue, secondButton is skip, and imageView is the info view.
     */
    public AddressFormBinding(@NonNull ConstraintLayout rootView, @NonNull CtcTextInputEditText firstInput, @NonNull CtcTextInputEditText secondInput, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull CtcTextInputEditText thirdInput, @NonNull FrameLayout frameLayout, @NonNull CtcTextInputEditText fourthInput, @NonNull LinearTextBinding linearText1, @NonNull LinearTextBinding linearText2, @NonNull LinearTextBinding linearText3, @NonNull LinearTextBinding linearText4, @NonNull LinearTextBinding linearText5, @NonNull LinearTextBinding linearText6, @NonNull LinearTextBinding linearText7, @NonNull LinearTextBinding linearText8, @NonNull CtcTextInputEditText fifthInput, @NonNull ImageView imageView, @NonNull CtcTextInputEditText sixthInput, @NonNull CtcTextInputEditText seventhInput, @NonNull CtcTextInputEditText eighthInput, @NonNull Spinner spinner, @NonNull SimplifiedRegistrationCenteredToolbar toolbar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdInput = thirdInput;
        this.frameLayout = frameLayout;
        this.fourthInput = fourthInput;
        this.linearText1 = linearText1;
        this.linearText2 = linearText2;
        this.linearText3 = linearText3;
        this.linearText4 = linearText4;
        this.linearText5 = linearText5;
        this.linearText6 = linearText6;
        this.linearText7 = linearText7;
        this.linearText8 = linearText8;
        this.fifthInput = fifthInput;
        this.imageView = imageView;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.eighthInput = eighthInput;
        this.spinner = spinner;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /** Binds the create-profile form (fragment_create_profile). */
    @NonNull
    public static AddressFormBinding bind(@NonNull View view) {
        // The root must itself be a ConstraintLayout or the cast throws ClassCastException.
        // Arguments are resolved left to right, so the first missing ID stops the whole bind with
        // its exception.
        return new AddressFormBinding((ConstraintLayout) view, find(view, R.id.create_profile_street), find(view, R.id.create_profile_birth_year),
                find(view, R.id.create_profile_continue), find(view, R.id.create_profile_skip), find(view, R.id.create_profile_city),
                find(view, R.id.create_profile_card_container), find(view, R.id.create_profile_card_number),
                LinearTextBinding.inflate(find(view, R.id.create_profile_option_1)), LinearTextBinding.inflate(find(view, R.id.create_profile_option_2)),
                LinearTextBinding.inflate(find(view, R.id.create_profile_option_3)), LinearTextBinding.inflate(find(view, R.id.create_profile_option_4)),
                LinearTextBinding.inflate(find(view, R.id.create_profile_option_5)), LinearTextBinding.inflate(find(view, R.id.create_profile_option_6)),
                LinearTextBinding.inflate(find(view, R.id.create_profile_option_7)), LinearTextBinding.inflate(find(view, R.id.create_profile_option_8)),
                find(view, R.id.create_profile_first_name), find(view, R.id.create_profile_info), find(view, R.id.create_profile_last_name),
                find(view, R.id.create_profile_phone), find(view, R.id.create_profile_postal_code), find(view, R.id.create_profile_province),
                find(view, R.id.create_profile_toolbar), find(view, R.id.create_profile_title));
    }

    /**
     * The unchecked cast is erased inside this method. A view whose real type differs from the
     * matching constructor parameter therefore raises ClassCastException at the call in bind, not
     * here.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, int id) {
        View found = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // getResourceName turns the numeric ID back into its full package:type/name form, so a
            // missing street field reports the complete create_profile_street resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return (V) found;
    }
}
