/*
 * A Compose content lambda that draws the onboarding pages for the fragment's view model, or skips
 * the group when Compose allows it.
 */
package ca.renlerix.retail.onboarding;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OnboardingContentLambda implements Function2 {

    public final OnboardingFragment fragment;

    public OnboardingContentLambda(OnboardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The low two bits of changed decide skipping: for example, changed 2 with a skipping
        // composer ends the group, while changed 0 always draws.
        int changed = (Integer) o1;
        // Draws the pages unless the composer allows this group to be skipped
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Passes 0 as the changed flags to the pages call.
            OnboardingPagesKtKt.OnboardingPages(fragment.getViewModel(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
