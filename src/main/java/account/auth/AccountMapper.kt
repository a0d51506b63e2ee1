/*
 * Converts a ProfileDto into the domain Account in one call, on a stateless object that keeps no
 * data between calls. Each nested value (names, birth date, home and billing address, loyalty
 * card) is built only when the DTO carries enough of it; otherwise it is left null. Missing text
 * inside a built address becomes an empty string, not null. Enum strings are parsed with valueOf,
 * and a parse failure gives a fallback instead of an exception.
 */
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
     * lastUpdateTime is read as milliseconds since the epoch, since it goes straight into
     * Date(long).
     */
    fun toAccount(profileDto: ProfileDto, lastUpdateTime: Long): Account {
        // Both names must be present; a first name with no last name gives null personalInfo, so
        // the home address below then gets empty names.
        val personalInfo = if (profileDto.firstName != null && profileDto.lastName != null) {
            PersonalInfo(
                firstName = requireNotNull(profileDto.firstName),
                lastName = requireNotNull(profileDto.lastName)
            )
        } else {
            null
        }

        // All three parts are required, so a day and month with no year gives null birthInfo
        // rather than a partial date.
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

        return Account(
            id = profileDto.uID ?: Account.GUEST.id,
            personalInfo = personalInfo,
            email = profileDto.email,
            lastUpdateTime = Date(lastUpdateTime),
            birthInfo = birthInfo,
            homeAddress = profileDto.addresses?.takeIf {
                // The home address is kept only if at least one of these six fields is set; a DTO
                // with only addressLineTwo gives null homeAddress. A kept address is never marked
                // as the default.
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
                        address1 = addressDto.addressLineOne ?: "",
                        address2 = addressDto.addressLineTwo,
                        city = addressDto.city ?: "",
                        country = Country(
                            "",
                            addressDto.country ?: ""
                        ),
                        postalCode = addressDto.postalCode ?: "",
                        province = Region(
                            "",
                            addressDto.province ?: "",
                            addressDto.province ?: ""
                        ),
                        email = profileDto.email ?: "",
                        phone = addressDto.phone ?: "",
                        isDefaultAddress = false
                    )
                },
            billingAddress = profileDto.primaryBillingAddress?.let { billingAddressDto ->
                Address(
                    firstName = billingAddressDto.firstName ?: "",
                    lastName = billingAddressDto.lastName ?: "",
                    address1 = billingAddressDto.addressLineOne ?: "",
                    address2 = billingAddressDto.addressLineTwo,
                    city = billingAddressDto.city ?: "",
                    country = Country("", billingAddressDto.country ?: ""),
                    postalCode = billingAddressDto.postalCode ?: "",
                    province = Region(
                        "",
                        billingAddressDto.province ?: "",
                        billingAddressDto.province ?: ""
                    ),
                    email = profileDto.email ?: "",
                    phone = billingAddressDto.phone ?: "",
                    isDefaultAddress = billingAddressDto.defaultAddress
                )
            },
            loyaltyCard = profileDto.loyalty?.let { loyaltyDto ->
                if (loyaltyDto.id != null) {
                    // A card exists only when the loyalty id is set. Balances and card type are
                    // read from the top-level profile, not from the loyalty DTO.
                    LoyaltyCard(
                        id = loyaltyDto.id,
                        number = loyaltyDto.cardNumber,
                        tsSubscriptionStatus = loyaltyDto.tsSubscriptionStatus,
                        tsSubscriptionVersion = loyaltyDto.tsSubscriptionVersion,
                        tsSubscriptionStartDate = loyaltyDto.tsSubscriptionStartDate,
                        tSubscriptionEndDate = loyaltyDto.tsSubscriptionEndDate,
                        balance = profileDto.balance,
                        triangleBalance = profileDto.triangleBalance,
                        isRedemptionLocked = loyaltyDto.ectmRedemptionLock,
                        cardType = profileDto.triangleType?.rewardsCardType,
                        cardSubType = profileDto.triangleType?.rewardsCardSubType
                    )
                } else {
                    // A loyalty record without an id is treated like no loyalty record at all.
                    null
                }
            },
            errorCode = profileDto.errCode,
            mergeStatus = profileDto.mergeStatus?.let {
                // An unknown merge status is kept as none reported, as a missing one is.
                try {
                    // valueOf needs the exact, case-sensitive constant name.
                    AccountCategory.valueOf(it)
                } catch (ex: IllegalArgumentException) {
                    null
                }
            },
            triangleRewardsCardType = profileDto.triangleType?.rewardsCardType,
            triangleRewardsCardPercent = profileDto.triangleType?.rewardsPercentage ?: 4 / 100.toDouble(),
            signedIn = profileDto.signedIn,
            userRole = profileDto.role?.let {
                try {
                    // Unlike mergeStatus, an unknown or missing role never gives null; both become
                    // ANONYMOUS, and a lowercase "anonymous" also fails valueOf and lands here.
                    CustomerType.valueOf(it)
                } catch (ex: IllegalArgumentException) {
                    CustomerType.ANONYMOUS
                }
            } ?: CustomerType.ANONYMOUS,
            linkFlag = profileDto.linkedFlag,
            locale = profileDto.locale,
            languages = profileDto.languages
        )
    }
}
