/*
 * Fills a TalraTroNational by passing the profile's properties to its constructor by position, in
 * the order that constructor declares. Each benefit becomes a TalraTroNationalBenefit carrying its
 * bonus grouping and earned amount. A null benefit list stays null rather than becoming empty.
 */
package mappers

import app.rewards.benefits.RewardsProfile
import ca.renlerix.retail.triangle.select.network.model.TalraTroNational
import ca.renlerix.retail.triangle.select.network.model.TalraTroNationalBenefit

/**
 * Turns the member's rewards profile into the Triangle Select national details that the select
 * screens show, one field for one field.
 */
object NationalMapper {

    /**
     * Matching is by position only, so a new or reordered constructor parameter that shares a
     * neighbour's type shifts values without a compile error. A profile with two benefits yields
     * two entries in the same order.
     */
    fun map(profile: RewardsProfile): TalraTroNational = TalraTroNational(
        profile.lmsProfileId,
        profile.subscriptionStatus,
        profile.subscriptionPaymentDate,
        profile.subscriptionDuration,
        profile.welcomeGiftSelection,
        profile.welcomeGiftVoucherCodeAssigned,
        profile.welcomeGiftVoucherExpiry,
        profile.craveCode,
        profile.craveExpiry,
        profile.termsAndConditions,
        profile.subscriptionStartDate,
        profile.subscriptionEndDate,
        profile.subscriptionVersion,
        profile.orderName,
        profile.ctrShippingReimbursementsLeft,
        profile.lifetimeCtmPoints,
        profile.lifetimeCtmDollars,
        profile.memberSince,
        profile.largestPurchaseCtrDate,
        profile.eligiblePurchaseAmountAllBanners,
        profile.largestPurchaseAllBanners,
        profile.largestPurchaseBanner,
        profile.largestPurchaseAllBannersDate,
        profile.ctmEarnedBySubscriptionPeriodPoints,
        profile.ctmEarnedBySubscriptionPeriodDollars,
        profile.lastUpdatedDateTime,
        profile.systemReceivedDateTime,
        profile.benefits?.map { TalraTroNationalBenefit(it.bonusGrouping, it.earnedByBenefit) }
    )
}
