package braze2;

import com.braze.coroutine.BrazeCoroutineScope;

import kotlin.jvm.functions.Function0;

public final class BrazeCoroutineScopeProvider implements Function0 {

    @Override
    public final Object invoke() {
        // The scope is looked up only when invoked, not at construction.
        return BrazeCoroutineScope.a();
    }
}
