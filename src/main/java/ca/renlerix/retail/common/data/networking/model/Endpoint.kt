/*
 * Wraps a single url that Gson reads from a JSON object.
 */
package ca.renlerix.retail.common.data.networking.model

import com.google.gson.annotations.SerializedName

data class Endpoint(@SerializedName("url")
                    private var url: String) {

    fun getUrl(): String {
        return url
    }

}
