/*
 * Composable content for the store locator title bar: it shows the sl_store_locator string and an
 * action icon whose click calls the captured one-argument callback with Unit. The click wrapper is
 * remembered and rebuilt only when the callback instance changes, and the whole body is skipped
 * when the caller's flags allow it.
 */
package ca.renlerix.retail.flyers.flyer_details;

import androidx.compose.foundation.layout.WindowInsets;

import androidx.compose.runtime.Composer;

import app.button.AppBarComponents;
import compose.ComposeJavaCalls;

import app.ui.typography.Spacing;

import resources.StringResources;

import ca.renlerix.retail.flyers.R;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StoreLocatorButtonContent implements TwoArgFunction {

    public final OneArgFunction onClick;

    public StoreLocatorButtonContent(OneArgFunction onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer reports
        // that it may skip.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            WindowInsets padding = ComposeJavaCalls.insets(Spacing.NONE.getSpace_D9Ej5fM());
            String string = StringResources.getString(composer, R.string.sl_store_locator);
            OneArgFunction onClick = this.onClick;
            // changedInstance compares the callback object itself. A new UnitLambdaInvoker is made
            // when a different instance arrives or the slot is still empty on first composition.
            boolean changed = composer.changedInstance(onClick);
            Object rememberedCallback = composer.rememberedValue();
            if (changed || rememberedCallback == Composer.Companion.getEmpty()) {
                rememberedCallback = new UnitLambdaInvoker(onClick);
                composer.updateRememberedValue(rememberedCallback);
            }
            AppBarComponents.TitleBar(string, 0L, 0L, AppBarComponents.createActionIcon((Function0) rememberedCallback, composer, 0), 0, 0.0f, null, padding, composer, 4096, 118);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
