/*
 * Closed set of banner kinds; CardsUpdatedSubscriber narrows incoming cards by the chosen kind.
 */
package ca.renlerix.retail.braze.contentcard

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed class BannerType {
    object TextOnlyBanner: BannerType()
    object CaptionedImageBanner: BannerType()
    object ShortNewsBanner: BannerType()
    object ImageBanner: BannerType()
    object BankDashboard: BannerType()
}
