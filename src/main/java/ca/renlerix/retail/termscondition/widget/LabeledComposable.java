package ca.renlerix.retail.termscondition.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import eula.ScreenCommand;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Wraps WebPage in the two-argument Function2 shape. Text, modifier, click handler and style are fixed
 * at construction, and 385 replaces whatever changed value arrives.
 */
public final class LabeledComposable implements Function2 {
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final ScreenCommand $style;
    public final String $text;

    public LabeledComposable(String text, Modifier modifier, Function1 onClick, ScreenCommand style, int changed) {
        this.$text = text;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$style = style;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        changedArg.getClass();
        TermsWebPage.WebPage(this.$text, this.$modifier, this.$onClick, this.$style, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
