package braze2;

import com.braze.coroutine.f_2;

import kotlin.jvm.functions.Function0;

public final class BrazeDispatcherProvider implements Function0 {

    @Override
    public final Object invoke() {
        // The value from f_2.b() is read only when invoked, not at construction.
        return f_2.b();
    }
}
