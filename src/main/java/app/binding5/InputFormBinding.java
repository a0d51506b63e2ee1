/*
 * Groups a submit button, two labels, and three input fields, each followed by an inline error
 * layout, under one ConstraintLayout root. All ten views are handed to the constructor and kept in
 * final fields; nothing here looks them up. LoaderToolbarBinding nests one of these as its content
 * section, and getRoot returns the root layout.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CttButton submitButton;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final CttTextInputEditText firstInput;
    /**
     * Each of the three input fields has a GenericInlineErrorLayout declared right after it, in
     * the order first, second, third.
     */
    @NonNull
    public final GenericInlineErrorLayout firstInputError;
    @NonNull
    public final CttTextInputEditText secondInput;
    @NonNull
    public final GenericInlineErrorLayout secondInputError;
    @NonNull
    public final CttTextInputEditText thirdInput;
    @NonNull
    public final GenericInlineErrorLayout thirdInputError;

    /**
     * Parameters match the fields one to one. The three input fields share a type, and so do the
     * three error layouts and the two labels. Swapping two same-typed arguments therefore compiles
     * without any warning and silently exchanges the fields.
     */
    public InputFormBinding(@NonNull final ConstraintLayout rootLayout,
                            @NonNull final CttButton submitButton,
                            @NonNull final TextView titleLabel,
                            @NonNull final TextView subtitleLabel,
                            @NonNull final CttTextInputEditText firstInput,
                            @NonNull final GenericInlineErrorLayout firstInputError,
                            @NonNull final CttTextInputEditText secondInput,
                            @NonNull final GenericInlineErrorLayout secondInputError,
                            @NonNull final CttTextInputEditText thirdInput,
                            @NonNull final GenericInlineErrorLayout thirdInputError) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.firstInput = firstInput;
        this.firstInputError = firstInputError;
        this.secondInput = secondInput;
        this.secondInputError = secondInputError;
        this.thirdInput = thirdInput;
        this.thirdInputError = thirdInputError;
    }

    /**
     * Returns the outer layout, which also contains every other view held here.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
