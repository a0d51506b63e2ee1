/*
 * Holds typed view references for a screen made of a constraint-layout root, a Lottie loader view,
 * an included code-entry form and an included app-bar toolbar. The static bind looks each child up
 * by id under the given root view and wraps the form and toolbar in their own bindings. It returns
 * one object whose getRoot hands back the root.
 */
package binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import otpverification.OtpVerificationBinding;

@Instrumented
public final class LottieLoaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final CTCLottieLoaderView loaderView;

    @NonNull
    public final OtpVerificationBinding otpForm;

    /**
     * Arguments come in loader, form, toolbar order, which differs from the field order; bind
     * passes them in this order, so keep the two in step.
     */
    public LottieLoaderBinding(@NonNull ConstraintLayout root,
                                @NonNull CTCLottieLoaderView loaderView,
                                @NonNull OtpVerificationBinding otpVerificationBinding,
                                @NonNull ToolbarBinding toolbarBinding) {
        this.root = root;
        this.loaderView = loaderView;
        this.otpForm = otpVerificationBinding;
        this.toolbarBinding = toolbarBinding;
    }

    /** Binds fragment_ctt_otp_verification: its loader, the included code form and the included toolbar. */
    @NonNull
    public static LottieLoaderBinding bind(@NonNull View rootView) {
        // The toolbar's container is fetched first because both the AppBarLayout cast and the
        // inner toolbar lookup need it; if the id is absent the lookup returns null and the inner
        // findViewById throws NullPointerException.
        View toolbarRoot = rootView.findViewById(ca.renlerix.app.R.id.otp_toolbar);
        // The root view is cast to ConstraintLayout, so bind throws ClassCastException when handed
        // any other view type.
        return new LottieLoaderBinding((ConstraintLayout) rootView, rootView.findViewById(ca.renlerix.app.R.id.otp_loader),
                OtpVerificationBinding.bind(rootView.findViewById(ca.renlerix.app.R.id.otp_form)),
                new ToolbarBinding((AppBarLayout) toolbarRoot, toolbarRoot.findViewById(ca.renlerix.app.R.id.otp_toolbar_view)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
