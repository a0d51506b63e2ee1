/*
 * Compose lambda for the dashboard top bar. When the composer may not skip and showTopBarIcons is
 * false, it loads the message center label, draws a badged inbox icon if the inbox is enabled,
 * then draws the settings icon. Each click handler and the semantics lambda are kept with
 * rememberedValue and rebuilt only when their input changed or the slot is empty. Replace groups
 * keep the icon branch and the inbox branch apart from their empty alternatives.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material.BadgeKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import app.compose.semantics.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.typography.Spacing;

import ca.renlerix.app.R;
import ca.renlerix.retail.compose.components.ComponentHelpers;

import resources.IconPainterFactory;
import resources.StringResources;

import functions.OneArgFunction;
import functions.TwoArgFunction;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Displays an optional message center icon and the settings icon in the top bar.
 * <p>
 * Nothing is shown when the flag passed to the constructor is set.
 */
public final class TopBarContent implements TwoArgFunction {

    public final boolean showTopBarIcons;
    public final BankDashBoardViewModel fragment;
    public final Object actions;
    public final long badgeCount;

    public TopBarContent(boolean showTopBarIcons, BankDashBoardViewModel fragment, Map actions, long badgeCount) {
        this.showTopBarIcons = showTopBarIcons;
        this.fragment = fragment;
        this.actions = actions;
        this.badgeCount = badgeCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the changed value are 2 and the composer is
        // skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            if (!showTopBarIcons) {
                // Every branch opens exactly one group, so the single endReplaceGroup after the
                // if/else always closes it.
                composer.startReplaceGroup(-912351007);
                String label = StringResources.load(composer, R.string.label_message_center);
                boolean inboxEnabled = fragment.getApplicationSettings().isInboxEnabled();
                Object actions = this.actions;
                Object empty = Composer.Companion.getEmpty();
                if (inboxEnabled) {
                    // The inbox slots live in this inner group, so turning the inbox on or off
                    // does not shift the remembered settings click below.
                    composer.startReplaceGroup(-912256550);
                    Object badge = InboxIndicatorBadgeContentKt.inboxIndicatorBadge(badgeCount);
                    Modifier.Companion companion = Modifier.Companion;
                    boolean changedLabel = composer.changedInstance(label);
                    Object semantics = composer.rememberedValue();
                    if (changedLabel || semantics == empty) {
                        semantics = new SemanticsTagLambda(label);
                        composer.updateRememberedValue(semantics);
                    }
                    Modifier semanticsModifier = SemanticsModifierKt.semantics(companion, false, (kotlin.jvm.functions.Function1) semantics);
                    // Remembered values are matched by call order, so these rememberedValue calls
                    // must keep this order and run every time their group runs.
                    boolean changedActions = composer.changed(actions);
                    Object inboxClick = composer.rememberedValue();
                    if (changedActions || inboxClick == empty) {
                        inboxClick = new DashboardActionFunction((Map) actions);
                        composer.updateRememberedValue(inboxClick);
                    }
                    // The badge content comes from badgeCount, and the test tag
                    // dashboardScreen:inboxIcon identifies the clickable icon.
                    BadgeKt.BadgedBox((kotlin.jvm.functions.Function3) badge,
                            androidx.compose.ui.platform.TestTagKt.testTag(ComponentHelpers.clickableNoRipple(semanticsModifier,
                            (Function0) inboxClick), "dashboardScreen:inboxIcon"), (kotlin.jvm.functions.Function3) HomeComposableSingletons.INSTANCE.getComposableLambda7(), composer, 390, 0);
                } else {
                    // Same key as the outer empty branch; this empty group only balances the
                    // endReplaceGroup that follows.
                    composer.startReplaceGroup(-932448958);
                }
                composer.endReplaceGroup();
                Modifier settingsModifier = JavaCompose.paddingStartTop(Modifier.Companion,
                        Spacing.SMALL_10.getSpace_D9Ej5fM(), Spacing.TINY_8.getSpace_D9Ej5fM());
                boolean changed2 = composer.changed(actions);
                Object it = composer.rememberedValue();
                // Rebuilt only when the actions map changed or nothing is stored yet; otherwise
                // the same SettingActionFunction is reused across recompositions.
                if (changed2 || it == empty) {
                    it = new SettingActionFunction((Map) actions);
                    composer.updateRememberedValue(it);
                }
                Modifier settingsButton = androidx.compose.ui.platform.TestTagKt.testTag(ComponentHelpers.clickableNoRipple(settingsModifier,
                        (Function0) it), "settingsButton");
                // The settings icon has a null content description and is found in tests by the
                // settingsButton tag.
                ImageKt.Image(IconPainterFactory.painter(2131231407, composer, 0), null, settingsButton, null, null, 0.0F, null, composer, 48, 120);
            } else {
                composer.startReplaceGroup(-932448958);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
