package app.shortcuts.edit;

import androidx.compose.material3.i6_2;
import androidx.compose.material3.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.color.ColorToken;

import functions.TwoArgFunction;

import java.util.Map;

import lambdas.ComposableLambdaFactory;

public final class ToolbarComposable implements TwoArgFunction {
    public final Map callbacks;

    public ToolbarComposable(Map $callbacks) {
        this.callbacks = $callbacks;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        // A new BackButtonComposable is created on each run. It holds the same callbacks map this
        // toolbar was given, so the back action sees the same entries.
        if ($composer.p($force & 1, ($force & 3) != 2)) {
            Modifier modifier = androidx.compose.ui.draw.w_2.a(Modifier.i0, androidx.compose.material.y_2.a, null, false, 30);
            i6_2 colors = j6_2.a(ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), $composer);

            androidx.compose.material3.i_2.a(BankCredentialType.titleContent, modifier, ComposableLambdaFactory.c(1832548933, new BackButtonComposable(this.callbacks), $composer), null, 0.0F, null, colors, $composer, 390, 184);
        } else {
            $composer.G();
        }
        return kotlin.Unit.INSTANCE;
    }
}
