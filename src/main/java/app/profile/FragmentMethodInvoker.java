/*
 * Kotlin no-argument function that calls the fragment's navigateNext each time it is invoked and
 * returns Unit.INSTANCE, the value Kotlin expects from a function returning Unit.
 */
package app.profile;

import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentMethodInvoker implements Function0 {

    public final CreateProfileFragment fragment;

    public FragmentMethodInvoker(CreateProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.navigateNext();
        return Unit.INSTANCE;
    }
}
