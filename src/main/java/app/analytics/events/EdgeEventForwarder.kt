package app.analytics.events

import analytics.events2.AnalyticsEvent
import analytics.events2.AttributeMapEvent
import analytics.events2.Event2
import analytics.events2.UserLoggedInEvent
import analytics2.AnalyticsEventBus
import analytics2.ScreenEvent

import ca.renlerix.app.FragmentTitleMap

import com.adobe.marketing.mobile.C_2
import com.adobe.marketing.mobile.G_2
import com.adobe.marketing.mobile.W_2
import com.adobe.marketing.mobile.edge.identity.a_2
import com.adobe.marketing.mobile.edge.identity.d_2
import com.adobe.marketing.mobile.edge.identity.k_2
import com.adobe.marketing.mobile.edge.identity.l_2
import com.adobe.marketing.mobile.g_2
import com.adobe.marketing.mobile.q0_2

import java.util.UUID

import logging.Log2

/**
 * Forwards screen, analytics and attribute events from the bus to the Adobe Edge SDK, but only
 * while enabled is true.
 */
class EdgeEventForwarder(
    bus: AnalyticsEventBus,
    private val host: FragmentTitleMap,
    private val attributes: Map<String?, String?>,
) : AnalyticsEventBus.Listener {

    var enabled = true
    /**
     * Built on first use and then kept, so attribute updates build on one profile map and are
     * compared against it.
     */
    private val userProfileState = lazy(ContextDataSupplier(0))

    init {
        // Registers on both listener lists of the bus during construction.
        with(bus) {
            otherListeners.add(this@EdgeEventForwarder)
            listeners.add(this@EdgeEventForwarder)
        }
    }

    override fun onEvent(event: Event2) {
        if (enabled) {
            when (event) {
                is ScreenEvent -> {
                    var screenName = event.customName
                    val screenClassName = event.screenClass
                    // When there is no custom name, the host's title for the screen class is used,
                    // and a screen with neither is not sent.
                    if (screenName == null) {
                        screenName = host.getScreenName(screenClassName)
                    }
                    if (screenName == null) {
                        return
                    }
                    sendExperienceEvent(
                        ScreenEvent(
                            screenClassName,
                            screenName,
                            newRelicEventType = event.newRelicEventType,
                            newRelicName = event.newRelicName
                        )
                    )
                }
                is AnalyticsEvent -> sendExperienceEvent(event)
                is AttributeMapEvent -> handleAttributeMapEvent(event)
                else -> return
            }
        }
    }

    private fun handleAttributeMapEvent(event: AttributeMapEvent) {
        if (event is UserLoggedInEvent) {
            val uid = event.gigyaId
            val epclid = event.epsilonId
            if (uid == "00000" || epclid == "00000") {
                // Without real ids, only request the current identities
                val callback = IdentitiesCallback()
                W_2.b(C_2().apply {
                    a = "Edge Identity Request Identities"
                    b = UUID.randomUUID().toString()
                    d = "com.adobe.eventType.edgeIdentity"
                    c = "com.adobe.eventSource.requestIdentity"
                    g = null
                    h = null
                    i = null
                    if (f == 0L) {
                        f = System.currentTimeMillis()
                    }
                }, d_2(callback))
                return
            }
            l_2().apply {
                a(
                    k_2(epclid, a_2.AUTHENTICATED, true),
                    "epclid",
                    false
                )
                a(
                    k_2(uid, a_2.AUTHENTICATED, true),
                    "uid",
                    false
                )
                if (a.isEmpty()) {
                    Log2.debug(
                        "EdgeIdentity",
                        "Identity",
                        "Unable to updateIdentities, IdentityMap is null or empty"
                    )
                    return
                }
                val identityEvent = C_2.a_2(
                    "Edge Identity Update Identities",
                    "com.adobe.eventType.edgeIdentity",
                    "com.adobe.eventSource.updateIdentity",
                    null
                )
                identityEvent.d(c(false))
                W_2.a(identityEvent.a())
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val profile = userProfileState.value as MutableMap<String, String>
            // This snapshot is taken before merging, so an update is dispatched only when a mapped
            // value actually changed.
            val previousProfile = profile.toMap()
            for (entry in event.map.entries) {
                // Keys missing from attributes are skipped. Booleans are shortened, so "true"
                // becomes "T" and "false" becomes "F".
                val value = attributes[entry.key] ?: continue
                profile[value] = when (entry.value) {
                    "false" -> "F"
                    "true" -> "T"
                    else -> entry.value
                }
            }
            if (previousProfile != profile) {
                // The whole accumulated profile is sent, not only the keys that changed.
                updateUserAttributes(profile)
            }
        }
    }

    private fun updateUserAttributes(profileData: Map<String, String>?) {
        if (profileData.isNullOrEmpty()) {
            Log2.debug(
                "UserProfile",
                "UserProfile",
                "updateUserAttributes - the given attribute map is null or empty, no event was dispatched"
            )
            return
        }
        // The profile map is nested under a single key in the event data.
        val data = hashMapOf("userprofileupdatekey" to profileData)
        val profileEvent = C_2.a_2(
            "UserProfileUpdate",
            "com.adobe.eventType.userProfile",
            "com.adobe.eventSource.requestProfile",
            null
        )
        profileEvent.d(data)
        W_2.a(profileEvent.a())
    }

    private fun sendExperienceEvent(event: AnalyticsEvent) {
        val data = event.toPayload()
        // Payloads without a non-empty eventType are dropped before any schema conversion.
        if (data["eventType"]?.toString().isNullOrEmpty()) {
            return
        }
        var experienceEvent: G_2? = null
        val candidate = G_2()
        candidate.a = q0_2.a(data)
        if (candidate.a == null) {
            Log2.error(
                "Edge",
                "ExperienceEvent",
                "Unable to create the ExperienceEvent without required 'XdmSchema', use setXdmSchema API to set it."
            )
        } else {
            experienceEvent = candidate
        }
        g_2.a(experienceEvent, NoOpIdentityListener())
    }
}
