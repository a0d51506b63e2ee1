/*
 * Holds typed references to the views of a settings form on a ConstraintLayout root: a toolbar, a
 * title, a country spinner, several text inputs with their labels or inline error views, a helper
 * text and a save button. The constructor only stores the views it receives, and getRoot returns
 * the root layout. Inputs are grouped only by field name, so pairing each input with its error
 * view depends on the caller passing the right view in each slot.
 */
package layout.forms;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.CttTextInputLayout;
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ProfileSettingsLayoutBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatSpinner countrySpinner;

    @NonNull
    public final CttTextInputEditText cityInput;

    @NonNull
    public final CttTextInputEditText firstInput;

    @NonNull
    public final CttTextInputLayout firstInputLayout;

    @NonNull
    public final GenericInlineErrorLayout firstErrorLayout;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final CttTextInputEditText secondInput;

    @NonNull
    public final CttTextInputLayout secondInputLayout;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final GenericInlineErrorLayout fourthErrorLayout;

    @NonNull
    public final TextView helperText;

    /**
     * The first group has an input layout, an error view and a label. This third input has an
     * error view (thirdErrorLayout) but no CttTextInputLayout field. The second input has the
     * reverse: an input layout but no error view.
     */
    @NonNull
    public final CttTextInputEditText thirdInput;

    @NonNull
    public final GenericInlineErrorLayout thirdErrorLayout;

    @NonNull
    public final CttCenteredBackClickListenerToolbar toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CttTextInputEditText postalCodeInput;

    @NonNull
    public final GenericInlineErrorLayout postalCodeErrorLayout;

    /**
     * Parameter order differs from field order, and several types repeat (five
     * CttTextInputEditText, four GenericInlineErrorLayout, four TextView). Swapping two arguments
     * of the same type compiles but binds the wrong view.
     */
    public ProfileSettingsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button saveButton, @NonNull TextView titleText, @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull CttTextInputLayout firstInputLayout, @NonNull CttTextInputEditText firstInput, @NonNull GenericInlineErrorLayout firstErrorLayout, @NonNull CttTextInputLayout secondInputLayout, @NonNull CttTextInputEditText secondInput, @NonNull CttTextInputEditText thirdInput, @NonNull GenericInlineErrorLayout thirdErrorLayout, @NonNull GenericInlineErrorLayout fourthErrorLayout, @NonNull AppCompatSpinner countrySpinner, @NonNull CttTextInputEditText postalCodeInput, @NonNull GenericInlineErrorLayout postalCodeErrorLayout, @NonNull TextView helperText, @NonNull CttTextInputEditText cityInput, @NonNull CttCenteredBackClickListenerToolbar toolbar) {
        this.rootLayout = rootView;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstInputLayout = firstInputLayout;
        this.firstInput = firstInput;
        this.firstErrorLayout = firstErrorLayout;
        this.secondInputLayout = secondInputLayout;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.thirdErrorLayout = thirdErrorLayout;
        this.fourthErrorLayout = fourthErrorLayout;
        this.countrySpinner = countrySpinner;
        this.postalCodeInput = postalCodeInput;
        this.postalCodeErrorLayout = postalCodeErrorLayout;
        this.helperText = helperText;
        this.cityInput = cityInput;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout passed as rootView, unchanged.
        return this.rootLayout;
    }
}
