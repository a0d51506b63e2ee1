/*
 * Outbound body for demographic data: the fields are private and have setters only, so callers
 * fill them and Gson reads them by reflection when writing JSON; any field left unset is null, and
 * Gson omits null fields unless serializeNulls is on.
 */
package app.profile.demographics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class Demographics {
    @SerializedName("data")
    @Expose
    private String data;

    @SerializedName("yearOfBirth")
    @Expose
    private String yearOfBirth;

    @SerializedName("postalCode")
    @Expose
    private String postalCode;

    public final void setData(String data) {
        this.data = data;
    }

    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public final void setYearOfBirth(String yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

}
