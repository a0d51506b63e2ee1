package binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import otpverification.OtpVerificationBinding;

/**
 * Holds the views of a layout rooted at a ConstraintLayout, with a loader view and the binding of
 * an included toolbar.
 */
@Instrumented
public final class LottieLoaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final CTCLottieLoaderView loaderView;

    public LottieLoaderBinding(@NonNull ConstraintLayout root,
                                @NonNull CTCLottieLoaderView loaderView,
                                @NonNull OtpVerificationBinding otpVerificationBinding,
                                @NonNull ToolbarBinding toolbarBinding) {
        this.root = root;
        this.loaderView = loaderView;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout, not the toolbar binding's AppBarLayout.
        return root;
    }
}
