package app.store;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.b_2;
import jk.c_2;
import jk.e_2;

@Instrumented
public final class ContextFactory implements b_2 {

    public final e_2<Context> contextProvider;

    public ContextFactory(final c_2 provider) {
        contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new StoreRepository(context);
    }
}
