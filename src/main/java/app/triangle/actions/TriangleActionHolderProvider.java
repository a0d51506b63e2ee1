/*
 * Dagger factory that, on each get, asks its provider for a TriangleActionService and wraps it in
 * a new TriangleActionHolder.
 */
package app.triangle.actions;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TriangleActionHolderProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<TriangleActionService> actionModelProvider;

    /**
     * Takes the concrete service factory, which serves as the service provider.
     */
    public TriangleActionHolderProvider(TriangleActionModelProvider triangleActionModelProvider) {
        this.actionModelProvider = triangleActionModelProvider;
    }

    @Override
    public final Object get() {
        TriangleActionService actionService = this.actionModelProvider.get();
        return new TriangleActionHolder(actionService);
    }
}
