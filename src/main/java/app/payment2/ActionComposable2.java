package app.payment2;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import functions.TwoArgFunction;
import kotlin.jvm.functions.Function0;

public final class ActionComposable2 implements TwoArgFunction {
    public final Function0 action;

    /**
     * The int is not stored; only the action is kept.
     */
    public ActionComposable2(int i, Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        // Always W0_2.a(1), whatever was passed; the Integer argument is only type- and
        // null-checked.
        int updateChangedFlags = W0_2.a(1);
        final Function0 function0 = this.action;
        TipCardKt.GotItButton(function0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
