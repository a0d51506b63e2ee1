package app.rewards.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.I1_2;

import kotlin.Unit;

import functions.TwoArgFunction;

/**
 * Both branches return Unit.INSTANCE, so a caller cannot tell whether the chevron image was
 * emitted.
 */
public final class RewardsChevronIcon implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        m_2 composer = (m_2) composerObject;
        // Unboxing throws NullPointerException on null. A changed value of 2 fails the check; 0, 1
        // or 3 pass.
        int changed = (Integer) changedObject;
        // Skips recomposition when nothing changed
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            ImageKt.a(painter.IconPainterFactory.create(2131231571, composer, 0), "Nav / Chevron Right", I1_2.a(Modifier.i0, "Rewards:transactionListChevron"), null, null, 0.0F, null, composer, 432, 120);
            return Unit.INSTANCE;
        }
        composer.G();
        return Unit.INSTANCE;
    }
}
