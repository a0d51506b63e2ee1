/*
 * Listener for configuration responses: it traces the event, and acts only when the stored privacy
 * status is OPT_OUT. In that case it passes null to the extension's w and v, nulls the edge host,
 * empties the session id, sets clear-required, and hands the state's shared state and the
 * triggering event to the ExtensionApi's c. Any other status leaves the state untouched.
 */
package app.target;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.ExtensionEventListener;
import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.adobe.marketing.mobile.target.TargetExtension;

import services.Log2;

public final class ConfigurationResponseHandler implements ExtensionEventListener {

    public final TargetExtension extension;

    public ConfigurationResponseHandler(TargetExtension targetExtension) {
        this.extension = targetExtension;
    }

    @Override
    public final void hear(Event event) {
        Log2.trace("Target", "TargetExtension", "handleConfigurationResponse - event %s type: %s source: %s ", event.a, event.d, event.c);
        ManualAddressViewModel state = this.extension.c;
        if (state.getPrivacyStatus() == MobilePrivacyStatus.OPT_OUT) {
            Log2.debug("Target", "TargetExtension", "handleConfigurationResponse - Clearing saved identities", new Object[0]);
            this.extension.w(null);
            this.extension.v(null);
            state.setEdgeHost(null);
            // Empty string rather than null, matching the session clear in ResetExperienceHandler
            // and in IdentityHandler's empty-sessionid path.
            state.setSessionId("");
            state.setClearRequired(true);
            this.extension.a.c(state.getSharedState(), event);
        }
    }
}
