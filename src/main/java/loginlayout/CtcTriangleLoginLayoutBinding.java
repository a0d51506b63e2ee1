/*
 * Holds the frame root, the loader view and the nested sign-in form binding exactly as the
 * constructor receives them. No views are looked up here, so the caller must pass views from the
 * same layout. getRoot() returns the frame.
 */
package loginlayout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;

import loginform.LoginFormBinding;

/** Binding of ctc_triangle_login_layout: the loader over the included sign-in form. */
public final class CtcTriangleLoginLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final CTCLottieLoaderView cctLoaderView;
    @NonNull
    public final LoginFormBinding loginForm;

    public CtcTriangleLoginLayoutBinding(@NonNull FrameLayout rootView, @NonNull CTCLottieLoaderView cctLoaderView, @NonNull LoginFormBinding loginForm) {
        this.rootView = rootView;
        this.cctLoaderView = cctLoaderView;
        this.loginForm = loginForm;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
