/*
 * View binding for a loading screen rooted in a ConstraintLayout, holding an action button, a
 * loader view and primary and secondary texts. It stores the views passed in and returns the
 * ConstraintLayout from getRoot.
 */
package estatement.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LoaderBinding implements ViewBinding {
    @NonNull
    public final CttButton actionButton;
    @NonNull
    public final CTCLottieLoaderView loaderView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * primaryText and secondaryText are both TextView, so their position here is the only thing
     * that tells them apart.
     */
    public LoaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CttButton actionButton,
            @NonNull CTCLottieLoaderView loaderView,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.loaderView = loaderView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
