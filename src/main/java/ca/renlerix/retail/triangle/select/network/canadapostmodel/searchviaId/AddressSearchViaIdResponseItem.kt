/*
 * Holds one address as Gson reads it from the retrieve-by-id reply. Each property takes the value
 * under the capitalised key named in its SerializedName, and stays null when the reply lacks that
 * key.
 */
package ca.renlerix.retail.triangle.select.network.canadapostmodel.searchviaId

import com.google.gson.annotations.SerializedName

/**
 * One address of the retrieve-by-id reply, in the look-up service's field names.
 */
class AddressSearchViaIdResponseItem : java.io.Serializable {
    @SerializedName("SubBuilding") var subBuilding: String? = null
    @SerializedName("Line1") var line1: String? = null
    @SerializedName("Line2") var line2: String? = null
    @SerializedName("City") var city: String? = null
    /**
     * The province arrives twice, as a code and as a name, and nothing here keeps the two in step.
     */
    @SerializedName("ProvinceCode") var provinceCode: String? = null
    @SerializedName("ProvinceName") var provinceName: String? = null
    @SerializedName("PostalCode") var postalCode: String? = null
    @SerializedName("CountryIso2") var countryIso2: String? = null
}
