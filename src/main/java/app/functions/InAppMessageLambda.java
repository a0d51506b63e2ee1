/*
 * Zero-argument callback that captures nothing but kind. Kind 0 returns c_2.d(), and every other
 * kind returns InAppMessageBase.f().
 */
package app.functions;

import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.triggers.actions.c_2;

import kotlin.jvm.functions.Function0;

public final class InAppMessageLambda implements Function0 {
    /**
     * Set once in the constructor; any value other than 0 takes the default branch.
     */
    public final int kind;

    public InAppMessageLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return c_2.d();
            }
            default -> {
                return InAppMessageBase.f();
            }
        }
    }
}
