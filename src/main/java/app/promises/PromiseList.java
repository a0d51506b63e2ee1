/*
 * Gson wrapper for the JSON promises array; the list stays null when that key is absent.
 */
package app.promises;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class PromiseList {

    @SerializedName("promises")
    @Expose
    public List<Promise> promises = null;

}
