package app.terms;

import androidx.compose.runtime.m_2;

import ca.renlerix.retail.termscondition.presentation.TermsConditionFragment;
import ca.renlerix.retail.termscondition.screen.ProvinceSelectorScreenKt;

import config.urls.UrlHolder;

import kotlin.Unit;

import functions.OneArgFunction;
import functions.TwoArgFunction;

/**
 * Composable content for the terms screen. It draws the province selector with the held UrlHolder
 * and an action callback bound to the fragment.
 */
public final class TermsConditionContentLambda implements TwoArgFunction {
    public final UrlHolder callbacks;
    public final TermsConditionFragment fragment;

    public TermsConditionContentLambda(UrlHolder urlHolder, TermsConditionFragment termsConditionFragment) {
        this.callbacks = urlHolder;
        this.fragment = termsConditionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        // The second argument carries integer flags; bits 0 and 1 both feed the condition below.
        int flags = (Integer) obj2;
        if (composer.p(flags & 1, (flags & 3) != 2)) {
            TermsConditionFragment fragment = this.fragment;
            boolean changed = composer.z(fragment);
            Object remembered = composer.x();
            // Create the callback once and keep it while the fragment stays the same
            if (changed || remembered == m_2.a_2.a) {
                remembered = new TermsConditionFragmentLambda(fragment, 0);
                composer.q(remembered);
            }
            // The same stored instance is passed on every call until the fragment changes.
            OneArgFunction onAction = (OneArgFunction) remembered;
            ProvinceSelectorScreenKt.ProvinceSelectorWidget(this.callbacks, onAction, composer, 0);
        } else {
            composer.G();
        }
        // Returns Unit whichever branch ran.
        return Unit.INSTANCE;
    }
}
