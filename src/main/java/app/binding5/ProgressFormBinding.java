/*
 * Holds the views of a form screen under a ConstraintLayout root. These are a progress indicator,
 * a loader, a toolbar, title and description text, a spinner, an input field with its layout and
 * error view, a submit button, a divider, and two nested bindings, FormBinding and
 * AutoCompleteFormBinding. All fourteen references come in through the constructor and are stored
 * unchecked, and getRoot returns the root. The nested bindings expose their own views, so the
 * autocomplete field, for example, is reached as autoCompleteForm.autoCompleteField.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.bank.employment_info.cli.CliProgressIndicatorWidget;
import ca.renlerix.retail.common.GenericErrorLayoutColor;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.CttTextInputLayout;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ProgressFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CliProgressIndicatorWidget progressIndicator;
    @NonNull
    public final CTCLottieLoaderView loaderView;
    @NonNull
    public final FormBinding form;
    @NonNull
    public final TextView titleText;
    /**
     * AutoCompleteFormBinding provides bind, which fails on the first missing child, so an
     * instance made that way carries every one of its views.
     */
    @NonNull
    public final AutoCompleteFormBinding autoCompleteForm;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final CttTextInputLayout inputLayout;
    @NonNull
    public final CttTextInputEditText inputField;
    @NonNull
    public final GenericErrorLayoutColor errorView;
    @NonNull
    public final CttButton submitButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final View divider;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * Parameters line up with the fields in order. titleText and descriptionText are both
     * TextView, so passing them swapped compiles but puts each view in the other's field.
     */
    public ProgressFormBinding(@NonNull final ConstraintLayout rootLayout,
                               @NonNull final CliProgressIndicatorWidget progressIndicator,
                               @NonNull final CTCLottieLoaderView loaderView,
                               @NonNull final FormBinding form,
                               @NonNull final TextView titleText,
                               @NonNull final AutoCompleteFormBinding autoCompleteForm,
                               @NonNull final AppCompatSpinner spinner,
                               @NonNull final CttTextInputLayout inputLayout,
                               @NonNull final CttTextInputEditText inputField,
                               @NonNull final GenericErrorLayoutColor errorView,
                               @NonNull final CttButton submitButton,
                               @NonNull final TextView descriptionText,
                               @NonNull final View divider,
                               @NonNull final MainScreenCenteredToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        this.loaderView = loaderView;
        this.form = form;
        this.titleText = titleText;
        this.autoCompleteForm = autoCompleteForm;
        this.spinner = spinner;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.errorView = errorView;
        this.submitButton = submitButton;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.toolbar = toolbar;
    }

    /**
     * Returns only the outer layout; the nested bindings each keep their own root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
