/*
 * Turns strings into Boolean via parseBoolean and numbers into true only when equal to one, and
 * returns any other value as given.
 */
package app.quaberix;

import xe.v_2;

public final class BooleanConverter implements v_2 {
    @Override // xe.v_2
    public final Object a(Object obj) {
        if (obj instanceof String) {
            return Boolean.valueOf(Boolean.parseBoolean((String) obj));
        }
        if (obj instanceof Number) {
            Number number = (Number) obj;
            // Both tests matter: 1.5 has longValue 1 but doubleValue 1.5, so it maps to false.
            obj = Boolean.valueOf(number.longValue() == 1 && number.doubleValue() == 1.0d);
        }
        return obj;
    }
}
