/*
 * Gson model of a user profile: identity and state strings, email data, terms acceptance, and the
 * registered cards as CardAccountDto entries.
 */
package app.network.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class UserProfileDto {

    @SerializedName("username")
    @Expose
    public String username;

    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("profileState")
    @Expose
    public String profileState;

    /**
     * Starts null and stays null when the JSON has no registeredCards key, so iterating it needs a
     * null check.
     */
    @SerializedName("registeredCards")
    @Expose
    public List<CardAccountDto> registeredCards = null;

    @SerializedName("commonName")
    @Expose
    public String commonName;

    @SerializedName("emailAddress")
    @Expose
    public String emailAddress;

    @SerializedName("emailAddressMaintenanceDate")
    @Expose
    public String emailAddressMaintenanceDate;

    /**
     * Boxed Boolean that is null when the key is absent, where a primitive would default to false.
     */
    @SerializedName("isTermsConditionsAccepted")
    @Expose
    public Boolean isTermsConditionsAccepted;

    @SerializedName("termsConditionsVersion")
    @Expose
    public String termsConditionsVersion;
}
