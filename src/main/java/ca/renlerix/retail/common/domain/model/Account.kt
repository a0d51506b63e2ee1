/*
 * Models a shopper's account, from an anonymous guest up to a signed-in loyalty member, and
 * carries it across Android Parcels. The nested BirthInfo, PersonalInfo, Address and LoyaltyCard
 * values are written by their own writeToParcel methods. Each of them, and each other nullable
 * non-string field, is preceded by an int presence marker so that nulls survive the round trip.
 * CREATOR must read fields in exactly the order writeToParcel writes them, so adding a field means
 * editing both. loginStatus is worked out on each access from userRole and loyaltyCard rather than
 * stored.
 */
package ca.renlerix.retail.common.domain.model

import android.os.Parcel
import android.os.Parcelable

import app.payment.model.ParcelWriter

import ca.renlerix.retail.common.domain.address.entity.Address

import java.util.Date

import account.AccountCategory
import account.CustomerType
import account.LoginLevel

data class Account(
    val id: String,

    val email: String? = null,

    val lastUpdateTime: Date = Date(),

    val birthInfo: BirthInfo? = null,

    val personalInfo: PersonalInfo? = null,

    val homeAddress: Address? = null,

    val billingAddress: Address? = null,

    val loyaltyCard: LoyaltyCard? = null,

    val errorCode: String? = null,

    val mergeStatus: AccountCategory? = null,

    val triangleRewardsCardType: String? = null,

    val triangleRewardsCardPercent: Double? = null,

    val signedIn: Boolean = false,

    val userRole: CustomerType = CustomerType.ANONYMOUS,

    val linkFlag: String? = null,

    val locale: String? = null,

    val languages: String? = null
) : Parcelable {

    /**
     * The cases are checked top to bottom. An ANONYMOUS role gives NOT_LOGGED whatever else is
     * set; otherwise a null loyaltyCard gives LOGGED, and any card gives TRIANGLE_LOGGED. signedIn
     * is not consulted, so an AUTHORIZED account with signedIn false still counts as LOGGED.
     */
    val loginStatus: LoginLevel
        get() = when {
            userRole == CustomerType.ANONYMOUS -> LoginLevel.NOT_LOGGED
            loyaltyCard == null -> LoginLevel.LOGGED
            else -> LoginLevel.TRIANGLE_LOGGED
        }

    companion object {

        /**
         * Shared guest account with the ANONYMOUS role and every optional field null, so its
         * loginStatus is NOT_LOGGED. Its lastUpdateTime is fixed when the companion object
         * initialises.
         */
        @JvmField
        val GUEST = Account(
            id = "GUEST",
            userRole = CustomerType.ANONYMOUS
        )

        /**
         * An AUTHORIZED account with a home address but no loyalty card, so its loginStatus is
         * LOGGED.
         */
        val LOGGED = Account(
            id = "LOGGED",
            userRole = CustomerType.AUTHORIZED,
            homeAddress = Address(
                "",
                "",
                "123 Mor",
                null,
                "Toronto",
                Country("", "222"),
                "M098Ch",
                Region("", "234", "234"),
                "",
                "678564766",
                false
            )
        )

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            override fun createFromParcel(source: Parcel): Account {
                // A marker of 0 means the object is absent. PersonalInfo is rebuilt inline from
                // two non-null strings, so its writeToParcel must emit exactly those two values.
                // mergeStatus and userRole travel as enum names and are restored with valueOf,
                // which throws if the name is unknown.
                return Account(
                    source.readString()!!,
                    source.readString(),
                    source.readSerializable() as Date,
                    if (source.readInt() == 0) null else BirthInfo.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else PersonalInfo(source.readString()!!, source.readString()!!),
                    if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else LoyaltyCard.CREATOR.createFromParcel(source),
                    source.readString(),
                    if (source.readInt() == 0) null else AccountCategory.valueOf(source.readString()!!),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readInt() != 0,
                    CustomerType.valueOf(source.readString()!!),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(email)
        // The Date is written as a Serializable, and the reader casts it back to Date.
        dest.writeSerializable(lastUpdateTime)
        if (birthInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            birthInfo.writeToParcel(dest, flags)
        }
        if (personalInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            personalInfo.writeToParcel(dest, flags)
        }
        if (homeAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            homeAddress.writeToParcel(dest, flags)
        }
        if (billingAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            billingAddress.writeToParcel(dest, flags)
        }
        if (loyaltyCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loyaltyCard.writeToParcel(dest, flags)
        }
        dest.writeString(errorCode)
        if (mergeStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(mergeStatus.name)
        }
        dest.writeString(triangleRewardsCardType)
        if (triangleRewardsCardPercent == null) {
            dest.writeInt(0)
        } else {
            // The reader expects the marker 1 followed by the double at this point, so this helper
            // call must write both in that order.
            ParcelWriter.writeIntAndDouble(dest, 1, triangleRewardsCardPercent)
        }
        dest.writeInt(if (signedIn) 1 else 0)
        dest.writeString(userRole.name)
        dest.writeString(linkFlag)
        dest.writeString(locale)
        dest.writeString(languages)
    }
}
