/*
 * Builds an attribute map for a changed default store from its id, name and province.
 */
package analytics.benefits

import analytics.events2.AttributeMapEvent

data class DefaultStoreIdUpdatedEvent(private val id: String?, private val name: String?, private val province: String?) : AttributeMapEvent {
    override fun getMap(): HashMap<String, String> {
        // Each null field is skipped, so a store with all three fields null gives an empty map.
        val result = hashMapOf<String, String>()
        id?.let { result["store_id"] = it }
        name?.let { result["store_name"] = it }
        province?.let { result["store_province"] = it }
        return result
    }
}
