package ca.renlerix.retail.onboarding;

import androidx.compose.runtime.m_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Content lambda that draws the onboarding pages from the fragment's view model, with 0 passed as
 * the changed flags.
 */
public final class OnboardingContentLambda implements Function2 {

    public final OnboardingFragment fragment;

    public OnboardingContentLambda(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        m_2 composer = (m_2) o;
        // The second argument is the changed bit set, which decides below whether the draw can be
        // skipped.
        int changed = (Integer) o1;
        // Draws the pages unless the composer allows this group to be skipped
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            OnboardingPagesKt.OnboardingPages(fragment.getViewModel(), composer, 0);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
