/*
 * Compose content lambda that renders the province selector widget with the captured URL holder.
 * It gives the widget an action callback built around the captured fragment and cached in the
 * composer's remembered slot.
 */
package app.terms;

import androidx.compose.runtime.Composer;

import ca.renlerix.retail.termscondition.presentation.TermsConditionFragment;
import ca.renlerix.retail.termscondition.screen.ProvinceSelectorScreenKt;

import config.urls.UrlHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class TermsConditionContentLambda implements TwoArgFunction {
    public final UrlHolder callbacks;
    public final TermsConditionFragment fragment;

    public TermsConditionContentLambda(UrlHolder urlHolder, TermsConditionFragment termsConditionFragment) {
        this.callbacks = urlHolder;
        this.fragment = termsConditionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // The body is skipped only when the low two bits of flags equal 2 and the composer also
        // reports skipping. For example, flags 6 gives 6 & 3 = 2, while flags 0 always composes.
        if (((flags & 3) != 2 || !composer.getSkipping())) {
            TermsConditionFragment fragment = this.fragment;
            // Must run on every non-skipped pass before the remembered check, because the composer
            // compares this fragment against the one seen in the previous composition.
            boolean changed = composer.changed(fragment);
            Object remembered = composer.rememberedValue();
            // Create the callback once and keep it while the fragment stays the same
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new TermsEventHandler(fragment, 0);
                composer.updateRememberedValue(remembered);
            }
            // The cast holds because the only value ever stored in this slot is a
            // TermsEventHandler.
            Function1 onAction = (Function1) remembered;
            ProvinceSelectorScreenKt.ProvinceSelectorWidget(this.callbacks, onAction, composer, 0);
        } else {
            // Skipping leaves the previously composed widget and its remembered callback in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
