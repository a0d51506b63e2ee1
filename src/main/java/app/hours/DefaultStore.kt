/*
 * Holds a default store and turns it into a flat JSON string and back through DefaultStoreJson.
 * toJson writes the keys that fromJson reads, so a saved string can be written and read again.
 * Broken or incomplete JSON comes out as an unchecked RuntimeException, not a checked error.
 */
package app.hours

import android.text.TextUtils
import ca.renlerix.retail.ecom.domain.core.entity.SubsidizedSth
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONException
import org.json.JSONObject

/**
 * @param isAutoSelected whether this default store was selected automatically
 */
@Instrumented
data class DefaultStore(
    val number: String,
    val name: String,
    val telephone: String,
    val storeTimeZone: String,
    val address: String,
    val coordinates: Coordinates,
    val province: Province,
    val isAutoSelected: Boolean,
    val today: WorkingHours = WorkingHours.CLOSED,
    val isAutoServicesAvailable: Boolean = false,
    val isClosed: Boolean = false,
    val isAOAFlowEnabled: Boolean = false,
    val subsidizedSth: List<SubsidizedSth> = emptyList()
) {

    @Instrumented
    object DefaultStoreJson {
        fun fromJson(json: String?): DefaultStore? {
            // Null or empty input gives null instead of a parse error.
            if (TextUtils.isEmpty(json)) {
                return null
            }
            try {
                val jsonObject = JSONObject(json)
                val number = jsonObject.getString("number")
                val name = jsonObject.getString("name")
                val phone = jsonObject.getString("telephone")
                // storeTimezone is optional and falls back to an empty string; toJson always
                // writes it.
                val storeTimezone = when {
                    jsonObject.has("storeTimezone") -> jsonObject.getString("storeTimezone")
                    else -> ""
                }
                val address = jsonObject.getString("address")
                val latitude = jsonObject.getDouble("lat")
                val longitude = jsonObject.getDouble("lon")
                val coordinates = Coordinates(latitude, longitude)
                // When province is absent, the code is derived from the store name through
                // Province.codeForStoreName; in both cases Province.fromCode turns the code into a
                // Province.
                val provinceCode = when {
                    jsonObject.has("province") -> jsonObject.getString("province")
                    else -> Province.codeForStoreName(jsonObject.getString("name"))
                }
                val province = Province.fromCode(provinceCode)
                // auto_selected is required; a missing key or a non-boolean value throws
                // JSONException, like the other required fields.
                val autoSelectedStr = jsonObject.getBoolean("auto_selected")

                // Only the first eight constructor parameters are set here; today,
                // isAutoServicesAvailable, isClosed, isAOAFlowEnabled and subsidizedSth keep their
                // defaults, so they are reset after a round trip through JSON.
                return DefaultStore(
                    number,
                    name,
                    phone,
                    storeTimezone,
                    address,
                    coordinates,
                    province,
                    autoSelectedStr
                )
            } catch (e: JSONException) {
                // Wraps the checked JSONException, so callers get an unchecked failure for a
                // missing required key or malformed text.
                throw RuntimeException(e)
            }
        }

        /**
         * Writes exactly the nine keys that fromJson reads, always including province and
         * storeTimezone, so reading the result back takes the has() branches.
         */
        fun toJson(store: DefaultStore): String {
            try {
                val coordinates = store.coordinates
                return JSONObject().apply {
                    put("number", store.number)
                    put("name", store.name)
                    put("telephone", store.telephone)
                    put("address", store.address)
                    put("lat", coordinates.latitude)
                    put("lon", coordinates.longitude)
                    put("auto_selected", store.isAutoSelected)
                    put("province", store.province.provinceCode)
                    put("storeTimezone", store.storeTimeZone)
                }.toString()
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
        }
    }
}
