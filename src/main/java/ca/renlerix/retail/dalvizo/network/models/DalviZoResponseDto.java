/*
 * A Gson-mapped response with four JSON keys, each held as a String with a plain getter and
 * setter. @Expose marks the fields that are included when Gson is built to skip fields without it.
 * Being Serializable, the object can be written out with Java serialization.
 */
package ca.renlerix.retail.dalvizo.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;

@Instrumented
public class DalviZoResponseDto implements Serializable
{

    /**
     * Every value, flags included, arrives as text; a key missing from the JSON leaves its field
     * null.
     */
    @SerializedName("allowMerge")
    @Expose
    private String allowMerge;
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("extraValidationRequest")
    @Expose
    private String extraValidationRequest;
    @SerializedName("newLoyaltyCardNumber")
    @Expose
    private String newLoyaltyCardNumber;

    public String getAllowMerge() {
        return allowMerge;
    }

    public String getData() {
        return data;
    }

    public String getExtraValidationRequest() {
        return extraValidationRequest;
    }

    public String getNewLoyaltyCardNumber() {
        return newLoyaltyCardNumber;
    }

    public void setAllowMerge(String allowMerge) {
        this.allowMerge = allowMerge;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setExtraValidationRequest(String extraValidationRequest) {
        this.extraValidationRequest = extraValidationRequest;
    }

    public void setNewLoyaltyCardNumber(String newLoyaltyCardNumber) {
        this.newLoyaltyCardNumber = newLoyaltyCardNumber;
    }

}
