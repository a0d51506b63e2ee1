/*
 * Returns owner.state.value, read fresh on every call rather than cached.
 */
package app.semantics;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final StateOwner owner;

    public ValueSupplier(StateOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.state.value;
    }
}
