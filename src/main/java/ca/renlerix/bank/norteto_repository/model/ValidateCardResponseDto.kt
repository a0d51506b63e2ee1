/*
 * Parcelable Gson model of a card validation response. Gson matches the SerializedName keys
 * exactly and by case, and "AccountRelationship" starts with a capital letter. The masked card
 * number, account relationship, cardholder name and supplementary-cardholder flag are private.
 * Outside code therefore reads only the product code, province, preferred language and
 * pinCertificate.
 */
package ca.renlerix.bank.norteto_repository.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidateCardResponseDto(
    @SerializedName("maskedCardNbr") private val maskedCardNbr: String,
    @SerializedName("AccountRelationship") private val accountRelationship: String,
    @SerializedName("cardholderName") private val cardholderName: String,
    @SerializedName("productCode") val productCode: String,
    @SerializedName("cardholderProvince") val cardholderProvince: String,
    @SerializedName("preferredLanguage") val preferredLanguage: String,
    @SerializedName("suppCardholdersExistFlag") private val suppCardholdersExistFlag: Boolean,
    @SerializedName("pinCertificate") val pinCertificate: String
) : Parcelable
