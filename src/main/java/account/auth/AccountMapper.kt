package account.auth

import account.dto.ProfileDto
import ca.renlerix.retail.common.domain.address.entity.Address
import ca.renlerix.retail.common.domain.model.Account
import account.AccountCategory
import ca.renlerix.retail.common.domain.model.BirthInfo
import ca.renlerix.retail.common.domain.model.Country
import account.CustomerType
import ca.renlerix.retail.common.domain.model.LoyaltyCard
import ca.renlerix.retail.common.domain.model.PersonalInfo
import ca.renlerix.retail.common.domain.model.Region
import java.util.Date

object AccountMapper {

    /**
     * lastUpdateTime is read as epoch milliseconds, the unit java.util.Date takes.
     */
    fun toAccount(profileDto: ProfileDto, lastUpdateTime: Long): Account {
        // Both names must be present; a single name yields no PersonalInfo, and addresses then get
        // empty first and last names.
        val personalInfo = if (profileDto.firstName != null && profileDto.lastName != null) {
            PersonalInfo(
                firstName = requireNotNull(profileDto.firstName),
                lastName = requireNotNull(profileDto.lastName)
            )
        } else {
            null
        }

        // All three birth parts are needed; any missing part drops the whole BirthInfo.
        val birthInfo = if (profileDto.birthDay != null &&
            profileDto.birthMonth != null &&
            profileDto.birthYear != null
        ) {
            BirthInfo(
                day = requireNotNull(profileDto.birthDay),
                month = requireNotNull(profileDto.birthMonth),
                year = requireNotNull(profileDto.birthYear)
            )
        } else {
            null
        }

        // A profile with no uid maps to the guest account id.
        return Account(
            uid = profileDto.uid ?: Account.GUEST.id,
            personalInfo = personalInfo,
            email = profileDto.email,
            updateTime = Date(lastUpdateTime),
            birthInfo = birthInfo,
            address = profileDto.addresses?.takeIf {
                // An address with only line two set counts as empty and maps to null.
                it.addressLineOne != null ||
                    it.city != null ||
                    it.province != null ||
                    it.country != null ||
                    it.postalCode != null ||
                    it.phone != null
            }
                ?.let { addressDto ->
                    Address(
                        firstName = personalInfo?.firstName ?: "",
                        lastName = personalInfo?.lastName ?: "",
                        line1 = addressDto.addressLineOne ?: "",
                        line2 = addressDto.addressLineTwo,
                        city = addressDto.city ?: "",
                        country = Country(
                            "",
                            addressDto.country ?: ""
                        ),
                        postCode = addressDto.postalCode ?: "",
                        region = Region(
                            "",
                            addressDto.province ?: "",
                            addressDto.province ?: ""
                        ),
                        emailAddress = profileDto.email ?: "",
                        phone = addressDto.phone ?: "",
                        isDefaultAddress = false
                    )
                },
            billingAddress = profileDto.primaryBillingAddress?.let { billingAddressDto ->
                Address(
                    firstName = billingAddressDto.firstName ?: "",
                    lastName = billingAddressDto.lastName ?: "",
                    line1 = billingAddressDto.addressLineOne ?: "",
                    line2 = billingAddressDto.addressLineTwo,
                    city = billingAddressDto.city ?: "",
                    country = Country("", billingAddressDto.country ?: ""),
                    postCode = billingAddressDto.postalCode ?: "",
                    region = Region(
                        "",
                        billingAddressDto.province ?: "",
                        billingAddressDto.province ?: ""
                    ),
                    emailAddress = profileDto.email ?: "",
                    phone = billingAddressDto.phone ?: "",
                    isDefaultAddress = billingAddressDto.defaultAddress
                )
            },
            loyaltyCard = profileDto.loyalty?.let { loyaltyDto ->
                if (loyaltyDto.id != null) {
                    // A loyalty entry without an id yields no card, even if its other fields are
                    // set.
                    LoyaltyCard(
                        cardId = loyaltyDto.id,
                        cardLastFour = loyaltyDto.cardNumber,
                        subscriptionStatus = loyaltyDto.tsSubscriptionStatus,
                        subscriptionVersion = loyaltyDto.tsSubscriptionVersion,
                        subscriptionStartDate = loyaltyDto.tsSubscriptionStartDate,
                        subscriptionEndDate = loyaltyDto.tsSubscriptionEndDate,
                        greenPoints = profileDto.balance,
                        redPoints = profileDto.triangleBalance,
                        ectmRedemptionLock = loyaltyDto.ectmRedemptionLock
                    )
                } else {
                    null
                }
            },
            errCode = profileDto.errCode,
            accountMergeStatus = profileDto.mergeStatus?.let { AccountCategory.valueOf(it) },
            triangleCardType = profileDto.triangleType?.cardType,
            triangleRewardsPercentage = profileDto.triangleType?.rewardsPercentage ?: 4 / 100.toDouble(),
            signedIn = profileDto.signedIn,
            role = profileDto.role?.let {
                // Unknown role strings fall back to ANONYMOUS instead of throwing; a missing role
                // gets the same value.
                try {
                    CustomerType.valueOf(it)
                } catch (ex: IllegalArgumentException) {
                    CustomerType.ANONYMOUS
                }
            } ?: CustomerType.ANONYMOUS,
            linkedFlag = profileDto.linkedFlag,
            locale = profileDto.locale,
            languages = profileDto.languages
        )
    }
}
