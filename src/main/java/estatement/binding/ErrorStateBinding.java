/*
 * View binding for a screen rooted in a ConstraintLayout. It holds references to a title, a
 * subtitle, a submit button, a reject button, an error layout, a prefixed input field and a loader
 * view. It only stores the views handed to its constructor; nothing here inflates a layout or
 * looks up views, and getRoot returns the ConstraintLayout.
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
import ca.renlerix.retail.common.widget.CttPrefixInputField;
import ca.renlerix.retail.common.widget.CttRejectButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ErrorStateBinding implements ViewBinding {
    @NonNull
    public final CttButton submitButton;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CttErrorLayout errorLayout;
    @NonNull
    public final CttPrefixInputField prefixInputField;
    @NonNull
    public final CTCLottieLoaderView loaderView;
    @NonNull
    public final CttRejectButton rejectButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field declaration order, so callers must follow this order.
     * Swapping titleText and subtitleText, which share a type, would still compile.
     */
    public ErrorStateBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull CttButton submitButton,
            @NonNull CttErrorLayout errorLayout,
            @NonNull CttPrefixInputField prefixInputField,
            @NonNull CTCLottieLoaderView loaderView,
            @NonNull CttRejectButton rejectButton,
            @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.errorLayout = errorLayout;
        this.prefixInputField = prefixInputField;
        this.loaderView = loaderView;
        this.rejectButton = rejectButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
