/*
 * Builds an AdobeMapping from the config's "adobe" JSON. It picks the mapping object for this
 * app's package, then turns its "map" into lists of MappingEntry keyed by event id through the
 * entry factory. A missing "mapping" array, no matching package, a missing "map" or a non-array
 * value in it throws JSONException, and EventProcessor catches that. Individual entries that fail
 * to parse are skipped.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class MappingParser {
    private final MappingEntryFactory entryFactory;
    private final DeviceInfo packageProvider;

    public MappingParser(MappingEntryFactory entryFactory, DeviceInfo packageProvider) {
        this.entryFactory = entryFactory;
        this.packageProvider = packageProvider;
    }

    public final AdobeMapping parse(JSONObject json) throws JSONException {
        // optString returns "" for a missing key, so tenant and prefix may be empty, and qualify
        // then omits them.
        String tenant = json.optString("tenant");
        String prefix = json.optString("prefix");
        JSONArray mappings = json.getJSONArray("mapping");
        JSONObject matched = null;

        // A single mapping without "package" applies to every app. Any other layout requires an
        // exact package match. For example, a single object with package "a.b" in app "c.d" goes
        // to the loop, finds no match, and throws.
        if (mappings.length() == 1 && !mappings.getJSONObject(0).has("package")) {
            matched = mappings.getJSONObject(0);
        } else {
            String packageName = this.packageProvider.getPackageName();
            for (int i = 0; i < mappings.length(); i++) {
                JSONObject candidate = mappings.getJSONObject(i);
                // The first matching object wins, and objects without "package" are never chosen
                // in this branch.
                if (candidate.has("package") && candidate.getString("package").equals(packageName)) {
                    matched = candidate;
                    break;
                }
            }
            if (matched == null) {
                throw new JSONException("unable to find matching mapping object for package " + packageName);
            }
        }

        // An absent "datastreamId" becomes "", which AdobeEdgeBridge.sendEvent leaves unset on the
        // event.
        String datastreamId = matched.optString("datastreamId");
        Map<String, List<MappingEntry>> entries = parseEntryMap(matched.optJSONObject("map"));
        return new AdobeMapping(tenant, prefix, datastreamId, entries);
    }

    private Map<String, List<MappingEntry>> parseEntryMap(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("adobe mappingObject is null");
        }
        HashMap<String, List<MappingEntry>> result = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A key whose value is not an array throws here and aborts the whole parse, unlike
            // single bad entries below.
            JSONArray fields = json.getJSONArray(key);
            ArrayList<MappingEntry> entries = new ArrayList<>();
            for (int i = 0; i < fields.length(); i++) {
                try {
                    // A non-object element or a JSONException from the factory drops only that
                    // entry; the rest of the list is kept.
                    entries.add(this.entryFactory.create(fields.getJSONObject(i)));
                }
                catch (JSONException ignored) {}
            }
            result.put(key, entries);
        }
        return result;
    }
}
