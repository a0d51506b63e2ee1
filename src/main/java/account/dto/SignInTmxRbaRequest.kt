/*
 * Packs login credentials, a device ID, target environment and remember flag into a request body,
 * each field mapped to its JSON key.
 */
package account.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only targetEnv has a default, mobile.
 */
@Instrumented
data class SignInTmxRbaRequest(
    @Expose
    @SerializedName("loginID")
    val loginId: String,

    @Expose
    @SerializedName("password")
    val password: String,

    @Expose
    @SerializedName("deviceID")
    val deviceId: String,

    @Expose
    @SerializedName("targetEnv")
    val targetEnv: String = "mobile",

    @Expose
    @SerializedName("remember")
    val remember: Boolean
)
