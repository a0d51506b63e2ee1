/*
 * Builds the transaction details top app bar: a shadowed bar colored from WHITE and
 * SITBO_CONTENT_COLOR, the shared title content, and a BackButtonBar built from the captured
 * metadata as the navigation icon.
 */
package app.transactions.ui;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.Map;

import functions.TwoArgFunction;

import app.ui.color.ColorToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransactionBreakdownScreen implements TwoArgFunction {
    public final Map<String, String> $metadata;

    public TransactionBreakdownScreen(Map<String, String> map) {
        this.$metadata = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The whole bar is skipped when the low two bits are 2 and skipping is allowed.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = TransactionsJavaCompose.shadow(Modifier.Companion, TransactionsJavaCompose.topAppBarElevation());
            TopAppBarColors colors = TransactionsJavaCompose.topAppBarColors(ColorToken.WHITE.getColor_0d7_KjU(), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, 0);
            // A new BackButtonBar is made on each pass. rememberComposableLambda keeps one
            // ComposableLambda at this position and swaps in the latest block, so the navigation
            // icon keeps its identity while reading the current metadata.
            BackButtonBar backButton = new BackButtonBar(this.$metadata);
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(990675109, true, (Function2<Composer, Integer, Unit>) (c, changed) -> (Unit) backButton.invoke(c, changed), composer, 54);
            TransactionsJavaCompose.topAppBar((Function2) TransactionDetailsComposables.title, modifier, (Function2) navigationIcon, colors, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
