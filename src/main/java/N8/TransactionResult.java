/*
 * Gson model for a transaction outcome: the JSON result key lands in status, and any SKUItems
 * array is read into SkuItem lines, staying null when absent.
 */
package N8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class TransactionResult {
    @SerializedName("result")
    @Expose
    public String status;
    /**
     * This is a boxed Integer, so a missing or null reasonCode reads as null rather than 0.
     */
    @SerializedName("reasonCode")
    @Expose
    public Integer reasonCode;
    @SerializedName("reason")
    @Expose
    public String reason;
    @SerializedName("posEntry")
    @Expose
    public String posEntry;
    @SerializedName("exchangeRate")
    @Expose
    public String exchangeRate;
    @SerializedName("amtOrigTran")
    @Expose
    public String originalAmount;
    @SerializedName("currencyCode")
    @Expose
    public String currencyCode;
    @SerializedName("SKUItems")
    @Expose
    public List<SkuItem> skuItems = null;
}
