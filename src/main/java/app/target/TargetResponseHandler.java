/*
 * Network callback for an execute request that covers the batch in requestList. Any failure hands
 * the whole batch to the extension's t. A 200 response with no error message refreshes the
 * session, tnt id, edge host and shared state, caches a trimmed copy of each new executed mbox,
 * then answers each request through the extension's i. A request whose mbox is missing from the
 * response gets its own default content.
 */
package app.target;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.target.TargetExtension;
import com.adobe.marketing.mobile.util.StringUtils;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.Log2;
import services.NetworkCallback;
import services.NetworkResponse;

public final class TargetResponseHandler implements NetworkCallback {

    public final TargetExtension extension;
    /**
     * Raw list whose elements are cast to BankLoginRepository in the success path; an element of
     * any other type throws ClassCastException there.
     */
    public final ArrayList requestList;
    public final Event request;

    public TargetResponseHandler(TargetExtension targetExtension, ArrayList arrayList, Event request) {
        this.extension = targetExtension;
        this.requestList = arrayList;
        this.request = request;
    }

    @Override
    public final void onResponse(NetworkResponse networkResponse) {
        ManualAddressViewModel state = this.extension.c;
        FileIo fileIo = this.extension.d;
        if (networkResponse == null) {
            Log2.debug("Target", "TargetExtension", "processTargetRequestResponse - (%s)", "Unable to open connection");
            this.extension.t(this.request, this.requestList);
            return;
        }
        JSONObject responseJson = fileIo.parseResponse(networkResponse);
        String message = responseJson == null ? null : responseJson.optString("message", null);
        int statusCode = networkResponse.getStatusCode();
        // Message and status code are read before the stream is closed; nothing below touches
        // networkResponse again.
        networkResponse.close();
        if (responseJson == null) {
            Log2.debug("Target", "TargetExtension", "processTargetRequestResponse - (%s)", "Null response Json");
            this.extension.t(this.request, this.requestList);
        } else if (!StringUtils.a(message)) {
            if (message.contains("Notification")) {
                state.clearSession();
            }
            Log2.warning("Target", "TargetExtension", "Errors returned in Target response: " + message, new Object[0]);
            this.extension.t(this.request, this.requestList);
        } else if (statusCode != 200) {
            Log2.warning("Target", "TargetExtension", "processTargetRequestResponse - (%) Error (%s), Error code (%s)", "Errors returned in Target response: ", message, Integer.valueOf(statusCode));
            this.extension.t(this.request, this.requestList);
        } else {
            state.clearSession();
            state.setClearRequired(false);
            this.extension.w(FileIo.getTntId(responseJson));
            state.setEdgeHost(responseJson.optString("edgeHost", ""));
            this.extension.a.c(state.getSharedState(), this.request);
            JSONArray executeArray = FileIo.getArray("execute", responseJson);
            HashMap<String, JSONObject> executedMboxes = null;
            if (executeArray != null) {
                // Entries that are not objects or have no name are skipped; a repeated name keeps
                // the last entry seen.
                executedMboxes = new HashMap<>();
                for (int i = 0; i < executeArray.length(); i++) {
                    JSONObject mboxJson = executeArray.optJSONObject(i);
                    if (mboxJson != null) {
                        String mboxName = mboxJson.optString("name", "");
                        if (!StringUtils.a(mboxName)) {
                            executedMboxes.put(mboxName, mboxJson);
                        }
                    }
                }
            }
            // No execute array, or no named entry, counts as a failure, so the whole batch goes to
            // t instead of getting default content.
            if (ArrayWiper.isEmpty(executedMboxes)) {
                this.extension.t(this.request, this.requestList);
                return;
            }
            if (!ArrayWiper.isEmpty(executedMboxes)) {
                for (Map.Entry<String, JSONObject> entry : executedMboxes.entrySet()) {
                    String mboxName = entry.getKey();
                    JSONObject mboxJson = entry.getValue();
                    // Mboxes already in mboxCache are not copied into mboxJsonCache, which keeps
                    // prefetched and executed content in separate caches; executedMboxes itself
                    // stays whole for the replies below.
                    if (!StringUtils.a(mboxName) && !state.mboxCache.containsKey(mboxName) && mboxJson != null) {
                        try {
                            // Copying through the string form gives an independent object, so keys
                            // can be removed from the copy while the original's keys are iterated;
                            // if parsing throws, that mbox is simply not cached but still answers
                            // its request below.
                            JSONObject cachedJson = new JSONObject(JSONObjectInstrumentation.toString(mboxJson));
                            Iterator<String> keys = mboxJson.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                if (!ManualAddressViewModel.ALLOWED_KEYS.contains(key)) {
                                    cachedJson.remove(key);
                                }
                            }
                            state.mboxJsonCache.put(mboxName, cachedJson);
                        } catch (JSONException ignored) {
                        }
                    }
                }
            }
            Iterator it = this.requestList.iterator();
            while (it.hasNext()) {
                BankLoginRepository targetRequest = (BankLoginRepository) it.next();
                // Example: requests for mboxes a and b with only a in the response give a its
                // returned content, and give b its defaultContent with null data, options and mbox
                // parameters.
                if (!executedMboxes.containsKey(targetRequest.mboxName)) {
                    this.extension.i(targetRequest.defaultContent, null, null, null, targetRequest.parameters, this.request);
                } else {
                    JSONObject mboxJson = executedMboxes.get(targetRequest.mboxName);
                    String content = FileIo.getContent(mboxJson);
                    HashMap mboxParameters = FileIo.getMboxParameters(mboxJson);
                    HashMap options = FileIo.toHashMap(FileIo.getOptions(mboxJson));
                    HashMap mboxData = FileIo.toHashMap(mboxJson);
                    if (!ArrayWiper.isEmpty(mboxData)) {
                        this.extension.h(FileIo.buildSessionData(state.getSessionId(), FileIo.toHashMap(mboxJson)));
                    }
                    // Returned content that StringUtils.a flags is swapped for the request's
                    // defaultContent, while the response's data, options and parameters are still
                    // passed.
                    if (StringUtils.a(content)) {
                        content = targetRequest.defaultContent;
                    }
                    this.extension.i(content, mboxData, options, mboxParameters, targetRequest.parameters, this.request);
                }
            }
        }
    }
}
