/*
 * Holds the views of a scrolling form screen under a ConstraintLayout root. These are a loader, a
 * toolbar, a scroll view, an action button, title and subtitle text, a spinner, an input field
 * with its layout and error view, and three nested bindings. The fourteen final fields are filled
 * only by the constructor, and getRoot returns the root. The nested ButtonTextBinding and
 * AutoCompleteFormBinding each offer a bind method that stops at the first missing child with a
 * NullPointerException.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import ca.renlerix.retail.common.GenericErrorLayoutColor;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttTextInputEditText;
import ca.renlerix.retail.common.widget.CttTextInputLayout;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CTCLottieLoaderView loaderView;
    @NonNull
    public final FormBinding contentSection;
    /**
     * This nested section's fields include an actionButton of its own, distinct from this class's
     * actionButton field.
     */
    @NonNull
    public final ButtonTextBinding headerSection;
    @NonNull
    public final AutoCompleteFormBinding formSection;
    @NonNull
    public final AppCompatSpinner spinner;
    @NonNull
    public final CttTextInputLayout inputLayout;
    @NonNull
    public final CttTextInputEditText inputField;
    @NonNull
    public final GenericErrorLayoutColor errorView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * This is a plain Button, unlike the CttButton used by most other bindings in this package.
     */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * Arguments follow the field order. titleText and subtitleText share a type, so swapping them
     * compiles unnoticed.
     */
    public ScrollFormBinding(@NonNull final ConstraintLayout rootLayout,
                             @NonNull final CTCLottieLoaderView loaderView,
                             @NonNull final FormBinding contentSection,
                             @NonNull final ButtonTextBinding headerSection,
                             @NonNull final AutoCompleteFormBinding formSection,
                             @NonNull final AppCompatSpinner spinner,
                             @NonNull final CttTextInputLayout inputLayout,
                             @NonNull final CttTextInputEditText inputField,
                             @NonNull final GenericErrorLayoutColor errorView,
                             @NonNull final NestedScrollView scrollView,
                             @NonNull final Button actionButton,
                             @NonNull final TextView titleText,
                             @NonNull final TextView subtitleText,
                             @NonNull final MainScreenCenteredToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.loaderView = loaderView;
        this.contentSection = contentSection;
        this.headerSection = headerSection;
        this.formSection = formSection;
        this.spinner = spinner;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
        this.errorView = errorView;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
