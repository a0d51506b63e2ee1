/*
 * Closure that keeps an annotated text, a label and a value, and draws OfferFootnote with them on
 * each invoke.
 */
package app.offers.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;

public final class LabelledTextLambda implements kotlin.jvm.functions.Function2 {
    public final AnnotatedString $annotatedText;
    public final String $label;
    public final String $value;

    /**
     * The trailing changed int is not stored; invoke always passes fixed flags of 1.
     */
    public LabelledTextLambda(AnnotatedString annotatedText, String label, String value, int changed) {
        this.$annotatedText = annotatedText;
        this.$label = label;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        // Label and value are both String, so only their position here decides which parameter
        // each fills; swapping them would still compile.
        GartaZaComposablesKt.OfferFootnote(this.$annotatedText, this.$label, this.$value, composer, a);
        return Unit.INSTANCE;
    }
}
