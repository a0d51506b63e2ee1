/*
 * Defines the account model that is passed between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable nested object,
 * the nullable enum and the nullable Double are preceded by an int flag, 0 for null and 1 for
 * present, and enums are stored by name. getAccountType derives the login level from the role and
 * the loyalty card. GUEST is a shared instance that has only an id and default values.
 */
package ca.renlerix.retail.common.core.model

import android.os.Parcel
import android.os.Parcelable
import account.LoginLevel as AccountType
import account.AccountCategory as MergeStatus
import account.CustomerType as UserRole
import java.util.Date

data class Account constructor(
    val id: String,
    val email: String? = null,
    val lastUpdateTime: Date = Date(),
    val birthInfo: BirthInfo? = null,
    val personalInfo: PersonalInfo? = null,
    val homeAddress: HomeAddress? = null,
    val billingAddress: BillingAddress? = null,
    val loyaltyCard: LoyaltyCard? = null,
    val errorCode: String? = null,
    val mergeStatus: MergeStatus? = null,
    val triangleRewardsCardType: String? = null,
    val triangleRewardsCardPercent: Double? = null,
    val signedIn: Boolean = false,
    val userRole: UserRole = UserRole.ANONYMOUS,
    val linkFlag: String? = null,
    val locale: String? = null,
    val languages: String? = null
) : Parcelable {


    /**
     * ANONYMOUS always gives NOT_LOGGED, even with a card. Any other role gives LOGGED without a
     * loyalty card and TRIANGLE_LOGGED with one; for example, AUTHORIZED with no card gives
     * LOGGED.
     */
    fun getAccountType(): AccountType =
        if (userRole == UserRole.ANONYMOUS) AccountType.NOT_LOGGED
        else if (loyaltyCard == null) AccountType.LOGGED
        else AccountType.TRIANGLE_LOGGED

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field must be written here in the same order CREATOR reads it. A new field has to go
     * into both places at the same position, or every later read will be shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(email)
        // The Date is written as a Serializable and read back with a cast to Date.
        out.writeSerializable(lastUpdateTime)
        if (birthInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            birthInfo.writeToParcel(out, flags)
        }
        if (personalInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            personalInfo.writeToParcel(out, flags)
        }
        if (homeAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            homeAddress.writeToParcel(out, flags)
        }
        if (billingAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            billingAddress.writeToParcel(out, flags)
        }
        if (loyaltyCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            loyaltyCard.writeToParcel(out, flags)
        }
        out.writeString(errorCode)
        if (mergeStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by its name. Reading a name that matches no constant makes
            // valueOf throw IllegalArgumentException.
            out.writeString(mergeStatus.name)
        }
        out.writeString(triangleRewardsCardType)
        if (triangleRewardsCardPercent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(triangleRewardsCardPercent)
        }
        // The Boolean is written as 1 or 0 and read back as true for any non-zero value.
        out.writeInt(if (signedIn) 1 else 0)
        // userRole is non-null, so it is written without a presence flag, and the reader casts
        // readString straight to String.
        out.writeString(userRole.name)
        out.writeString(linkFlag)
        out.writeString(locale)
        out.writeString(languages)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Account> {
            override fun createFromParcel(parcel: Parcel): Account {
                return Account(
                    parcel.readString() as String,
                    parcel.readString(),
                    parcel.readSerializable() as Date,
                    if (parcel.readInt() == 0) null else BirthInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PersonalInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else HomeAddress.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else BillingAddress.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else LoyaltyCard.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MergeStatus.valueOf(parcel.readString() as String),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readInt() != 0,
                    UserRole.valueOf(parcel.readString() as String),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // This returns an array of nulls of the requested size, as the Parcelable.Creator
            // contract requires for typed arrays.
            override fun newArray(size: Int): Array<Account?> {
                return arrayOfNulls(size)
            }

        }

        /**
         * GUEST uses all defaults: not signed in, role ANONYMOUS, so getAccountType returns
         * NOT_LOGGED. Its lastUpdateTime is set once, when the companion object is initialised.
         */
        @JvmField
        val GUEST = Account("GUEST")

        // Sample signed-in account
        @Suppress("UNUSED")
        private val LOGGED = Account(
            id = "LOGGED",
            homeAddress = HomeAddress(
            address1 = "123 Mor",
            address2 = null,
            city = "Toronto",
            provinceCode = "234",
            countryCode = "222",
            postalCode = "M098Ch",
            phone = "678564766"
        ),
            userRole = UserRole.AUTHORIZED
        )
    }
}
