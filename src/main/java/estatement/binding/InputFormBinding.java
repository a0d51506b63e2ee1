/*
 * View binding for an input screen rooted in a ConstraintLayout, holding a title, an action
 * button, a loader view, an error layout and two text input fields. The constructor only stores
 * the views it receives, and getRoot returns the ConstraintLayout.
 */
package estatement.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.CttErrorLayout;
import ca.renlerix.retail.common.widget.CttTextInputEditText;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final CttButton actionButton;
    @NonNull
    public final CttTextInputEditText inputField;
    @NonNull
    public final CTCLottieLoaderView loaderView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CttErrorLayout errorLayout;
    @NonNull
    public final CttTextInputEditText secondInputField;
    @NonNull
    public final TextView titleText;

    /**
     * inputField and secondInputField have the same type, so passing them swapped compiles but
     * binds each name to the other view. Note that inputField comes after loaderView in this
     * order.
     */
    public InputFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull CttButton actionButton,
            @NonNull CTCLottieLoaderView loaderView,
            @NonNull CttTextInputEditText inputField,
            @NonNull CttErrorLayout errorLayout,
            @NonNull CttTextInputEditText secondInputField
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.loaderView = loaderView;
        this.inputField = inputField;
        this.errorLayout = errorLayout;
        this.secondInputField = secondInputField;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
