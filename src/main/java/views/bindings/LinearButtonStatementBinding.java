/*
 * View binding for a LinearLayout root with a title TextView, a footer TextView, a CttButton and a
 * nested ConstraintTextBinding. LottieLoaderBinding in turn holds one of these as a nested
 * binding.
 */
package views.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LinearButtonStatementBinding implements ViewBinding {
    @NonNull
    public final CttButton actionButton;
    @NonNull
    public final TextView footerText;
    /**
     * Despite its name, messageText is a whole ConstraintTextBinding. Its own messageText field
     * holds the TextView, so the text is reached through messageText.messageText.
     */
    @NonNull
    public final ConstraintTextBinding messageText;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleText;

    public LinearButtonStatementBinding(@NonNull LinearLayout rootView, @NonNull ConstraintTextBinding messageText, @NonNull TextView titleText, @NonNull CttButton actionButton, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
