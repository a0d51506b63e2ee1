/*
 * A breadcrumb's label, url and categoryId as Gson reads them; each stays null when the JSON lacks
 * its key.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BreadcrumbDto(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("categoryId")
    val categoryId: String? = null
) : Parcelable
