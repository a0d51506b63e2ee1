/*
 * A no-argument Kotlin function object whose every invocation returns the same boxed Integer, for
 * use wherever a Function0 is expected.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose;

import kotlin.jvm.functions.Function0;

/**
 * Always supplies the constant value 2.
 */
public final class ConstantTwoSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return 2;
    }
}
