/*
 * Returns its Integer argument unchanged. A non-Integer throws ClassCastException, and null throws
 * NullPointerException.
 */
package ca.renlerix.retail.compose.components;

public final class IdentityIntMapper implements kotlin.jvm.functions.Function1 {
    @Override
    public Object invoke(Object value) {
        Integer number = (Integer) value;
        number.intValue();
        return number;
    }
}
