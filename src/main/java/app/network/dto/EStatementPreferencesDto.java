/*
 * Gson model for a user's e-statement settings: the destination email and its maintenance date,
 * terms acceptance and version, and three enrollment or opt-in states as strings.
 */
package app.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class EStatementPreferencesDto {

    @SerializedName("destinationEmail")
    @Expose
    public String destinationEmail;

    @SerializedName("emailAddressMaintenanceDate")
    @Expose
    public String emailAddressMaintenanceDate;

    /**
     * Boxed Boolean, so a missing key leaves it null rather than false, and callers face three
     * cases.
     */
    @SerializedName("isEstmtTermsConditionsAccepted")
    @Expose
    public Boolean isEstmtTermsConditionsAccepted;

    @SerializedName("eStmtTermsConditionsVersion")
    @Expose
    public String eStmtTermsConditionsVersion;

    @SerializedName("eStatementEnrollmentState")
    @Expose
    public String eStatementEnrollmentState;

    @SerializedName("eOfferOptInState")
    @Expose
    public String eOfferOptInState;

    @SerializedName("eMarketingOptInState")
    @Expose
    public String eMarketingOptInState;
}
