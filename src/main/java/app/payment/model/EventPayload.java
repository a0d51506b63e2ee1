/*
 * Gson model for an event record: a list of key-value params, a result and an event type. The
 * constructor fixes result to SUCCESS and eventType to PTP_PROMPTED and keeps the given list
 * itself.
 */
package app.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class EventPayload {

    @SerializedName("params")
    @Expose
    private List<KeyValue> params;

    @SerializedName("result")
    @Expose
    private String result;

    @SerializedName("eventType")
    @Expose
    private String eventType;

    public EventPayload(ArrayList<KeyValue> paramList) {
        this.params = paramList;
        this.result = "SUCCESS";
        this.eventType = "PTP_PROMPTED";
    }
}
