/*
 * A no-argument Kotlin function that holds two untyped values and, on invoke, passes them either
 * to d_2.b or to IntentUtils.b, depending on kind.
 */
package app.braze.suppliers;

import android.content.ComponentName;
import android.content.Intent;

import com.braze.events.d_2;
import com.braze.support.IntentUtils;

import kotlin.jvm.functions.Function0;

public final class ClassOrIntentSupplier implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    public ClassOrIntentSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        // The casts run only at invoke, so values that don't fit the kind (for example kind 1 with
        // a non-ComponentName first) fail with ClassCastException then, not at construction.
        switch (this.kind) {
            case 0:
                return d_2.b((Class) this.first, this.second);
            default:
                return IntentUtils.b((ComponentName) this.first, (Intent) this.second);
        }
    }
}
