/*
 * If the node's q is set, passes it to the optional m callback, stores the argument in q's c
 * field, invalidates semantics and measurements, and returns true. Otherwise it returns false.
 */
package app.semantics;

import androidx.compose.foundation.text.modifiers.b_2;
import androidx.compose.ui.node.k_2;
import androidx.compose.ui.node.t_2;

import functions.OneArgFunction;

public final class SemanticsToggle implements OneArgFunction {
    public final b_2 node;

    public SemanticsToggle(b_2 node) {
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        b_2 this$0 = node;
        b_2.a_2 current = this$0.q;
        if (current != null) {
            OneArgFunction oneArgFunction = this$0.m;
            if (oneArgFunction != null) {
                oneArgFunction.invoke(current);
            }
            // q is read again because m may have replaced or cleared it. If it was cleared, only
            // the invalidation below still runs.
            b_2.a_2 current2 = this$0.q;
            if (current2 != null) {
                current2.c = booleanValue;
            }
            k_2.f(this$0).invalidateSemantics$ui_release();
            k_2.f(this$0).invalidateMeasurements$ui_release();
            t_2.a(this$0);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
