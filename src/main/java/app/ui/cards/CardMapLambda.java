/*
 * Composable content that draws the screen's top app bar with a shadow, white container colour and
 * a content-coloured title. Its navigation icon is a dismissible back button built from the
 * captured map.
 */
package app.ui.cards;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.TopAppBarColors;
import app.payment2.PayJavaCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import functions.TwoArgFunction;
import app.ui.color.ColorToken;

import java.util.Map;

public final class CardMapLambda implements TwoArgFunction {
    public final Object items;

    public CardMapLambda(Map map) {
        this.items = map;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Skips only when the low two bits equal 2 and the composer allows skipping, so a forced
        // or changed call always redraws the bar.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier shadowModifier = PayJavaCompose.shadow(Modifier.Companion, PayJavaCompose.topAppBarElevation());
            float topBarDefault = PayJavaCompose.topAppBarExpandedHeight();
            TopAppBarColors topBarColors = PayJavaCompose.topAppBarColors(ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, 0);
            // composableLambda keeps one lambda object per key in the composition and updates its
            // body, so the navigation icon keeps its identity across recompositions even though a
            // new DismissibleButtonLambda is created each time.
            Function2 navigationIcon = (Function2) ComposableLambdaKt.composableLambda(composer, 302292115, true, new DismissibleButtonLambda((Map) this.items));
            PayJavaCompose.topAppBar(PtpInteracSingletons.INSTANCE.getTopBarTitle(), shadowModifier, navigationIcon, topBarColors, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
