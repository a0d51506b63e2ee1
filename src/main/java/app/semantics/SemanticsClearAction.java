/*
 * Sets the wrapped node's q field to null, invalidates the node's semantics and measurements, and
 * always returns true.
 */
package app.semantics;

import androidx.compose.foundation.text.modifiers.b_2;
import androidx.compose.ui.node.k_2;
import androidx.compose.ui.node.t_2;

import kotlin.jvm.functions.Function0;

public final class SemanticsClearAction implements Function0 {
    public final b_2 node;

    public SemanticsClearAction(b_2 node) {
        this.node = node;
    }

    @Override
    public final Object invoke() {
        b_2 this$0 = node;
        this$0.q = null;
        // Runs after the assignment, so anything recomputed from this invalidation sees the
        // cleared field.
        k_2.f(this$0).invalidateSemantics$ui_release();
        k_2.f(this$0).invalidateMeasurements$ui_release();
        t_2.a(this$0);
        return Boolean.TRUE;
    }
}
