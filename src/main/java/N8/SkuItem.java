/*
 * Gson model for one purchased line item: each field is filled from the JSON key named in its
 * @SerializedName, and the price and the three tax amounts stay raw strings, not numbers.
 */
package N8;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class SkuItem {
    @SerializedName("itemSKU")
    @Expose
    public String sku;
    @SerializedName("itemDesc")
    @Expose
    public String description;
    @SerializedName("itemPrice")
    @Expose
    public String price;
    @SerializedName("amtProvTax")
    @Expose
    public String provincialTax;
    @SerializedName("amtGST")
    @Expose
    public String gst;
    @SerializedName("amtHST")
    @Expose
    public String hst;
}
