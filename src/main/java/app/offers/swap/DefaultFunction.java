/*
 * A no-argument function whose result depends on kind: 0 returns Unit, 1 raises a Compose runtime
 * error for an unexpected default-provider call, and any other value returns a message logger's
 * result.
 */
package app.offers.swap;

import androidx.compose.runtime.ComposerKt;

import base.NothingValueException;
import kotlin.Unit;

import com.braze.models.inappmessage.MessageButton;

import kotlin.jvm.functions.Function0;

public final class DefaultFunction implements Function0 {
    public final int kind;

    public DefaultFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                {
                    ComposerKt.composeRuntimeError("Unexpected call to default provider");
                    // This throw makes the branch end without producing a value, even if the error
                    // call returned normally.
                    throw new NothingValueException();
                }
            default:
                return MessageButton.logMessage();
        }
    }
}
