/*
 * Wraps one target object and an int variant chosen at construction. invoke treats the target
 * either as a callback or as a File, depending on the variant.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import com.braze.support.BrazeFileUtils;

import kotlin.Unit;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DelegatingFunction0 implements Function0 {
    public final int variant;
    public final Object target;

    public DelegatingFunction0(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Variant 0 runs the wrapped callback, any other variant works on the wrapped file.
        switch (variant) {
            case 0:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
            default:
                // The helper's result is returned as is, while the callback branch returns Unit; a
                // target that is not a File fails the cast.
                return BrazeFileUtils.j((File) target);
        }
    }
}
