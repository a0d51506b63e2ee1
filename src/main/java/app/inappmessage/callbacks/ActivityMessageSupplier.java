/*
 * Kotlin no-argument callback switched by kind: kind 0 passes the target, cast to an Activity, to
 * the manager's static P method; any other kind passes it, cast to a String, to p_2's static e
 * method.
 */
package app.inappmessage.callbacks;

import android.app.Activity;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ActivityMessageSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ActivityMessageSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.P((Activity) this.target);
            default:
                return com.braze.storage.p_2.e((String) this.target);
        }
    }
}
