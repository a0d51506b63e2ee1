/*
 * View binding for a loading screen holding a CoordinatorLayout root, a CTCLottieLoaderView, an
 * action CttButton and a message TextView; getRoot returns the CoordinatorLayout.
 */
package app.payment.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LoadingLayoutBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final CttButton actionButton;

    @NonNull
    public final CTCLottieLoaderView loaderView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Arguments run root, loader, button, text, whereas ErrorLayoutBinding takes its TextView
     * first; since every parameter type differs, a wrong order fails to compile.
     */
    public LoadingLayoutBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull CTCLottieLoaderView lottieLoaderView, @NonNull CttButton cttButton, @NonNull TextView textView) {
        this.rootLayout = coordinatorLayout;
        this.loaderView = lottieLoaderView;
        this.actionButton = cttButton;
        this.messageView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
