/*
 * Composable content for the dashboard top bar: an optional inbox icon with a badge, then a
 * settings icon, each wired to a callback built from the action map. Whether the inbox part
 * appears is read from the view model's application settings each time the body runs. Click
 * handlers and the semantics block sit in the composer's remembered slots and are rebuilt only
 * when their inputs change, so recomposing with the same map reuses the same callback objects.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import ca.renlerix.retail.compose.components.ComponentHelpers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import functions.TwoArgFunction;
import resources.IconPainterFactory;
import kotlin.Unit;
import app.ui.typography.Spacing;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DashboardTopBarContent implements kotlin.jvm.functions.Function2 {
    public final TriangleDashBoardViewModel viewModel;
    public final Map actions;
    /**
     * Value handed to InboxBadgeIndicator for the badge.
     */
    public final long badgeValue;

    public DashboardTopBarContent(TriangleDashBoardViewModel viewModel, Map actions, long badgeValue) {
        this.viewModel = viewModel;
        this.actions = actions;
        this.badgeValue = badgeValue;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        String string;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skips only when the low two flag bits equal 2 and the composer allows skipping; e.g.
        // changed = 2 with skipping true goes to skipToGroupEnd, while changed = 3 always redraws.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            TriangleDashBoardViewModel viewModel = this.viewModel;
            boolean inboxEnabled = viewModel.getApplicationSettings().isInboxEnabled();
            Map actions = this.actions;
            if (inboxEnabled) {
                // Both branches open a replace group with different keys so the inbox and no-inbox
                // layouts keep separate slots; the single endReplaceGroup after the if closes
                // whichever one was opened.
                composer.startReplaceGroup(376230058);
                string = StringResources_androidKt.stringResource(2132020290, composer, 0);
                ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(1623064645, true, InboxBadgeIndicatorKt.InboxBadgeIndicator(this.badgeValue), composer, 0);
                Modifier.Companion companion = Modifier.Companion;
                // The semantics block depends on the resolved string, so it is rebuilt when that
                // string changes or when the slot is still empty on first composition.
                boolean changedInstance = composer.changed(string);
                Object semanticsBlock = composer.rememberedValue();
                if (changedInstance || semanticsBlock == Composer.Companion.getEmpty()) {
                    semanticsBlock = new ContentDescriptionSemantics(string);
                    composer.updateRememberedValue(semanticsBlock);
                }
                Modifier modifier2 = TestTagKt.testTag(SemanticsModifierKt.semantics(companion, false, (Function1) semanticsBlock), "dashboardScreen:inboxIcon");
                // changedInstance compares by identity, so passing a new but equal map still
                // creates a fresh InboxActionCallback.
                boolean changedInstance2 = composer.changedInstance(actions);
                Object inboxClick = composer.rememberedValue();
                if (changedInstance2 || inboxClick == Composer.Companion.getEmpty()) {
                    inboxClick = new InboxActionCallback(actions);
                    composer.updateRememberedValue(inboxClick);
                }
                BadgeKt.BadgedBox((kotlin.jvm.functions.Function3) composableLambda, ComponentHelpers.clickableNoRipple(modifier2, (Function0) inboxClick), TransactionComposablesKt.inboxIconContent, composer, 390, 0);
            } else {
                composer.startReplaceGroup(360003232);
            }
            composer.endReplaceGroup();
            // The settings icon is drawn in both branches, padded at start and top.
            Modifier modifierPadding = app.compose.semantics.JavaCompose.paddingStartTop(Modifier.Companion, Spacing.SMALL_10.getSpace_D9Ej5fM(), Spacing.TINY_4.getSpace_D9Ej5fM());
            boolean changedInstance3 = composer.changedInstance(actions);
            Object settingsClick = composer.rememberedValue();
            if (changedInstance3 || settingsClick == Composer.Companion.getEmpty()) {
                settingsClick = new SettingsActionCallback(actions);
                composer.updateRememberedValue(settingsClick);
            }
            // No content description is given; the settingsButton test tag wraps the clickable
            // modifier.
            ImageKt.Image(IconPainterFactory.painter(2131231407, composer, 0), null, TestTagKt.testTag(ComponentHelpers.clickableNoRipple(modifierPadding, (Function0) settingsClick), "settingsButton"), null, null, 0.0f, null, composer, 48, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
