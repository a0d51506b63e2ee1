/*
 * Passes String values through the n_2.a helper and returns every other value, including null,
 * unchanged.
 */
package app.quaberix;

import com.adobe.marketing.mobile.internal.util.n_2;

import xe.v_2;

public final class UrlDecodeConverter implements v_2 {
    @Override // xe.v_2
    public final Object a(Object obj) {
        return obj instanceof String ? n_2.a((String) obj) : obj;
    }
}
