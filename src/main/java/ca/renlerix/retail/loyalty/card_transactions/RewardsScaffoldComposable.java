package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Map;

import androidx.compose.foundation.layout.Y0_2;
import androidx.compose.runtime.Composer;

import composables.ComposableLambdaFactory;

import kotlin.Unit;

import app.ui.typography.Spacing;

import functions.TwoArgFunction;

import resources.StringResources;

import app.button.AppBarComponents;

public final class RewardsScaffoldComposable implements TwoArgFunction {
    public final /* synthetic */ Map callbacks;

    public RewardsScaffoldComposable(Map map) {
        this.callbacks = map;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // The title bar's action slot wraps the same callbacks map in SettingsAppBarAction, so
            // its handlers come from whatever keys that map holds. The title is a string resource
            // resolved in this composition.
            AppBarComponents.TitleBar(StringResources.stringResource(composer, R.string.s101_tbar_profile_mydata_social_accounts), 0L, 0L, null, 0, 0.0f, ComposableLambdaFactory.create(913539563, new SettingsAppBarAction(this.callbacks), composer), Y0_2.a(Spacing.NONE.getSpace_D9Ej5fM()), composer, 1572864, 62);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
