package app.state;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import functions.TwoArgFunction;

public final class ComposeStateInvoker implements TwoArgFunction {
    public final boolean flag;
    public final TwoArgFunction content;

    /**
     * The trailing int is not stored.
     */
    public ComposeStateInvoker(boolean flag, TwoArgFunction content, int i) {
        this.flag = flag;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        m_2 composer = (m_2) o1;
        ((Integer) o2).getClass();
        // Always W0_2.a(1), independent of the constructor's int; the incoming Integer is only
        // type- and null-checked.
        int changedFlags = W0_2.a(1);
        ComposeStateComposables.render(flag, content, composer, changedFlags);
        return Unit.INSTANCE;
    }


}
