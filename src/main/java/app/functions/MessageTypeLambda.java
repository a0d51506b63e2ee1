/*
 * Zero-argument callback that returns one of three static lookups chosen by kind. 0 returns
 * f_2.b(), 1 reads o_2.a and then returns c_2.a, and any other value returns InAppMessageBase.h().
 */
package app.functions;

import androidx.compose.runtime.U1_2;

import coil3.compose.c_2;
import coil3.compose.o_2;

import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.triggers.actions.f_2;

import kotlin.jvm.functions.Function0;

public final class MessageTypeLambda implements Function0 {
    /**
     * Fixed at construction; only 0 and 1 have branches of their own.
     */
    public final int kind;

    public MessageTypeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                return f_2.b();
            }
            case 1 -> {
                U1_2 localValue = o_2.a;
                return c_2.a;
            }
            default -> {
                return InAppMessageBase.h();
            }
        }
    }
}
