/*
 * Top-level response wrapper. Its only field, read from the JSON key "triangleActionList", holds
 * the complete and incomplete action groups.
 */
package actions.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class RewardActionsResponse {
    @Expose
    @SerializedName("triangleActionList")
    private ActionGroups rewardActions;

    public final ActionGroups getRewardActions() {
        return this.rewardActions;
    }
}
