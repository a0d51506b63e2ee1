package app.rewards.compose;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.TwoArgFunction;

public final class ModifierOnlyContent implements TwoArgFunction {
    public final Modifier modifier;

    public ModifierOnlyContent(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The forwarded flag value is always the constant 1; neither incoming nor constructor
        // flags affect it.
        TransactionWidgets.RewardsLogo(this.modifier, (m_2) composerObject, W0_2.a(1));
        return Unit.INSTANCE;
    }
}
