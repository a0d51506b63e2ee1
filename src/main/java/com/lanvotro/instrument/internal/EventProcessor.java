/*
 * Turns raw analytics events into Adobe Edge payloads. onResult applies a config: event names,
 * error ids and, when the bridge is enabled, the field mapping and ECID retry settings. The first
 * such config also registers a cookie listener and starts the ECID request chain. handleEvent
 * finds the mapping entries for an event id, builds a context map with applyMappings and passes it
 * to dispatch. dispatch buffers events until an ECID and both cookies have arrived; these come
 * from setEcid and setCookies through the dispatcher. flushPending then builds identityData and
 * replays the buffer, after which events are sent directly.
 */
package com.lanvotro.instrument.internal;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.lanvotro.instrument.LanvoTro;
import com.lanvotro.instrument.SessionCookieOnChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class EventProcessor implements EventCallback {
    private final NetworkStatusMonitor networkInfo;
    private final AdobeEdgeBridge adobeBridge;
    private final MappingParser mappingParser;
    private final UrlInfo urlInfo;
    private final ScreenInfo screenInfo;
    private final TaskRunner taskRunner;
    private final DispatcherProvider dispatcherProvider;
    private final DeviceInfo deviceInfo;
    /**
     * Holds mapped events that were dispatched before identityData existed; flushPending replays
     * them.
     */
    private final EventBuffer pendingBuffer;
    /**
     * Stays null until a config with an "adobe" object is parsed while the bridge is enabled;
     * handleEvent drops every event while it is null.
     */
    private AdobeMapping mapping = null;
    /**
     * Maps event id strings to display names; each config that contains "eventNameMap" replaces it
     * completely.
     */
    private Map<String, String> eventNameMap = new HashMap<>();
    /**
     * Events whose id is in this list are sent as "qm.error", with their name and value in the
     * error fields.
     */
    private List<Integer> errorIds = new ArrayList<>();
    private int ecidMaxAttempts = 5;
    private int ecidRetryMillis = 500;
    /**
     * The device context is built once on first use and then reused; only its connectivity entry
     * is refreshed on each call.
     */
    private Map<String, Object> baseContext = null;
    private String ecid = null;
    private String sessionIdCookie = null;
    private String userIdCookie = null;
    /**
     * Non-null means ECID and cookies are known and dispatch sends directly. It is written only by
     * flushPending and is rebuilt whenever ECID or cookies change after that.
     */
    private volatile Map<String, Object> identityData;
    /**
     * Set once the cookie listener and the ECID request have been started; later configs only
     * update the mapping and retry settings.
     */
    private boolean listenerAdded = false;

    public EventProcessor(AdobeEdgeBridge adobeBridge, MappingParser mappingParser, DeviceInfo deviceInfo, UrlInfo urlInfo, ScreenInfo screenInfo, NetworkStatusMonitor networkInfo, TaskRunner taskRunner, DispatcherProvider dispatcherProvider) {
        this.adobeBridge = adobeBridge;
        this.mappingParser = mappingParser;
        this.deviceInfo = deviceInfo;
        this.urlInfo = urlInfo;
        this.screenInfo = screenInfo;
        this.networkInfo = networkInfo;
        this.taskRunner = taskRunner;
        this.dispatcherProvider = dispatcherProvider;
        this.pendingBuffer = new EventBuffer();
    }

    /**
     * Static accessors used by EcidRetry and the cookie listener to reach the dispatcher and the
     * current retry delay.
     */
    public static Dispatcher2 getDispatcher(EventProcessor processor) {
        return processor.dispatcherProvider;
    }

    public static int getRetryMillis(EventProcessor processor) {
        return processor.ecidRetryMillis;
    }

    @Override
    public final void onResult(AdobeConfig config) {
        JSONObject nameMapJson = config.optJSONObject("eventNameMap");
        if (nameMapJson != null) {
            this.eventNameMap = new HashMap<>();
            // Every value is stored as its toString form, so a numeric name in the JSON becomes a
            // string.
            for (Map.Entry<String, Object> entry : JsonUtils2.toMap(nameMapJson).entrySet()) {
                this.eventNameMap.put(entry.getKey(), entry.getValue().toString());
            }
        }

        JSONArray errorIdsArray = config.optJSONArray("errorIds");
        if (errorIdsArray != null) {
            this.errorIds = new ArrayList<>(errorIdsArray.length());
            // Only elements that come back from JsonUtils2.toList as Integer are kept; anything
            // else is skipped without error.
            for (Object id : JsonUtils2.toList(errorIdsArray)) {
                if (id instanceof Integer) {
                    this.errorIds.add((Integer) id);
                }
            }
        }

        JSONObject adobeJson = config.optJSONObject("adobe");
        if (adobeJson != null) {
            try {
                // When the bridge is disabled, the whole "adobe" section is ignored, so mapping
                // keeps its earlier value, which is null if no earlier config set it.
                if (this.adobeBridge.isEnabled()) {
                    // If parse throws, the exception skips the retry settings and listener setup
                    // for this config, and mapping keeps its previous value.
                    this.mapping = this.mappingParser.parse(adobeJson);
                    this.ecidMaxAttempts = adobeJson.optInt("get_ecid_max_attempts", 5);
                    this.ecidRetryMillis = adobeJson.optInt("get_ecid_retry_millis", 500);
                    if (this.listenerAdded) {
                        return;
                    }
                    this.listenerAdded = true;
                    // onChange reposts the work onto the same dispatcher that EcidRetry.onSuccess
                    // uses, so cookie and ECID updates both reach flushPending through it.
                    this.taskRunner.addCookieListener(new SessionCookieOnChangeListener() {
                        @Override
                        public final void onChange(final String sessionIdCookie, final String userIdCookie) {
                            EventProcessor.getDispatcher(EventProcessor.this).post(new Runnable() {
                                @Override
                                public final void run() {
                                    storeCookies(sessionIdCookie, userIdCookie);
                                }
                            });
                        }

                        private void storeCookies(final String sessionIdCookie, final String userIdCookie) {
                            EventProcessor.setCookies(EventProcessor.this, sessionIdCookie, userIdCookie);
                        }
                    });
                    // Starts the retry chain at attempt 0 with the limit just read from config.
                    requestEcid(this, 0, this.ecidMaxAttempts);
                }
            } catch (JSONException ignored) {
            }
        }
    }

    public final void handleEvent(EventData data) {
        try {
            if (this.mapping == null || !this.adobeBridge.isEnabled()) {
                return;
            }

            // "i" must be an Integer and "v" a String, and "ev", when present, a JSONObject; a
            // wrong type throws and the catch below drops the event.
            int eventId = (Integer) data.get("i");
            String value = (String) data.get("v");
            Map<String, Object> evData = null;

            if (data.containsKey("ev")) {
                evData = JsonUtils2.toMap((JSONObject) data.get("ev"));
            }

            for (Map.Entry<String, List<MappingEntry>> entry : this.mapping.contextMap.entrySet()) {
                String idString = entry.getKey();
                // Keys are compared as strings, so event id 42 matches the key "42". Map keys are
                // unique, so at most one entry matches.
                if (String.valueOf(eventId).equals(idString)) {
                    HashMap<String, Object> context = new HashMap<>();
                    // The item argument is null because top-level entries read from the event
                    // itself, and a null item also makes targets tenant- and prefix-qualified.
                    applyMappings(context, entry.getValue(), idString, value, evData, null);

                    dispatch(context, eventId, value);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    public static void requestEcid(EventProcessor processor, int attempt, int maxAttempts) {
        // Each attempt gets a new EcidRetry carrying its own attempt counter.
        processor.adobeBridge.fetchEcid(new EcidRetry(processor, attempt, maxAttempts));
    }

    public static void setEcid(EventProcessor processor, String ecid) {
        processor.ecid = ecid;
        processor.flushPending();
    }

    public static void setCookies(EventProcessor processor, String sessionIdCookie, String userIdCookie) {
        // Both cookies must be non-empty; otherwise the pair is ignored and the earlier cookies
        // stay in place.
        if (StringUtils2.isEmpty(sessionIdCookie) || StringUtils2.isEmpty(userIdCookie)) {
            return;
        }

        processor.sessionIdCookie = sessionIdCookie;
        processor.userIdCookie = userIdCookie;
        processor.flushPending();
    }

    private void flushPending() {
        // All three identity values are required; this is called after both ECID and cookie
        // updates, so whichever arrives last triggers the flush.
        if (this.ecid == null || this.sessionIdCookie == null || this.userIdCookie == null) {
            return;
        }

        HashMap<String, Object> identity = new HashMap<>();
        identity.put("ecid", this.ecid);
        identity.put("qmUserIdCookie", this.userIdCookie);
        identity.put("qmSessionIdCookie", this.sessionIdCookie);
        // The replay link is read at flush time and is not refreshed until the next flush.
        identity.put("qmSessionReplayLink", LanvoTro.getReplay());
        // identityData is set before the buffer is drained, so each replayed dispatch below takes
        // the sending branch instead of buffering again.
        this.identityData = identity;

        List<EventBuffer.BufferedEvent> pending = this.pendingBuffer.drain();
        if (!pending.isEmpty()) {
            for (EventBuffer.BufferedEvent evt : pending) {
                // Each replayed event has its own try, so one failing send does not stop the rest.
                try {
                    dispatch(evt.attributes, evt.eventId, evt.value);
                } catch (Throwable ignored) {
                }
            }
        }
    }

    private void dispatch(Map<String, Object> contextData, int eventId, String value) {
        if (this.identityData == null) {
            this.pendingBuffer.add(new EventBuffer.BufferedEvent(contextData, eventId, value));
        } else {
            // Later putAll calls override earlier keys: identity first, then URL, event and device
            // fields.
            HashMap<String, Object> fullContext = new HashMap<>(this.identityData);
            boolean isError = this.errorIds.contains(eventId);
            fullContext.putAll(buildUrlContext());
            fullContext.putAll(buildEventContext(String.valueOf(eventId), value, isError));
            fullContext.putAll(buildDeviceContext());
            // With tenant "_shop" and prefix "qm", the merged context is stored under the segments
            // [_shop, qm, qmMetadata] of contextData.
            List<String> metadataPath = splitPath(mapping.qualify("qmMetadata"));
            MapUtils.putPath(contextData, metadataPath, fullContext);
            contextData.put("eventType", isError ? "qm.error" : "qm.event");
            contextData.put("producedBy", "quantum-metric");
            this.adobeBridge.sendEvent(contextData, mapping.datastreamId);
        }
    }

    private Map<String, String> buildUrlContext() {
        String domain = this.deviceInfo.getUrlBase();
        String path = this.urlInfo.getPath();
        HashMap<String, String> urlData = new HashMap<>();
        // "url" always joins with a single "/", while "urlFull" uses StringUtils2.joinUrl on the
        // same two parts.
        urlData.put("url", domain + "/" + path);
        urlData.put("urlFull", StringUtils2.joinUrl(domain, path));
        urlData.put("urlPath", path);
        return urlData;
    }

    private Map<String, String> buildEventContext(String id, String value, boolean isError) {
        // Ids missing from eventNameMap are reported as "UNKNOWN".
        String name = "UNKNOWN";
        if (this.eventNameMap != null && this.eventNameMap.containsKey(id)) {
            name = this.eventNameMap.get(id);
        }
        HashMap<String, String> eventData = new HashMap<>();
        // Exactly one of the two field pairs is filled. For example, an error id named "Crash"
        // with value "x" gives empty eventName and eventValue, errorName "Crash" and errorValue
        // "x".
        eventData.put("eventName", isError ? "" : name);
        eventData.put("eventValue", isError ? "" : value);
        eventData.put("errorName", isError ? name : "");
        eventData.put("errorValue", isError ? value : "");
        return eventData;
    }

    private Map<String, Object> buildDeviceContext() {
        if (this.baseContext == null) {
            this.baseContext = new HashMap<>();
            HashMap<String, Object> device = new HashMap<>();
            this.baseContext.put("device", device);
            device.put("userAgent", this.deviceInfo.getUserAgent());
            HashMap<String, Object> hardware = new HashMap<>();
            device.put("info", hardware);
            hardware.put("manufacturer", this.deviceInfo.getManufacturer());
            hardware.put("model", this.deviceInfo.getModel());
            hardware.put("name", this.deviceInfo.getDeviceName());
            HashMap<String, Object> os = new HashMap<>();
            device.put("os", os);
            os.put("name", "Android");
            os.put("version", this.deviceInfo.getOsVersion());
            os.put("nameAndVersion", "Android " + this.deviceInfo.getOsVersion());
            HashMap<String, Object> app = new HashMap<>();
            device.put("app", app);
            app.put("name", this.deviceInfo.getAppName());
            app.put("version", this.deviceInfo.getAppVersion());
            app.put("nameAndVersion", this.deviceInfo.getAppName() + " " + this.deviceInfo.getAppVersion());
            app.put("packageName", this.deviceInfo.getPackageName());
            HashMap<String, Object> qm = new HashMap<>();
            device.put("qmSdk", qm);
            qm.put("version", this.deviceInfo.getSdkVersion());
            qm.put("isTestMode", BuildConfig.testMode);
            HashMap<String, Object> size = new HashMap<>();
            device.put("size", size);
            size.put("screen", this.screenInfo.getWidth() + "x" + this.screenInfo.getHeight());
        }

        // The same baseContext map is returned on every call, and its connectivity entry is
        // replaced in place with the current network type.
        Map<String, Object> deviceMap = (Map) this.baseContext.get("device");
        if (deviceMap != null) {
            HashMap<String, Object> conn = new HashMap<>();
            deviceMap.put("connectivity", conn);
            conn.put("networkType", this.networkInfo.getNetworkType());
        }
        return this.baseContext;
    }

    private static List<String> splitPath(String path) {
        ArrayList<String> segments = new ArrayList<>();
        // Empty segments are dropped, so "a..b" or ".a.b" both give [a, b].
        for (String s : path.split("\\.")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        return segments;
    }

    private void applyMappings(Map<String, Object> target, List<MappingEntry> entries, String eventId, String value, Map<String, Object> evData, Map<String, Object> item) {
        for (MappingEntry entry : entries) {
            // A constant value takes priority; the source key is consulted only when it is null.
            Object resolved = entry.constantValue;
            if (resolved == null) {
                // "$" keys read from the current array item after skipping two characters, and
                // "ev" keys read from evData after skipping three. For example, "ev.page.title"
                // reads the path "page.title". The "$" test comes first, and any other key except
                // "value" resolves to null.
                if (entry.sourceKey.startsWith("$")) {
                    resolved = MapUtils.getPath(item, entry.sourceKey.substring(2));
                } else if (entry.sourceKey.startsWith("ev")) {
                    resolved = MapUtils.getPath(evData, entry.sourceKey.substring(3));
                } else if (entry.sourceKey.equals("value")) {
                    resolved = value;
                } else {
                    resolved = null;
                }
            }

            // Skip missing, empty and sentinel values
            if (resolved != null && !resolved.equals("") && resolved != MapUtils.NO_VALUE) {
                Object converted;
                if (entry.valueType.equals(FieldType.ARRAY)) {
                    // For ARRAY fields, a value that is not a Collection is skipped entirely, so
                    // nothing is written.
                    if (!(resolved instanceof Collection)) {
                        continue;
                    }
                    Collection collection = (Collection) resolved;
                    ArrayList<Object> itemList = new ArrayList<>();
                    converted = itemList;
                    // An item type converts each element directly. Otherwise nested entries are
                    // applied to each Map element, and non-Map elements are left out. When neither
                    // is set, null is written at the target path.
                    if (entry.itemType != null) {
                        for (Object element : collection) {
                            itemList.add(ValueConverter.convert(element, entry.itemType));
                        }
                    } else if (entry.nestedEntries != null) {
                        for (Object element : collection) {
                            if (element instanceof Map) {
                                Map nestedItem = (Map) element;
                                HashMap<String, Object> nested = new HashMap<>();
                                // The recursion passes the element as item, so "$" keys resolve
                                // inside it and nested targets stay unqualified.
                                applyMappings(nested, entry.nestedEntries, eventId, value, evData, nestedItem);
                                itemList.add(nested);
                            }
                        }
                    } else {
                        converted = null;
                    }
                } else {
                    converted = ValueConverter.convert(resolved, entry.valueType);
                }

                String path;
                // An explicit key is used verbatim. Otherwise top-level targets are qualified, so
                // "pageName" becomes "_shop.qm.pageName", while targets inside array items keep
                // their bare name.
                if (!entry.explicitKey.isEmpty()) {
                    path = entry.explicitKey;
                } else {
                    path = item != null ? entry.targetName : mapping.qualify(entry.targetName);
                }
                MapUtils.putPath(target, splitPath(path), converted);
            }
        }
    }
}
