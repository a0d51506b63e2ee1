/*
 * Gson model of one benefit entry inside RewardsProfile.benefits, mapping two prefixed JSON keys
 * to plain field names, both kept as strings.
 */
package app.rewards.benefits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class BenefitSummary {

    @SerializedName("tseCTMEarnedByBenefit")
    @Expose
    public String earnedByBenefit;

    @SerializedName("tsBonusGrouping")
    @Expose
    public String bonusGrouping;

}
