/*
 * Gson model for one string pair, written under the JSON names key and value; either may be null
 * as given.
 */
package app.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class KeyValue {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("value")
    @Expose
    private String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
