package app.payment2;

import androidx.compose.material.AppBarDefaults;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowKt;
import composable.ComposableLambda;
import composable.ComposableLambdaFactory;
import kotlin.Unit;
import functions.TwoArgFunction;
import java.util.Map;
import app.ui.color.ColorToken;

public final class ScaffoldLambda implements TwoArgFunction {
    public final Object cardMap;

    public ScaffoldLambda(Map cardMap) {
        this.cardMap = cardMap;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Adds a shadow at the top app bar elevation, because the bar itself is drawn with
            // zero elevation.
            Modifier modifier = ShadowKt.shadow(Modifier.Companion, AppBarDefaults.TopAppBarElevation, null, false, 30);
            float expandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight;
            // White container with content in the SITBO content colour.
            TopAppBarColors colors = TopAppBarDefaults.topAppBarColors(ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer);
            // The remembered lambda keeps one instance across recompositions while picking up the
            // current cardMap, so the navigation icon is not rebuilt every pass.
            ComposableLambda composableLambda = ComposableLambdaFactory.rememberComposableLambda(-640230549, new ButtonComposable((Map) cardMap), composer);
            AppBarKt.TopAppBar(ReviewComposables.boldLambda, modifier, composableLambda, null, 0.0f, null, colors, composer, 390, 184);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
