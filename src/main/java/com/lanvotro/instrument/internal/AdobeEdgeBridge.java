/*
 * Sends analytics events and ECID lookups through the Adobe classes, but only when the needed
 * classes can be loaded at runtime. The constructor probes four classes once and stores the
 * results in final flags, so availability never changes afterwards. sendEvent and fetchEcid both
 * check the enabled flag first. sendEvent swallows every failure. fetchEcid reports its outcome
 * only through the EcidRetry callback, by onSuccess or onFailure, and chooses between two identity
 * paths based on which classes loaded.
 */
package com.lanvotro.instrument.internal;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.G_2;
import com.adobe.marketing.mobile.N_2;
import com.adobe.marketing.mobile.W_2;
import com.adobe.marketing.mobile.g_2;
import com.adobe.marketing.mobile.q0_2;
import com.adobe.marketing.mobile.edge.identity.c_2;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;
import java.util.Map;

@Instrumented
public final class AdobeEdgeBridge implements EdgeBridge {
    /**
     * True when c_2 loaded; fetchEcid uses the c_2 path first when this is set.
     */
    private final boolean identityEdgeAvailable;
    /**
     * Holds whether N_2 loaded, despite its name; fetchEcid uses N_2 only when
     * identityEdgeAvailable is false.
     */
    private final boolean edgeAvailable;
    private final boolean enabled;

    public AdobeEdgeBridge() {
        // Detect which Adobe SDK modules are present at runtime
        boolean hasAdobeCore;
        // Any Throwable from the lookup, including a NoClassDefFoundError raised by the class
        // literal when the class is absent, sets the flag to false instead of failing
        // construction.
        try {
            Class.forName(W_2.class.getName());
            hasAdobeCore = true;
        } catch (Throwable e) {
            hasAdobeCore = false;
        }

        boolean hasEdgeCore;
        try {
            Class.forName(g_2.class.getName());
            hasEdgeCore = true;
        } catch (Throwable e) {
            hasEdgeCore = false;
        }

        boolean hasIdentityEdge;
        try {
            Class.forName(c_2.class.getName());
            hasIdentityEdge = true;
        } catch (Throwable e) {
            hasIdentityEdge = false;
        }

        boolean hasIdentityCore;
        try {
            Class.forName(N_2.class.getName());
            hasIdentityCore = true;
        } catch (Throwable e) {
            hasIdentityCore = false;
        }

        this.identityEdgeAvailable = hasIdentityEdge;
        this.edgeAvailable = hasIdentityCore;
        // Both W_2 and g_2 must load, plus at least one identity class. For example, if W_2, g_2
        // and N_2 load but c_2 does not, enabled is true and fetchEcid goes through N_2.
        this.enabled = hasAdobeCore && hasEdgeCore && (hasIdentityEdge || hasIdentityCore);
    }

    public static void acceptList(java.util.List list) {
        discardList(list);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void sendEvent(Map<String, Object> data, String datastreamId) {
        if (!this.enabled) {
            return;
        }

        // Any Throwable from building or sending the event is swallowed, so callers such as
        // EventProcessor.dispatch never see a failure from here.
        try {
            G_2 event = new G_2();
            // A null map leaves event.a null, which takes the logging branch below.
            event.a = data == null ? null : q0_2.a(data);

            // An empty id, such as the "" that MappingParser stores when "datastreamId" is absent,
            // leaves event.b unset.
            if (!StringUtils2.isEmpty(datastreamId)) {
                event.b = datastreamId;
            }

            if (event.a == null) {
                Logger.Log.d("Edge", "ExperienceEvent",
                        "Unable to create the ExperienceEvent without required 'XdmSchema', use setXdmSchema API to set it."
                );
                event = null;
            }

            g_2.a(event, new EdgeEventCallback());
        } catch (Throwable e) {
        }
    }

    @Override
    public final void fetchEcid(final EcidRetry callback) {
        // A disabled bridge fails at once, and EcidRetry.onFailure counts that as a failed attempt
        // and may schedule another.
        if (!this.enabled) {
            callback.onFailure();
            return;
        }

        AdobeCallbackWithError<String> broker = new AdobeCallbackWithError<String>() {
            @Override
            public final void call(final String value) {
                // A null or empty ECID, as judged by StringUtils2.isEmpty, is reported as a
                // failure rather than passed on.
                if (!StringUtils2.isEmpty(value)) {
                    callback.onSuccess(value);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public final void fail(final AdobeError error) {
                error.getErrorName();

                callback.onFailure();
            }
        };

        // The enabled check guarantees that at least one of the two flags is true, so one lookup
        // is always started. A Throwable from either call is turned into onFailure, which feeds
        // the retry chain.
        try {
            if (this.identityEdgeAvailable) {
                c_2.b(broker);
                return;
            }
            if (edgeAvailable) {
                N_2.a(broker);
            }
        } catch (Throwable e) {
            e.getMessage();

            callback.onFailure();
        }
    }
    private static void discardList(java.util.List list) { }
}
