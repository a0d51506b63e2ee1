/*
 * Holds final references to the views of a form screen under a root ConstraintLayout: two text
 * inputs and a checkbox, each with its own GenericErrorLayoutColor, plus text views, a card, a
 * switch, a submit button, a toolbar and a loader. Only a constructor is defined, so the caller
 * must find all fifteen child views and pass them in with the root. The constructor stores them
 * unchanged, and getRoot returns the root for the ViewBinding contract.
 */
package app.screens2;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.GenericErrorLayoutColor;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttCenteredBackClickListenerToolbar;
import ca.renlerix.retail.common.widget.CttTextInputEditText;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class SettingsFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView card;

    @NonNull
    public final CttTextInputEditText emailInput;

    /**
     * The constructor takes each error layout right after its input: nameError after nameInput,
     * emailError after emailInput, and checkboxError after checkbox.
     */
    @NonNull
    public final GenericErrorLayoutColor emailError;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final GenericErrorLayoutColor checkboxError;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final CttTextInputEditText nameInput;

    @NonNull
    public final GenericErrorLayoutColor nameError;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final CttButton submitButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Switch toggle;

    @NonNull
    public final TextView title;

    @NonNull
    public final CttCenteredBackClickListenerToolbar toolbar;

    @NonNull
    public final CTCLottieLoaderView loader;

    /**
     * Parameters run title, subtitle, card and submit button, then the name pair, helperText and
     * the email and checkbox pairs, then toggle, status text, toolbar and loader. Several share a
     * type, so swapping two TextView or GenericErrorLayoutColor arguments still compiles.
     */
    public SettingsFormBinding(@NonNull final ConstraintLayout root,
                               @NonNull final TextView title,
                               @NonNull final TextView subtitle,
                               @NonNull final CardView card,
                               @NonNull final CttButton submitButton,
                               @NonNull final CttTextInputEditText nameInput,
                               @NonNull final GenericErrorLayoutColor nameError,
                               @NonNull final TextView helperText,
                               @NonNull final CttTextInputEditText emailInput,
                               @NonNull final GenericErrorLayoutColor emailError,
                               @NonNull final AppCompatCheckBox checkbox,
                               @NonNull final GenericErrorLayoutColor checkboxError,
                               @NonNull final Switch toggle,
                               @NonNull final TextView statusText,
                               @NonNull final CttCenteredBackClickListenerToolbar toolbar,
                               @NonNull final CTCLottieLoaderView loader) {
        // Only assignment happens here. No listener or state is set, so any wiring must be done by
        // the caller after construction.
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.card = card;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.nameError = nameError;
        this.helperText = helperText;
        this.emailInput = emailInput;
        this.emailError = emailError;
        this.checkbox = checkbox;
        this.checkboxError = checkboxError;
        this.toggle = toggle;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.loader = loader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
