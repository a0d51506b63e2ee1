/*
 * Composable content that shows a ChipButton labelled dialog_ok, visible per the first argument,
 * whose click runs onClose. It recomposes the button only when isVisible or onClose changed or the
 * composer refuses to skip.
 */
package ca.renlerix.retail.flyers.flyer_details;

import androidx.compose.runtime.Composer;

import resources.StringResources;

import ca.renlerix.retail.flyers.R;

import functions.SixArgFunction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FlyerDetailsDialogContent implements SixArgFunction {
    @Override
    public final Object invoke(Object visibleArg, Object flagArg, Object dismissArg, Object closeArg, Object composerArg, Object changedArg) {
        boolean isVisible = ((Boolean) visibleArg).booleanValue();
        Boolean bool = (Boolean) flagArg;
        Function0 onDismiss = (Function0) dismissArg;
        Function0 onClose = (Function0) closeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // If the caller's bits under mask 6 don't already say whether isVisible changed, the
        // composer decides: 4 means changed, 2 unchanged. A change leaves the 2 bit clear, so the
        // masked flags cannot equal 9218 and the body runs.
        int changedFlags = (intValue & 6) == 0 ? (composer.changed(isVisible) ? 4 : 2) | intValue : intValue;
        if ((intValue & 3072) == 0) {
            // onClose works the same way: 2048 means changed and 1024 unchanged, and a change
            // clears the 1024 bit that the skip check needs.
            changedFlags |= composer.changed(onClose) ? 2048 : 1024;
        }
        // Skips the body when none of the used inputs changed
        if ((changedFlags & 9219) != 9218 || !composer.getSkipping()) {
            // This is true only when onClose was marked changed. In that case, or on first
            // composition when the slot is empty, a new CallbackForwarder replaces the remembered
            // one.
            boolean callbackChanged = (changedFlags & 7168) == 2048;
            Object rememberedCallback = composer.rememberedValue();
            if (callbackChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                rememberedCallback = new CallbackForwarder(onClose);
                composer.updateRememberedValue(rememberedCallback);
            }
            // Only isVisible's flags (mask 14) are passed on, and the modifier is left null.
            FlyerDetailsComposablesKtKt.ChipButton(isVisible, (Function0) rememberedCallback, StringResources.getString(composer, R.string.dialog_ok), null, composer, changedFlags & 14, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
