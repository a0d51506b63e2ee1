/*
 * Carries a user's preference settings for Gson, with every field marked @Expose so that all of
 * them are kept by a Gson built to handle only exposed fields.
 */
package account.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * languages and enableSubscription must be given at construction, while the four optional
 * properties below start as null until they are set.
 */
class PreferencesDto(
    @Expose
    @SerializedName("languages")
    val languages: String,
    @Expose
    @SerializedName("enableSubscription")
    val enableSubscription: Boolean
) {

    @Expose
    @SerializedName("wishlistSales")
    var wishlistSales: Boolean? = null

    @Expose
    @SerializedName("eFlyer")
    var eFlyer: Boolean? = null

    @Expose
    @SerializedName("postalCode")
    var postalCode: String? = null

    @Expose
    @SerializedName("canEnableSubscription")
    var canEnableSubscription: Boolean? = null

}
