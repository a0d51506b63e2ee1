/*
 * Network callback for a prefetch request: it parses the response and sorts it into failure cases
 * or a success case. Each failure ends with the extension's j getting a message and the request
 * event. Success refreshes the tnt id, edge host and shared state, then merges the prefetch
 * entries into the state's mboxCache. Each path calls j exactly once with the request, and success
 * passes null as the message.
 */
package app.target;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.target.TargetExtension;
import com.adobe.marketing.mobile.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import services.Log2;
import services.NetworkCallback;
import services.NetworkResponse;
import text.StringFormatter;

public final class PrefetchResponseHandler implements NetworkCallback {

    public final TargetExtension extension;
    public final Event request;

    public PrefetchResponseHandler(TargetExtension targetExtension, Event event) {
        this.extension = targetExtension;
        this.request = event;
    }

    @Override
    public final void onResponse(NetworkResponse networkResponse) {
        FileIo fileIo = this.extension.d;
        ManualAddressViewModel state = this.extension.c;
        if (networkResponse == null) {
            Log2.error("Target", "TargetExtension", "prefetchMboxContent - Unable to prefetch mbox content, Error %s", "Unable to open connection");
            this.extension.j("Unable to open connection", this.request);
            return;
        }
        JSONObject responseJson = fileIo.parseResponse(networkResponse);
        String message = responseJson == null ? null : responseJson.optString("message", null);
        int statusCode = networkResponse.getStatusCode();
        // Message and status code are taken before the response is closed, and the branches below
        // use only these values and responseJson.
        networkResponse.close();
        if (responseJson == null) {
            Log2.debug("Target", "TargetExtension", "prefetchMboxContent - (%s)Null response Json");
            this.extension.j("Null response Json " + message, this.request);
        } else if (!StringUtils.a(message)) {
            if (message.contains("Notification")) {
                state.clearSession();
            }
            Log2.warning("Target", "TargetExtension", "Errors returned in Target response: " + message, new Object[0]);
            this.extension.j("Errors returned in Target response: " + message, this.request);
        } else if (statusCode != 200) {
            Log2.error("Target", "TargetExtension", "prefetchMboxContent - Unable to prefetch mbox content, Error %s", StringFormatter.format(statusCode, "Errors returned in Target response: "));
            this.extension.j("Errors returned in Target response: ", this.request);
        } else {
            // Order matters here: the session is cleared, clear-required is reset, and the new tnt
            // id and edge host are set before shared state is published, so the published state
            // carries them; a missing edgeHost key stores an empty string.
            state.clearSession();
            // This is the state's own map, not a copy, so the putAll below writes straight into
            // the cache.
            HashMap prefetchedMboxes = state.mboxCache;
            state.setClearRequired(false);
            this.extension.w(FileIo.getTntId(responseJson));
            state.setEdgeHost(responseJson.optString("edgeHost", ""));
            this.extension.a.c(state.getSharedState(), this.request);
            JSONArray prefetchArray = FileIo.getArray("prefetch", responseJson);
            HashMap<String, JSONObject> mboxes = null;
            if (prefetchArray != null) {
                mboxes = new HashMap<>();
                for (int i = 0; i < prefetchArray.length(); i++) {
                    JSONObject mboxJson = prefetchArray.optJSONObject(i);
                    if (mboxJson != null) {
                        String mboxName = mboxJson.optString("name", "");
                        if (!StringUtils.a(mboxName)) {
                            // Keys are copied to a list first, so removing from mboxJson does not
                            // disturb an iterator over its own keys.
                            Iterator<String> keys = mboxJson.keys();
                            ArrayList<String> keyList = new ArrayList<>();
                            while (keys.hasNext()) {
                                keyList.add(keys.next());
                            }
                            Iterator<String> it = keyList.iterator();
                            while (it.hasNext()) {
                                String key = it.next();
                                // Only keys in PREFETCH_KEYS survive: an entry with keys name, x
                                // and y, where only name and x are listed, keeps those two. The
                                // pruned object is stored under its name, and a later entry with
                                // the same name replaces an earlier one.
                                if (!TransactionComposablesKt.PREFETCH_KEYS.contains(key)) {
                                    mboxJson.remove(key);
                                }
                            }
                            mboxes.put(mboxName, mboxJson);
                        }
                    }
                }
            }
            // mboxes is still null here when the response has no prefetch array, and an empty map
            // when no entry has a name; either way the request fails.
            if (ArrayWiper.isEmpty(mboxes)) {
                Log2.debug("Target", "TargetExtension", "No prefetch mbox content in Target response", new Object[0]);
                this.extension.j("No prefetch mbox content in Target response", this.request);
                return;
            }
            if (!ArrayWiper.isEmpty(mboxes)) {
                prefetchedMboxes.putAll(mboxes);
            }
            // Every name now in the cache, including names from earlier prefetches, is dropped
            // from mboxJsonCache, so after this loop mboxJsonCache holds no name that mboxCache
            // holds.
            Iterator it2 = prefetchedMboxes.keySet().iterator();
            while (it2.hasNext()) {
                String mboxName = (String) it2.next();
                if (mboxName != null) {
                    state.mboxJsonCache.remove(mboxName);
                }
            }
            Log2.debug("Target", "TargetExtension", "prefetchMboxContent - Current cached mboxes : %s, size: %d", Arrays.toString(prefetchedMboxes.keySet().toArray()), Integer.valueOf(prefetchedMboxes.size()));
            this.extension.j(null, this.request);
        }
    }
}
