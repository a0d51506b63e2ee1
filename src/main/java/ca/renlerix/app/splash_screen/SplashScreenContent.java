package ca.renlerix.app.splash_screen;

import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Composable content that shows the splash screen and reports when it is completed.
 */
public final class SplashScreenContent implements TwoArgFunction {

    public final SplashScreenFragment fragment;

    public SplashScreenContent(SplashScreenFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Bits of obj2 decide the branch. For example, obj2 = 2 gives (0, false) and obj2 = 3 gives
     * (1, true).
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            SplashScreenFragment splashFragment = this.fragment;
            boolean changed = composer.changed(splashFragment);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new SplashCompletedAction is built when the fragment changed or when nothing but
            // the Composer.Companion.getEmpty() sentinel is stored.
            if (changed) {
                rememberedValue = empty;
            }
            if (rememberedValue == empty) {
                Object splashAnimationComplete = new SplashCompletedAction(splashFragment);
                composer.updateRememberedValue(splashAnimationComplete);
                rememberedValue = splashAnimationComplete;
            }
            SplashScreenKt.SplashScreen((Function0) rememberedValue, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
