/*
 * Serves two roles through one Object field: built with a TargetExtension, it handles identity
 * events in hear; built with a player, it attaches that player to a MetricsSink in invoke. The
 * constructor used decides which cast succeeds, so hear on a player-built instance, or invoke on
 * an extension-built one, throws ClassCastException. Empty event data means a read that is
 * answered with a response event; otherwise one identity key in the data is written.
 */
package app.target;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.ExtensionApi;
import com.adobe.marketing.mobile.ExtensionEventListener;
import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.adobe.marketing.mobile.target.TargetExtension;
import com.adobe.marketing.mobile.util.DataReader;
import com.adobe.marketing.mobile.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import androidx.media3.exoplayer.j_2;
import callbacks.ResultCallback;
import playback.MetricsSink;
import services.Log2;

public final class IdentityHandler implements ExtensionEventListener, ResultCallback.Listener {

    public final Object extension;

    public IdentityHandler(MetricsSink.Listener listener, j_2 player) {
        this.extension = player;
    }

    @Override
    public void hear(Event event) {
        TargetExtension targetExtension = (TargetExtension) this.extension;
        ExtensionApi api = targetExtension.a;
        ManualAddressViewModel state = targetExtension.c;
        Map<String, Object> eventData = event.e;
        if (ArrayWiper.isEmpty(eventData)) {
            // Third-party and tnt ids are added only when StringUtils.a returns false for them,
            // while sessionid is always put, even when getSessionId returns an empty string.
            HashMap identities = new HashMap();
            if (!StringUtils.a(state.thirdPartyId)) {
                identities.put("thirdpartyid", state.thirdPartyId);
            }
            if (!StringUtils.a(state.tntId)) {
                identities.put("tntid", state.tntId);
            }
            identities.put("sessionid", state.getSessionId());
            Event.Builder builder = new Event.Builder("TargetResponseIdentity", "com.adobe.eventType.target", "com.adobe.eventSource.responseIdentity", null);
            builder.setEventData(identities);
            builder.c(event);
            api.e(builder.build());
        } else if (eventData.containsKey("thirdpartyid")) {
            targetExtension.v(DataReader.j("thirdpartyid", null, eventData));
            api.c(state.getSharedState(), event);
        } else if (eventData.containsKey("tntid")) {
            targetExtension.w(DataReader.j("tntid", null, eventData));
            api.c(state.getSharedState(), event);
        } else if (eventData.containsKey("sessionid")) {
            String sessionId = DataReader.j("sessionid", null, eventData);
            // Opt-out is checked before the empty test, so an opted-out user's session id stays as
            // it was even when the request would clear it.
            if (state.getPrivacyStatus() == MobilePrivacyStatus.OPT_OUT) {
                Log2.debug("Target", "TargetExtension", "setSessionId - Cannot update Target session id due to opted out privacy status.");
                return;
            }
            if (StringUtils.a(sessionId)) {
                Log2.debug("Target", "TargetExtension", "setSessionId - Removing session information from the Data store, new session id value is null or empty.");
                state.setSessionId("");
                state.setClearRequired(true);
                return;
            }
            // The id is written only when it differs, but clear-required is reset to false in both
            // cases; resending the current id still clears the flag.
            if (!sessionId.equals(state.getSessionId())) {
                state.setSessionId(sessionId);
            }
            state.setClearRequired(false);
        }
    }

    @Override
    public void invoke(Object obj) {
        j_2 player = (j_2) this.extension;
        ((MetricsSink) obj).attach(player);
    }

    public IdentityHandler(TargetExtension targetExtension) {
        this.extension = targetExtension;
    }
}
