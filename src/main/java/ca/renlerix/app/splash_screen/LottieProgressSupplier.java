package ca.renlerix.app.splash_screen;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the current progress of a Lottie animation as a float.
 */
public final class LottieProgressSupplier implements Function0 {

    public final com.airbnb.lottie.compose.LottieAnimationState progressState;

    /**
     * The parameter type c_2 is assigned to a k_2 field, so c_2 must be a k_2.
     */
    public LottieProgressSupplier(com.airbnb.lottie.compose.LottieAnimationState progressState) {
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        // Reads the value again on each call. The value must be a Number.
        return ((Number) progressState.getValue()).floatValue();
    }
}
