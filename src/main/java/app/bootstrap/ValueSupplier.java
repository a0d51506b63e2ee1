/*
 * Zero-argument function whose result depends on classId. With 0, target is treated as AppSettings
 * and its stored launch count, defaulting to 0, goes to g0_2.a. With any other id, target is
 * treated as a String for y_2.b.
 */
package app.bootstrap;

import com.braze.storage.y_2;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.g0_2;

public final class ValueSupplier implements Function0 {
    public final int classId;
    /**
     * Its runtime type must match classId, or invoke throws ClassCastException.
     */
    public final Object target;

    public ValueSupplier(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return g0_2.a(((AppSettings) this.target).preferences.getInt("ca.renlerix.retail.prefs_launch_count", 0));
            default:
                return y_2.b((String) this.target);
        }
    }
}
