package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;

import app.button.HeaderBarKt;

import kotlin.Unit;

import functions.TwoArgFunction;

import lambdas.SharedComposableLambdas;

import material.icons.KeyboardArrowLeftIcon;

import resources.StringResources;

/**
 * Picks its content once at construction; every variant other than 0, including negative values,
 * takes the header bar branch.
 */
public final class PreviewContentLambda implements TwoArgFunction {
    public final int variant;

    public PreviewContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant 0 draws the back icon, any other variant draws the header bar.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // changedArg must be a non-null Integer, since unboxing null throws a
                    // NullPointerException.
                    int changed = (Integer) changedArg;
                    // Only the low two bits of changed matter here: 2 gives false and 0, 1 or 3
                    // give true, so 6 behaves like 2 and 7 like 3.
                    if (composer.p(changed & 1, (changed & 3) != 2)) {
                        j1_2.b(KeyboardArrowLeftIcon.getKeyboardArrowLeft(), null, null, 0L, composer, 48, 12);
                    } else {
                        composer.G();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.p(changed & 1, (changed & 3) != 2)) {
                        HeaderBarKt.HeaderBar(null, null, StringResources.getString(composer, 2132019845), null, null,
                                null, SharedComposableLambdas.navigationIcon, null, null, null, null, composer, 1572864,
                                0, 1979);
                    } else {
                        composer.G();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
