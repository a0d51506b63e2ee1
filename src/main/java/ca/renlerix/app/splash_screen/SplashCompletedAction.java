package ca.renlerix.app.splash_screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Marks the splash animation as complete and triggers the SDK init.
 */
public final class SplashCompletedAction implements Function0 {

    public final SplashScreenFragment fragment;

    public SplashCompletedAction(SplashScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // This is set before initSdks so that the call sees the finished animation.
        // ApiGuardInitObserver follows the same order for initComplete.
        fragment.setAnimationComplete(true);
        fragment.initSdks();
        return Unit.INSTANCE;
    }
}
