package app.injection.context;

import android.content.Context;

import briverex.BriveRexApi;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.c_2;
import jk.e_2;

/**
 * Each get() builds a new AppServices; no instance is cached here.
 */
@Instrumented
public final class ContextServiceFactory implements jk.b_2 {

    public final e_2<Context> contextProvider;

    public final e_2<BriveRexApi> configProvider;

    public ContextServiceFactory(c_2 contextProvider, e_2<BriveRexApi> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        // Arguments are fetched left to right, so the context is fetched first.
        return new AppServices(
            this.contextProvider.get(),
            this.configProvider.get()
        );
    }
}
