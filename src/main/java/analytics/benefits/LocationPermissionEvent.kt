/*
 * Records the location permission state as an attribute map, where the permission type is always
 * set and the timestamp only when it is non-null.
 */
package analytics.benefits

import analytics.events2.AttributeMapEvent

data class LocationPermissionEvent(private val locationPermissionType: String, private val locationPermissionTimeStamp: String?) : AttributeMapEvent {
    override fun getMap(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            this["permission_location"] = locationPermissionType
            locationPermissionTimeStamp?.let { this["location_timestamp"] = it }
        }
    }
}
