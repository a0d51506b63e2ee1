/*
 * Compose lambda with two behaviours, chosen by which constructor was called. Built with a view
 * model, it draws the restricted content row unless the composer can skip. Built with a composable
 * lambda, it wraps that lambda in MaterialTheme.
 */
package bellarix.interac;

import androidx.compose.material3.MaterialThemeKt;

import app.interac.payment.InteracPaymentViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambda;


public final class ModeSwitchComposable implements kotlin.jvm.functions.Function2 {
    public final Object content;
    public final int mode; // 0 = RestrictedContentRow (InteracPaymentViewModel), 1 = MaterialTheme (ComposableLambda)

    /**
     * This constructor fixes mode 0, so content must be the view model when invoke casts it.
     */
    public ModeSwitchComposable(InteracPaymentViewModel content) {
        this.content = content;
        this.mode = 0;
    }

    /**
     * This constructor fixes mode 1, and its int argument is ignored.
     */
    public ModeSwitchComposable(ComposableLambda content, int unused) {
        this.content = content;
        this.mode = 1;
    }

    public Object invoke(Object paramComposer, Object paramInt) {
        switch (mode) {
            case 0: {
                InteracPaymentViewModel state = (InteracPaymentViewModel) content;
                int i = (Integer) paramInt;
                Composer composer = (Composer) paramComposer;
                // The row is skipped only when the low two bits of the flags equal 2 and the
                // composer permits skipping.
                if (((i & 3) != 2 || !composer.getSkipping())) {
                    InteracScreen.RestrictedContentRow(state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposableLambda block = (ComposableLambda) content;
                // The default mask 7 has bits 0 to 2 set, which marks the three null arguments to
                // take their defaults. The changed value comes from the constant 0x37.
                MaterialThemeKt.MaterialTheme(null, null, null, (kotlin.jvm.functions.Function2) block, (Composer) paramComposer, RecomposeScopeImplKt.updateChangedFlags(0x37), 7);
                return Unit.INSTANCE;
            }
        }
    }
}
