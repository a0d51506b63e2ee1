/*
 * Forwards analytics bus events to the Adobe Edge, Identity and UserProfile SDKs while enabled is
 * true. Screen events are named from the event or the mapper, analytics events become XDM
 * experience events, and login events update identities. Other attribute-map events are merged
 * into one profile map, which is pushed only when it changes.
 */
package app.analytics.events

import analytics.events2.AnalyticsEvent
import analytics.events2.AttributeMapEvent
import analytics.events2.Event2
import analytics.events2.UserLoggedInEvent
import analytics2.AnalyticsEventBus
import analytics2.ScreenEvent

import analytics2.ScreenNameMapper

import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.ExperienceEvent
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.edge.identity.AuthenticatedState
import com.adobe.marketing.mobile.edge.identity.Identity
import com.adobe.marketing.mobile.edge.identity.IdentityItem
import com.adobe.marketing.mobile.edge.identity.IdentityMap


class EdgeEventForwarder(
    bus: AnalyticsEventBus,
    private val host: ScreenNameMapper,
    private val attributes: Map<String?, String?>,
) : AnalyticsEventBus.Listener {

    var enabled = true
    /**
     * Built once on first use by ContextDataSupplier(0), so it starts with the language entry and
     * keeps every merged attribute across events.
     */
    private val userProfileState = lazy(ContextDataSupplier(0))

    init {
        // Registers itself in both of the bus's listener collections as soon as it is constructed.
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
                    // A custom name wins; otherwise the mapper resolves one from the screen class,
                    // and a screen with neither is not sent.
                    if (screenName == null) {
                        screenName = host.mapScreenName(screenClassName)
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
            // Either id matching the placeholder value stops the update, so neither id is written.
            if (uid == "00000" || epclid == "00000") {
                // Without real ids, only request the current identities
                Identity.getIdentities(IdentityRemover())
                return
            }
            // Both ids go in as authenticated primary items under the namespaces epclid and uid.
            val identityMap = IdentityMap().apply {
                addItem(IdentityItem(epclid, AuthenticatedState.AUTHENTICATED, true), "epclid")
                addItem(IdentityItem(uid, AuthenticatedState.AUTHENTICATED, true), "uid")
            }
            Identity.updateIdentities(identityMap)
        } else {
            @Suppress("UNCHECKED_CAST")
            val profile = userProfileState.value as MutableMap<String, String>
            // A snapshot taken before merging lets the later comparison detect whether any mapped
            // attribute really changed.
            val previousProfile = profile.toMap()
            for (entry in event.map.entries) {
                // Keys missing from attributes are skipped; mapped ones are stored under the
                // mapped name, so {opted: "true"} with opted→optIn stores optIn=T.
                val value = attributes[entry.key] ?: continue
                profile[value] = when (entry.value) {
                    "false" -> "F"
                    "true" -> "T"
                    else -> entry.value
                }
            }
            if (previousProfile != profile) {
                updateUserAttributes(profile)
            }
        }
    }

    private fun updateUserAttributes(profileData: Map<String, String>?) {
        if (profileData.isNullOrEmpty()) {
            return
        }
        UserProfile.updateUserAttributes(profileData)
    }

    private fun sendExperienceEvent(event: AnalyticsEvent) {
        val data = event.toPayload()
        // Events whose payload lacks a non-empty eventType are dropped before the XDM event is
        // built.
        if (data["eventType"]?.toString().isNullOrEmpty()) {
            return
        }
        val experienceEvent = ExperienceEvent.Builder().setXdmSchema(data).build()
        Edge.sendEvent(experienceEvent, NoOpIdentityListener())
    }
}
