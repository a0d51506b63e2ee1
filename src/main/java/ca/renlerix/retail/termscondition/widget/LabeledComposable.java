package ca.renlerix.retail.termscondition.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.W0_2;
import androidx.compose.ui.Modifier;

import eula.ScreenCommand;

import kotlin.Unit;

import functions.k_2;
import functions.o_2;

/**
 * Wraps WebPage in the two-argument o_2 shape. Text, modifier, click handler and style are fixed
 * at construction, and 385 replaces whatever changed value arrives.
 */
public final class LabeledComposable implements o_2 {
    public final Modifier $modifier;
    public final k_2 $onClick;
    public final ScreenCommand $style;
    public final String $text;

    public LabeledComposable(String text, Modifier modifier, k_2 onClick, ScreenCommand style, int i) {
        this.$text = text;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$style = style;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        changedArg.getClass();
        TermsWebPage.WebPage(this.$text, this.$modifier, this.$onClick, this.$style, (Composer) composerArg, W0_2.a(385));
        return Unit.INSTANCE;
    }
}
