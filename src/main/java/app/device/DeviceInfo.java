/*
 * Carries device description fields and turns them into a JSON string in toJson. toJson writes one
 * key per field plus a fixed empty oemDescription.
 */
package app.device;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class DeviceInfo {
    public static DeviceInfo instance;
    public String modelName;
    public String modelNumber;
    public String oem;
    public String osPlatform;
    public String osVersion;
    public String handsetId;

    public final String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        // Android's org.json put removes the key when the value is null, so any field left unset
        // is left out of the output.
        jSONObject.put("oem", this.oem);
        jSONObject.put("oemDescription", "");
        jSONObject.put("modelName", this.modelName);
        jSONObject.put("modelNumber", this.modelNumber);
        jSONObject.put("osVersion", this.osVersion);
        // The key is spelled handsetID, with a capital ID, unlike the field name; readers of this
        // JSON must match that spelling.
        jSONObject.put("handsetID", this.handsetId);
        jSONObject.put("osPlatform", this.osPlatform);
        return JSONObjectInstrumentation.toString(jSONObject);
    }

}
