/*
 * Wraps one call of the LandingPageContent composable as a two-argument function: invoking it with
 * a Composer renders the stored ValueProp and returns Unit.
 */
package app.pager.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.valueprop.ValueProp;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final ValueProp valueProp;

    public ContentLambda(ValueProp valueProp, int changed) {
        this.valueProp = valueProp;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        changedObj.getClass();
        // Flags come from the fixed value 1; the incoming changed argument is only null-checked by
        // getClass above.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LandingPageContentKt.LandingPageContent(this.valueProp, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
