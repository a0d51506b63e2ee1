/*
 * Gson DTO carrying the label and message strings found under the data key of
 * ServiceInstallationRootDto. Every field is a nullable String bound to its JSON key by
 * @SerializedName. A key missing from the response therefore leaves that property null instead of
 * failing the parse. Callers must null-check each text before use.
 */
package app.warranty.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ServiceInstallationDataDto(
    @SerializedName("autoInstallationHelpLabel")
    val autoInstallationHelpLabel: String?,
    @SerializedName("checkOtherStoresLabel")
    val checkOtherStoresLabel: String?,
    @SerializedName("tireReplacementWarrantyMessage")
    val tireReplacementWarrantyMessage: String?,
    @SerializedName("autoServiceAvailableText")
    val autoServiceAvailableText: String?,
    @SerializedName("optForTireReplacementMessage")
    val optForTireReplacementMessage: String?,
    @SerializedName("tireReplacementMessage")
    val tireReplacementMessage: String?,
    @SerializedName("availabilityLabel")
    val availabilityLabel: String?,
    @SerializedName("compareTireWarrantiesLinkLabel")
    val compareTireWarrantiesLinkLabel: String?,
    @SerializedName("tireInstallationTitle")
    val tireInstallationTitle: String?,
    @SerializedName("autoInstallationHelpPopupMsg")
    val autoInstallationHelpPopupMsg: String?,
    @SerializedName("toolTipTitle")
    val toolTipTitle: String?,
    @SerializedName("autoServiceUnavailableText")
    val autoServiceUnavailableText: String?,
    @SerializedName("autoShoppingAtText")
    val autoShoppingAtText: String?,
    @SerializedName("tireReplacementTitle")
    val tireReplacementTitle: String?,
    @SerializedName("tireInstallationMessage")
    val tireInstallationMessage: String?,
    @SerializedName("serviceInstallationMessage")
    val serviceInstallationMessage: String?,
    @SerializedName("installLabel")
    val installLabel: String?
)
