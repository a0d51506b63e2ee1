/*
 * Draws a title bar whose title comes from a string resource and whose action icon calls onSubmit
 * with Unit when tapped. The click handler is a SubmitCallbackAction kept in the composer's
 * remembered slot, so recomposition keeps handing the same lambda to the icon until a different
 * onSubmit instance arrives.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;

import app.button.AppBarComponents;
import compose.ComposeJavaCalls;
import app.ui.typography.Spacing;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import resources.StringResources;
import kotlin.Unit;

public final class ActionButtonContent implements TwoArgFunction {

    public final OneArgFunction onSubmit;

    public ActionButtonContent(OneArgFunction oneArgFunction) {
        this.onSubmit = oneArgFunction;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flags).intValue();
        // The body is skipped only when the low two bits of flags equal 2 and the composer allows
        // skipping. Flags 2 skip, while flags 3 draw the bar.
        if (!((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            // Insets built from zero spacing, passed to TitleBar as its padding insets.
            WindowInsets paddingModifier = ComposeJavaCalls.insets(Spacing.NONE.getSpace_D9Ej5fM());
            String title = StringResources.getString(composer, 2132018948);
            OneArgFunction oneArgFunction = this.onSubmit;
            boolean changed = composer.changedInstance(oneArgFunction);
            Object remembered = composer.rememberedValue();
            // Empty means first composition. changedInstance is true when onSubmit is a different
            // object from last time. Either case builds a new action.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new SubmitCallbackAction(oneArgFunction);
                composer.updateRememberedValue(remembered);
            }
            AppBarComponents.TitleBar(title, 0L, 0L, AppBarComponents.createActionIcon((Function0) remembered, composer, 0), 0, 0.0f, null, paddingModifier, composer, 4096, 118);
        }
        return unit;
    }
}
