/*
 * Wraps WebPageContent in the Function2 composable shape. The screen command, the Lottie
 * composition, the start and end callbacks and the top and bottom modifiers are captured at
 * construction. Each call hands all of them, together with the composer, to WebPageContent.
 */
package ca.renlerix.retail.termscondition.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import eula.ScreenCommand;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FullLayoutComposable implements Function2 {
    /**
     * Both stored changed values go to WebPageContent in the slots after the two modifiers and
     * before the composer; they come from construction, not from the call.
     */
    public final int $$changed;
    public final int $$changed1;
    public final Modifier $bottomModifier;
    public final com.airbnb.lottie.LottieComposition $lottieComposition;
    public final Function0 $onEnd;
    public final Function0 $onStart;
    public final Modifier $topModifier;
    public final ScreenCommand $state;

    public FullLayoutComposable(ScreenCommand state, com.airbnb.lottie.LottieComposition lottieComposition, Function0 onStart, Function0 onEnd, Modifier topModifier, Modifier bottomModifier, int changed, int changed1, int i) {
        this.$state = state;
        this.$lottieComposition = lottieComposition;
        this.$onStart = onStart;
        this.$onEnd = onEnd;
        this.$topModifier = topModifier;
        this.$bottomModifier = bottomModifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // A null changed argument throws NullPointerException; a non-null value is never used, and
        // updateChangedFlags(1) fills the final argument.
        changedArg.getClass();
        WebPageContentKt.WebPageContent(this.$state, this.$lottieComposition, this.$onStart, this.$onEnd, this.$topModifier, this.$bottomModifier, this.$$changed, this.$$changed1, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
