/*
 * Kotlin Function0 whose invoke() chooses by classId. 0 returns b_2.b() from the Braze trigger
 * config package. Any other id finds a beginTransaction method by reflection on the return type of
 * the Method held in d_2.c.
 */
package app.lazy;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import mk.l_2;

import p3.d_2;

public final class TransactionMethodLazy implements Function0 {
    public final int classId;

    public TransactionMethodLazy(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return com.braze.triggers.config.b_2.b();
            default:
                // Reflective lookup of beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal); null when unavailable.
                try {
                    // Casts d_2.c to l_2 and its value to Method, and the lookup below is made on
                    // that method's return type.
                    Method method = (Method) ((l_2) d_2.c).getValue();
                    if (method == null) {
                        return null;
                    }
                    Class<?> returnType = method.getReturnType();
                    if (returnType != null) {
                        return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                    }
                    return null;
                } catch (Throwable unused) {
                    return null;
                }
        }
    }
}
