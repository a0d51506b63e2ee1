/*
 * Converts strings, numbers and booleans to Double, returning the input unchanged when a string
 * does not parse or the type is something else.
 */
package app.quaberix;

import xe.v_2;

public final class DoubleConverter implements v_2 {
    @Override // xe.v_2
    public final Object a(Object obj) {
        if (obj instanceof String) {
            Double parsed = kotlin.text.v_2.g((String) obj);
            return parsed != null ? parsed : obj;
        }
        if (obj instanceof Number) {
            return Double.valueOf(((Number) obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            // true becomes 1.0 and false becomes 0.0.
            obj = Double.valueOf(((Boolean) obj).booleanValue() ? 1.0d : 0.0d);
        }
        return obj;
    }
}
