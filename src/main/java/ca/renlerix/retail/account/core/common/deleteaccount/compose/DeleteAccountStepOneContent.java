/*
 * Builds the title bar for the first delete-account step. When Compose does not skip, it resolves
 * the title text, applies zero-spacing window insets and shows an action icon. The icon's click
 * action is a BackClickAction over the pager state, coroutine scope and answers map. That action
 * is remembered across recompositions and rebuilt only when one of those three inputs changes.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose;

import app.button.AppBarComponents;

import app.ui.typography.Spacing;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import resources.StringResources;

public final class DeleteAccountStepOneContent implements kotlin.jvm.functions.Function2 {
    public final PagerState pagerState;
    public final CoroutineScope scope;
    public final Object answers;

    public DeleteAccountStepOneContent(PagerState pagerState, CoroutineScope scope, Map answers) {
        this.pagerState = pagerState;
        this.scope = scope;
        this.answers = answers;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) i;
        final int $dirty = $changed;
        // Only the low two bits of the flags decide skipping. With $changed = 2 and a skipping
        // composer, nothing is drawn and the group is closed. With 0, 1 or 3, or when the composer
        // is not skipping, the bar is rebuilt.
        if ((($dirty & 3) != 2 || !$composer.getSkipping())) {
            WindowInsets modifier = app.compose.semantics.JavaCompose.windowInsets(Spacing.NONE.getSpace_D9Ej5fM());
            String string = StringResources.stringResource($composer, 2132018750);
            PagerState pagerState = this.pagerState;
            // The bitwise | rather than || means every change check runs on each pass, not just up
            // to the first one that reports a change.
            boolean changed = $composer.changedInstance(pagerState);
            CoroutineScope scope = this.scope;
            changed = changed | $composer.changed(scope);
            final Object answers = this.answers;
            changed = changed | $composer.changed(answers);
            // Reuse the remembered action unless one of its inputs changed.
            Object action = $composer.rememberedValue();
            // On first composition the slot holds Composer's Empty sentinel, so an action is
            // created even though no input reported a change.
            if (changed || action == Composer.Companion.getEmpty()) {
                action = new BackClickAction(pagerState, scope, (Map) answers);
                $composer.updateRememberedValue(action);
            }
            // The remembered action becomes the bar's icon through createActionIcon, and the
            // insets computed above go in as the modifier argument.
            AppBarComponents.TitleBar(string, 0L, 0L, AppBarComponents.createActionIcon((Function0) action, $composer, 0), 0, 0f, null, modifier, $composer, 4096, 118);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
