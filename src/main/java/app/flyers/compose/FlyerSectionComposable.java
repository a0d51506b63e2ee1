/*
 * Draws the flyers held in a successful LoadState through FlyerList, passing along the stored
 * action callback, then places a SMALL_16-high spacer beneath the list.
 */
package app.flyers.compose;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.typography.Spacing;

import ca.renlerix.retail.compose.components.ComponentHelpers;
import ca.renlerix.retail.compose.components.LoadState;

import java.util.List;

public final class FlyerSectionComposable implements kotlin.jvm.functions.Function2 {
    public final LoadState section;
    public final kotlin.jvm.functions.Function1 onAction;

    public FlyerSectionComposable(LoadState loadState, kotlin.jvm.functions.Function1 oneArgFunction) {
        this.section = loadState;
        this.onAction = oneArgFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            // Precondition: section must be a SuccessState whose data is a List. Both casts run
            // unchecked and throw ClassCastException otherwise.
            FlyerListKt.FlyerList((List) ((LoadState.SuccessState) this.section).getData(), this.onAction, composer, 0);
            // Emitted after the list in the same group, so the gap sits below it.
            SpacerKt.Spacer(ComponentHelpers.height(Modifier.Companion, Spacing.SMALL_16.getSpace_D9Ej5fM()), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
