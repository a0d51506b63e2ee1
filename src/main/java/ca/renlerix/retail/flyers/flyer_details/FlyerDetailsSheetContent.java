package ca.renlerix.retail.flyers.flyer_details;

import androidx.compose.runtime.Composer;

import resources.StringResources;

import ca.renlerix.retail.flyers.R;

import functions.SixArgFunction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Mirrors FlyerDetailsDialogContent but labels the chip with flyerExit_header and wraps onClose in
 * CallbackRelay.
 */
public final class FlyerDetailsSheetContent implements SixArgFunction {
    @Override
    public final Object invoke(Object visibleArg, Object flagArg, Object dismissArg, Object closeArg, Object composerArg, Object changedArg) {
        boolean isVisible = ((Boolean) visibleArg).booleanValue();
        Boolean bool = (Boolean) flagArg;
        Function0 onDismiss = (Function0) dismissArg;
        Function0 onClose = (Function0) closeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Mask 6 covers bits 2 and 4. When both are clear, 4 or 2 is ORed in from the isVisible
        // check; otherwise the caller's value stands.
        int changedFlags = (intValue & 6) == 0 ? (composer.changed(isVisible) ? 4 : 2) | intValue : intValue;
        if ((intValue & 3072) == 0) {
            // 3072 is 1024|2048. The onClose state is computed here only when the caller gave
            // neither bit.
            changedFlags |= composer.changed(onClose) ? 2048 : 1024;
        }
        // Skips the body when none of the used inputs changed
        if ((changedFlags & 9219) != 9218 || !composer.getSkipping()) {
            // Mask 7168 is 1024|2048|4096. A new CallbackRelay is forced only when the masked
            // value is exactly 2048.
            boolean callbackChanged = (changedFlags & 7168) == 2048;
            Object rememberedCallback = composer.rememberedValue();
            if (callbackChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                rememberedCallback = new CallbackRelay(onClose);
                composer.updateRememberedValue(rememberedCallback);
            }
            // Only bits 2, 4 and 8 (mask 14) of changedFlags are passed on.
            FlyerDetailsComposablesKtKt.ChipButton(isVisible, (Function0) rememberedCallback, StringResources.getString(composer, R.string.flyerExit_header), null, composer, changedFlags & 14, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
