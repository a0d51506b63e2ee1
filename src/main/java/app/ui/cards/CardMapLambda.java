package app.ui.cards;

import androidx.compose.material3.i6_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import composition.ComposableBlock;
import composition.ComposableBlocks;
import functions.TwoArgFunction;
import app.ui.color.ColorToken;

import java.util.Map;

/**
 * Top bar content. Its navigation icon receives the same map that is passed here.
 */
public final class CardMapLambda implements TwoArgFunction {
    public final Object items;

    public CardMapLambda(Map map) {
        this.items = map;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body runs only when p returns true; otherwise skipToGroupEnd runs. p gets bit 0 of
        // changed and whether the low two bits differ from 2.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier shadowModifier = androidx.compose.ui.draw.w_2.a(Modifier.Companion, androidx.compose.material.y_2.a, null, false, 30);
            float topBarDefault = j6_2.a;
            // Colours come from the WHITE and SITBO_CONTENT_COLOR tokens and are read through the
            // composer.
            i6_2 topBarColors = j6_2.a(ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer);
            ComposableBlock navigationIcon = ComposableBlocks.create(302292115, new DismissibleButtonLambda((Map) this.items), composer);
            androidx.compose.material3.i_2.a(PtpInteracSingletons.topBarTitle, shadowModifier, navigationIcon, null, 0.0f, null, topBarColors, composer, 390, 184);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
