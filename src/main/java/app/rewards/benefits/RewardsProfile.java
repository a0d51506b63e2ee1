/*
 * Gson model of a rewards subscription profile. Most JSON keys carry a ts or tse prefix that the
 * Java names drop. Dates, points and dollar amounts all stay strings, and benefits nests a list of
 * BenefitSummary. Nothing here parses or validates, so consumers convert the text themselves and
 * must handle null for any key missing from the payload.
 */
package app.rewards.benefits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class RewardsProfile {

    @SerializedName("lmsProfileId")
    @Expose
    public String lmsProfileId;
    @SerializedName("systemReceivedDateTime")
    @Expose
    public String systemReceivedDateTime;
    @SerializedName("tsSubscriptionStatus")
    @Expose
    public String subscriptionStatus;
    @SerializedName("tsPaymentDate")
    @Expose
    public String subscriptionPaymentDate;
    @SerializedName("tsSubscriptionDuration")
    @Expose
    public String subscriptionDuration;
    @SerializedName("tsWelcomeGiftSelection")
    @Expose
    public String welcomeGiftSelection;
    @SerializedName("tsWelcomeGiftVoucherCodeAssigned")
    @Expose
    public String welcomeGiftVoucherCodeAssigned;
    @SerializedName("tsWelcomeGiftVoucherExpiry")
    @Expose
    public String welcomeGiftVoucherExpiry;
    @SerializedName("tsCraveCode")
    @Expose
    public String craveCode;
    @SerializedName("tsCraveExpiry")
    @Expose
    public String craveExpiry;
    @SerializedName("tsTermsandConditions")
    @Expose
    public String termsAndConditions;
    @SerializedName("tsSubscriptionStartDate")
    @Expose
    public String subscriptionStartDate;
    @SerializedName("tsSubscriptionEndDate")
    @Expose
    public String subscriptionEndDate;
    @SerializedName("tsSubscriptionVersion")
    @Expose
    public String subscriptionVersion;
    @SerializedName("tsOrderName")
    @Expose
    public String orderName;
    @SerializedName("tsCTRShippingReimbursementsLeft")
    @Expose
    public String ctrShippingReimbursementsLeft;
    /**
     * The key has eCTM after Lifetime, which the field name shortens to Ctm; keep the key text as
     * it is, because Gson matches it exactly.
     */
    @SerializedName("tsLifetimeeCTMPoints")
    @Expose
    public String lifetimeCtmPoints;
    @SerializedName("tsLifetimeeCTMDollars")
    @Expose
    public String lifetimeCtmDollars;
    @SerializedName("tsMemberSince")
    @Expose
    public String memberSince;
    @SerializedName("tsLargestPurchaseCTRDate")
    @Expose
    public String largestPurchaseCtrDate;
    @SerializedName("tsEligiblePurchaseAmountAllBanners")
    @Expose
    public String eligiblePurchaseAmountAllBanners;
    @SerializedName("tsLargestPurchaseAllBanners")
    @Expose
    public String largestPurchaseAllBanners;
    /**
     * The field name spells Purchase, but the JSON key it binds to is tsLargestPuchaseBanner, so
     * editing the key text changes which payload value lands here.
     */
    @SerializedName("tsLargestPuchaseBanner")
    @Expose
    public String largestPurchaseBanner;
    @SerializedName("tsLargestPurchaseAllBannersDate")
    @Expose
    public String largestPurchaseAllBannersDate;
    /**
     * Null when the payload has no benefits key; Gson does not substitute an empty list.
     */
    @SerializedName("benefits")
    @Expose
    public List<BenefitSummary> benefits;
    @SerializedName("tseCTMEarnedBySubscriptionPeriodPoints")
    @Expose
    public String ctmEarnedBySubscriptionPeriodPoints;
    @SerializedName("tseCTMEarnedBySubscriptionPeriodDollars")
    @Expose
    public String ctmEarnedBySubscriptionPeriodDollars;
    @SerializedName("lastUpdatedDateTime")
    @Expose
    public String lastUpdatedDateTime;

}
