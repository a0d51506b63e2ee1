/*
 * Supplies Kotlin's shared empty list object through Dagger, and the holder keeps one factory
 * instance for reuse.
 */
package ca.renlerix.retail.common.data.networking;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.collections.EmptyList;

@Instrumented
public final class EmptyListFactory implements Factory {
    @Override
    public Object get() {
        // Returns the same EmptyList.INSTANCE object on every call instead of creating one.
        EmptyList emptyList = EmptyList.INSTANCE;
        // Throws NullPointerException if the value is null, so get never returns null.
        Preconditions.checkNotNull(emptyList);
        return emptyList;
    }

    @Instrumented
    public static final class EmptyListHolder {
        public static final EmptyListFactory instance = new EmptyListFactory();
    }
}
