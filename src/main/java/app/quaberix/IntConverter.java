/*
 * Converts strings, numbers and booleans to Integer, handing back the original object when a
 * string does not parse or the type is unhandled.
 */
package app.quaberix;

import xe.v_2;

public final class IntConverter implements v_2 {
    @Override // xe.v_2
    public final Object a(Object obj) {
        if (obj instanceof String) {
            Integer intValue = kotlin.text.v_2.h((String) obj);
            return intValue != null ? intValue : obj;
        }
        if (obj instanceof Number) {
            // intValue truncates, so 2.9 becomes 2.
            return Integer.valueOf(((Number) obj).intValue());
        }
        if (obj instanceof Boolean) {
            obj = Integer.valueOf(((Boolean) obj).booleanValue() ? 1 : 0);
        }
        return obj;
    }
}
