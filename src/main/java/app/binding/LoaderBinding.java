/*
 * Groups a FrameLayout root with a Lottie-based loader view and a second FrameLayout container,
 * all supplied by the caller, so a screen can show or hide the loader and place content in
 * container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LoaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CTCLottieLoaderView loaderView;
    @NonNull
    public final FrameLayout root;

    /**
     * The order is root, loader, container; the two FrameLayout arguments share a type, so
     * swapping them still compiles.
     */
    public LoaderBinding(@NonNull FrameLayout root, @NonNull CTCLottieLoaderView cTCLottieLoaderView, @NonNull FrameLayout container) {
        this.root = root;
        this.loaderView = cTCLottieLoaderView;
        this.container = container;
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
