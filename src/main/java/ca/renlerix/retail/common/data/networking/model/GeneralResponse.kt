/*
 * Holds a server response that Gson fills by reflection, each @SerializedName key mapping to one
 * property, for example "log-message" to logMessage; the kept no-arg constructor lets Gson create
 * it with the declared defaults, so errors starts empty.
 */
package ca.renlerix.retail.common.data.networking.model

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GeneralResponse : Serializable {
    @Keep
    constructor() { }

    private constructor(status: String?, message: String?, errors: List<String>?) {
        this.status = status
        this.message = message
        this.errors = errors!!
    }

    /**
     * description, errCode and logMessage have private setters, so other code can only read them.
     */
    @SerializedName("description")
    @Expose
    var description: String? = null
        private set

    @SerializedName("errCode")
    @Expose
    var errCode: String? = null
        private set

    @SerializedName("log-message")
    @Expose
    var logMessage: String? = null
        private set

    @SerializedName("errors")
    @Expose
    var errors = emptyList<String>()

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    companion object
}
