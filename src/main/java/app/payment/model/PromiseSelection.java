/*
 * Gson model pairing a selection string with a list of PromiseItem, written under selection and
 * promises. The constructor keeps the given list itself, so later changes to it appear when
 * serialized.
 */
package app.payment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class PromiseSelection {

    @SerializedName("promises")
    @Expose
    private List<PromiseItem> promises;

    @SerializedName("selection")
    @Expose
    private String selection;

    public PromiseSelection(String selection, ArrayList<PromiseItem> promises) {
        this.promises = promises;
        this.selection = selection;
    }
}
