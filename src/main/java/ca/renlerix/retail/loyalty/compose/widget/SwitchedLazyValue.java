/*
 * Deferred producer whose result depends on the kind fixed at construction. The payload must match
 * that kind, or the cast in invoke fails.
 */
package ca.renlerix.retail.loyalty.compose.widget;

import androidx.compose.runtime.SnapshotStateKt;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

// Kind 0 builds a state from a string (null becomes ""); any other kind maps a throwable
public final class SwitchedLazyValue implements Function0 {
    public final int kind;
    public final Serializable payload;
    public SwitchedLazyValue(int kind, Serializable payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                    String str = (String) payload;
                    if (str == null) str = "";
                    // With structural equality, writing an equal string counts as no change. For
                    // example, kind 0 with a null payload yields a state holding "".
                    return SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
                default:
                    // Every kind other than 0 lands here, casts the payload to Throwable and
                    // returns m_2.b's result.
                    return com.braze.managers.m_2.b((Throwable) payload);
        }
    }
}
