package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import compose.ComposeJavaCalls;

import kotlin.Unit;

import app.ui.typography.Spacing;

import kotlin.jvm.functions.Function2;

import resources.StringResources;

import app.button.AppBarComponents;

/**
 * Composable body that draws a title bar with a string resource title and zero insets. Its action
 * slot is built from the callback map through RewardsJavaCompose.settingsAction.
 */
public final class RewardsScaffoldComposable implements Function2 {
    public final /* synthetic */ Map callbacks;

    public RewardsScaffoldComposable(Map map) {
        this.callbacks = map;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Low flag bits of 2 with a skipping composer skip the group; any other flags redraw the
        // bar.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // The action lambda is remembered under a fixed key, so it keeps the same identity
            // across recompositions instead of being rebuilt each time.
            AppBarComponents.TitleBar(StringResources.stringResource(composer, R.string.s101_tbar_profile_mydata_social_accounts), 0L, 0L, null, 0, 0.0f, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(913539563, true, RewardsJavaCompose.settingsAction(this.callbacks), composer, 54), ComposeJavaCalls.insets(Spacing.NONE.getSpace_D9Ej5fM()), composer, 1572864, 62);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
