/*
 * Wraps BottomSheetContainer in the Function2 composable shape. The click handler and the
 * Function2 stored as scrollState are fixed at construction.
 */
package ca.renlerix.retail.termscondition.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final Function0 $onClick;
    public final Function2 $scrollState;

    public ContentComposable(Function0 onClick, Function2 scrollState, int changed) {
        this.$onClick = onClick;
        this.$scrollState = scrollState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // A null changed argument throws here; otherwise the value is ignored, and 49 goes through
        // updateChangedFlags in its place.
        changedArg.getClass();
        BottomSheetContainerKt.BottomSheetContainer(this.$onClick, this.$scrollState, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
