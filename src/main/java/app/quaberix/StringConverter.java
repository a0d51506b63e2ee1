/*
 * Returns the toString of any non-null value, and null for null.
 */
package app.quaberix;

import xe.v_2;

public final class StringConverter implements v_2 {
    @Override // xe.v_2
    public final Object a(Object obj) {
        if (obj != null) {
            return obj.toString();
        }
        return null;
    }
}
