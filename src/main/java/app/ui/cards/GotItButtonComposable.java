/*
 * Draws the "got it" button with the app's Button. It takes its colors from a color resource and
 * onPrimary, its text from a string resource, a rounded shape, padding from the Spacing scale and
 * a test tag. Its click handler wraps the captured callback and is kept in the composer's
 * remembered slot. A new handler is stored only when the callback instance changes or nothing is
 * remembered yet, so recompositions with the same callback reuse one handler object.
 */
package app.ui.cards;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonColors;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import resources.StringResources;
import resources.ResourceColors;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.button.ButtonsKt;
import app.ui.typography.Spacing;

import kotlin.jvm.functions.Function0;

public final class GotItButtonComposable implements kotlin.jvm.functions.Function2 {
    public final Function0 $onGotIt;

    public GotItButtonComposable(Function0 onGotIt) {
        this.$onGotIt = onGotIt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Content is emitted unless the low two bits equal 2 and the composer allows skipping; for
        // example, with flags 6, 6 & 3 is 2, so it skips when skipping is true.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
            ButtonColors colors = app.payment2.PayJavaCompose.buttonColors(ResourceColors.getColor(composer, 2131099821), app.payment2.PayJavaCompose.onPrimary(composer, 0), composer, 0);
            String text = StringResources.getString(composer, 2132017719);
            // The int overload takes a percentage of the shape's size, not a dp value.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(20);
            Modifier.Companion companion = Modifier.Companion;
            Spacing spacing16 = Spacing.SMALL_16;
            float startPadding = spacing16.getSpace_D9Ej5fM();
            float endPadding = spacing16.getSpace_D9Ej5fM();
            Spacing spacing20 = Spacing.SMALL_20;
            // The start and end slots use SMALL_16, and the other two use SMALL_20; the tag lets
            // UI tests find the button.
            Modifier modifier = TestTagKt.testTag(app.payment2.PayJavaCompose.padding(companion, startPadding, spacing20.getSpace_D9Ej5fM(), endPadding, spacing20.getSpace_D9Ej5fM()), "bellaRix:interacScreen:gotItButton");
            Function0 function0 = this.$onGotIt;
            // Reuse the remembered click handler unless the callback changed
            boolean changed = composer.changedInstance(function0);
            Object remembered = composer.rememberedValue();
            // Empty means this slot has never been filled, as on the first composition.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new GotItClickAction(function0);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            // The last two ints are Compose bitmasks passed through as given; onClick is the
            // remembered handler, not the raw callback.
            ButtonsKt.Button(modifier, null, colors, text, false, false, null, InteracComposables.INSTANCE.getGotItButtonContent(), shape, onClick, composer, 805306368, 498);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
