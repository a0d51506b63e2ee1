/*
 * View binding for a scrolling form. It keeps references to a ScrollView root, six text inputs, a
 * prefix input, a spinner, two FooterBinding instances, heading and label texts and a continue
 * button. Nothing here inflates or finds views; the constructor stores what it is given and
 * getRoot returns the ScrollView.
 */
package estatement.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.screens.FooterBinding;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttPrefixInputField;
import ca.renlerix.retail.common.widget.CttTextInputEditText;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FormBinding implements ViewBinding {
    @NonNull
    public final CttButton continueButton;
    /**
     * dropdownInput and pickerInput share the FooterBinding type, so only the constructor slot
     * each one fills tells them apart.
     */
    @NonNull
    public final FooterBinding dropdownInput;
    @NonNull
    public final CttTextInputEditText eighthInput;
    @NonNull
    public final CttTextInputEditText fifthInput;
    @NonNull
    public final CttTextInputEditText firstInput;
    @NonNull
    public final CttTextInputEditText fourthInput;
    @NonNull
    public final TextView headingText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final CttPrefixInputField prefixInput;
    @NonNull
    public final FooterBinding pickerInput;
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final CttTextInputEditText secondInput;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final CttTextInputEditText thirdInput;

    /**
     * Six parameters share the CttTextInputEditText type and two share FooterBinding, so the
     * compiler cannot catch two of them passed in the wrong order. This parameter order, not the
     * field order or the numbering in the names, decides which view lands in which field.
     */
    public FormBinding(
            @NonNull ScrollView rootView,
            @NonNull CttTextInputEditText firstInput,
            @NonNull TextView labelText,
            @NonNull CttTextInputEditText secondInput,
            @NonNull CttButton continueButton,
            @NonNull CttTextInputEditText thirdInput,
            @NonNull CttTextInputEditText fourthInput,
            @NonNull TextView headingText,
            @NonNull CttTextInputEditText fifthInput,
            @NonNull FooterBinding dropdownInput,
            @NonNull CttPrefixInputField prefixInput,
            @NonNull FooterBinding pickerInput,
            @NonNull CttTextInputEditText eighthInput,
            @NonNull Spinner spinner
    ) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.labelText = labelText;
        this.secondInput = secondInput;
        this.continueButton = continueButton;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.headingText = headingText;
        this.fifthInput = fifthInput;
        this.dropdownInput = dropdownInput;
        this.prefixInput = prefixInput;
        this.pickerInput = pickerInput;
        this.eighthInput = eighthInput;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
