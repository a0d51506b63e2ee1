/*
 * Holds one province record for Gson: each field binds to the JSON key in its SerializedName, and
 * Expose keeps it when Gson filters out unexposed fields.
 */
package app.province.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ProvinceInfo {
    @SerializedName("provinceName")
    @Expose
    private String provinceName;
    @SerializedName("provinceNameFr")
    @Expose
    private String provinceNameFr;
    @SerializedName("age")
    @Expose
    private int age;
    @SerializedName("provinceCode")
    @Expose
    private String provinceCode;
}
