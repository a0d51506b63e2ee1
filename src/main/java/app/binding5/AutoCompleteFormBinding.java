/*
 * Holds typed references to the child views of one form layout and builds them from an already
 * inflated root view through bind. bind looks up each child by resource ID with
 * ViewBindings.findChildViewById in a fixed order. The first child not found stops the walk, and
 * its resource name goes into a NullPointerException. Twelve views, the root included, are kept in
 * final fields that the constructor sets once, and getRoot returns the root layout.
 * ProgressFormBinding and ScrollFormBinding each declare a field of this type.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.GenericErrorLayoutColor;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.CttTextInputLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class AutoCompleteFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CttTextInputLayout firstInputLayout;
    @NonNull
    public final CttTextInputEditText firstInput;
    @NonNull
    public final GenericErrorLayoutColor firstInputError;
    @NonNull
    public final CttTextInputEditText secondInput;
    @NonNull
    public final GenericErrorLayoutColor secondInputError;
    @NonNull
    public final CttTextInputEditText thirdInput;
    @NonNull
    public final GenericErrorLayoutColor thirdInputError;
    @NonNull
    public final GenericErrorLayoutColor fourthError;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final GenericErrorLayoutColor fifthError;
    @NonNull
    public final AppCompatAutoCompleteTextView autoCompleteField;

    public AutoCompleteFormBinding(@NonNull final ConstraintLayout rootLayout,
                                   @NonNull final CttTextInputLayout firstInputLayout,
                                   @NonNull final CttTextInputEditText firstInput,
                                   @NonNull final GenericErrorLayoutColor firstInputError,
                                   @NonNull final CttTextInputEditText secondInput,
                                   @NonNull final GenericErrorLayoutColor secondInputError,
                                   @NonNull final CttTextInputEditText thirdInput,
                                   @NonNull final GenericErrorLayoutColor thirdInputError,
                                   @NonNull final GenericErrorLayoutColor fourthError,
                                   @NonNull final AppCompatSpinner spinner,
                                   @NonNull final GenericErrorLayoutColor fifthError,
                                   @NonNull final AppCompatAutoCompleteTextView autoCompleteField) {
        this.rootLayout = rootLayout;
        this.firstInputLayout = firstInputLayout;
        this.firstInput = firstInput;
        this.firstInputError = firstInputError;
        this.secondInput = secondInput;
        this.secondInputError = secondInputError;
        this.thirdInput = thirdInput;
        this.thirdInputError = thirdInputError;
        this.fourthError = fourthError;
        this.spinner = spinner;
        this.fifthError = fifthError;
        this.autoCompleteField = autoCompleteField;
    }

    /**
     * Returns the root layout the binding was built from, which the ViewBinding contract requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AutoCompleteFormBinding bind(@NonNull final View rootView) {
        // The cast happens before any child lookup, so a root of another type throws
        // ClassCastException before any child is looked up.
        final ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // Each lookup stores its ID here first. When the walk leaves the labelled block early, id
        // therefore still names the view that was not found.
        int id;
        // A failed null check at any depth falls through to the end of this block and lands on the
        // exception below. Only a walk where every view is found returns from inside the block.
        missingId: {
            id = 2131363442;
            final CttTextInputLayout firstInputLayout = (CttTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout != null) {
                id = 2131363443;
                final CttTextInputEditText firstInput = (CttTextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (firstInput != null) {
                    id = 2131363444;
                    final GenericErrorLayoutColor firstInputError = (GenericErrorLayoutColor) ViewBindings.findChildViewById(rootView, id);
                    if (firstInputError != null) {
                        // Some views are only required to be present and are not kept
                        id = 2131363446;
                        // The result is discarded, but the cast still throws ClassCastException if
                        // the view with this ID is of another type.
                        if ((CttTextInputLayout) ViewBindings.findChildViewById(rootView, id) != null) {
                            id = 2131363447;
                            final CttTextInputEditText secondInput = (CttTextInputEditText) ViewBindings.findChildViewById(rootView, id);
                            if (secondInput != null) {
                                id = 2131363448;
                                final GenericErrorLayoutColor secondInputError = (GenericErrorLayoutColor) ViewBindings.findChildViewById(rootView, id);
                                if (secondInputError != null) {
                                    id = 2131363449;
                                    // This is the second discarded input layout. It only has to
                                    // exist before thirdInput is looked up.
                                    if ((CttTextInputLayout) ViewBindings.findChildViewById(rootView, id) != null) {
                                        id = 2131363450;
                                        final CttTextInputEditText thirdInput = (CttTextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                        if (thirdInput != null) {
                                            id = 2131363451;
                                            final GenericErrorLayoutColor thirdInputError = (GenericErrorLayoutColor) ViewBindings.findChildViewById(rootView, id);
                                            if (thirdInputError != null) {
                                                id = 2131363455;
                                                final GenericErrorLayoutColor fourthError = (GenericErrorLayoutColor) ViewBindings.findChildViewById(rootView, id);
                                                if (fourthError != null) {
                                                    id = 2131363456;
                                                    final AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
                                                    if (spinner != null) {
                                                        id = 2131363457;
                                                        // This is the third discarded layout check. It sits
                                                        // between the spinner and fifthError in the lookup
                                                        // order.
                                                        if ((CttTextInputLayout) ViewBindings.findChildViewById(rootView, id) != null) {
                                                            id = 2131363458;
                                                            final GenericErrorLayoutColor fifthError = (GenericErrorLayoutColor) ViewBindings.findChildViewById(rootView, id);
                                                            if (fifthError != null) {
                                                                id = 2131363459;
                                                                final AppCompatAutoCompleteTextView autoCompleteField = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (autoCompleteField != null) {
                                                                    id = 2131363478;
                                                                    // Last check: a plain TextView must exist but is not
                                                                    // stored. Once it is found, all twelve constructor
                                                                    // arguments are ready.
                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                        return new AutoCompleteFormBinding(rootLayout, firstInputLayout, firstInput, firstInputError, secondInput, secondInputError, thirdInput, thirdInputError, fourthError, spinner, fifthError, autoCompleteField);
                                                                    }
                                                                    // Reached only when the autocomplete field was found
                                                                    // but this final TextView was not. The explicit
                                                                    // break leaves the block just as the fall-through
                                                                    // from any outer failed check does.
                                                                    break missingId;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, which is the first missing one. For example, if firstInput
        // is absent, the message names the ID stored just before its lookup. getResourceName
        // itself throws Resources.NotFoundException for an ID it does not know.
        final String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a caller never receives a binding with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
