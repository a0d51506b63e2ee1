/*
 * Gson model of an enrolment: state and date stay raw strings, with a nested FinancialInstitution
 * and a list of Payment objects filled from the matching JSON keys.
 */
package app.payment.enrolment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class Enrolment {

    @SerializedName("enrolmentState")
    @Expose
    public String enrolmentState;
    @SerializedName("enrolmentDate")
    @Expose
    public String enrolmentDate;
    @SerializedName("financialInstitution")
    @Expose
    public FinancialInstitution financialInstitution;
    /**
     * Stays null, not an empty list, when the JSON has no payments key, so readers must check for
     * null before iterating.
     */
    @SerializedName("payments")
    @Expose
    public List<Payment> payments = null;

}
