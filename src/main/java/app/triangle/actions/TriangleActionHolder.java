/*
 * Immutable wrapper holding a single TriangleActionService, set once in the constructor and
 * exposed as a final field.
 */
package app.triangle.actions;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TriangleActionHolder {
    @NonNull
    public final TriangleActionService actionModel;

    public TriangleActionHolder(@NonNull TriangleActionService actionService) {
        this.actionModel = actionService;
    }
}
