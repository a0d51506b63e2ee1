package ca.renlerix.retail.flyers.all_flyers;

import androidx.compose.runtime.m_2;

import app.flyers.compose.FlyersScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content for the all-flyers screen. It renders FlyerButton with the fragment's view model
 * and a remembered event handler.
 */
public final class AllFlyersContentLambda implements Function2 {
    public final AllFlyersFragment fragment;

    public AllFlyersContentLambda(AllFlyersFragment allFlyersFragment) {
        this.fragment = allFlyersFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        // The changed-flag bits decide whether the body runs. When it doesn't, the else branch
        // skips the group.
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            AllFlyersFragment allFlyersFragment = this.fragment;
            AllFlyersViewModel viewModel = allFlyersFragment.getViewModel();
            boolean changed = composer.z(allFlyersFragment);
            Object rememberedValue = composer.x();
            // Create the event handler once per fragment instance and remember it
            if (changed || rememberedValue == m_2.a_2.a) {
                rememberedValue = new AllFlyersEventHandler(allFlyersFragment);
                composer.q(rememberedValue);
            }
            FlyersScreenKt.FlyerButton(viewModel, null, (Function1) rememberedValue, composer, 0);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
