/*
 * Holds the two lists of ActionItem that Gson reads from a JSON object's "complete" and
 * "incomplete" keys, and exposes them through read-only getters.
 */
package actions.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class ActionGroups {
    /**
     * Starts as null and stays null when the key is absent, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("complete")
    private List<ActionItem> completeActions = null;
    @Expose
    @SerializedName("incomplete")
    private List<ActionItem> incompleteActions = null;

    public final List<ActionItem> getCompleteActions() {
        return this.completeActions;
    }

    public final List<ActionItem> getIncompleteActions() {
        return this.incompleteActions;
    }
}
