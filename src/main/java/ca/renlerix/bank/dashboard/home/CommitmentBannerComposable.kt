/*
 * Draws the multiple-commitments banner: a background image, then a column with a title row and,
 * when the model has one, a highlighted promise-to-pay description. The title wording is picked
 * from two string resources by comparing values in shared preferences with the banner model. Both
 * constructor arguments may be null; a null preferences object or model makes the comparison fail,
 * so the plain title is shown.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.ui.res.painterResource
import resources.StringResources
import dashboard.analytics.BrilaNixBannerModel
import app.ui.typography.Spacing
import app.ui.typography.AppTextComponents.bodyText
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.compose.components.WeightedRowContent
import app.prefs.AppPreferences

/**
 * Receives preferences and model at construction and reads them on each composition, so a changed
 * preference shows only after recomposition.
 */
class CommitmentBannerComposable(
    private val appPreferences: AppPreferences?,
    private val model: BrilaNixBannerModel?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The image is emitted before the Column in the same parent, so how the two stack depends
        // on the caller's layout.
        Image(
            painter = painterResource(R.drawable.bank_promise_to_pay_bg_multiple_commitments),
            contentDescription = ""
        )
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Top text
            val topText =
                if (appPreferences?.sharedPreferences?.getString("bank_dashboard_commitment_banner_type", "")
                        .equals("Collection_Offer_Banner", false)
                    && appPreferences?.sharedPreferences?.getString("transientReferenceId", "")
                        .equals(model?.transientRefIdBanner, false)
                ) {
                    // Chosen only when the stored banner type equals "Collection_Offer_Banner" and
                    // the stored transientReferenceId equals the model's transientRefIdBanner;
                    // both compare case-sensitively, since ignoreCase is false.
                    StringResources.b(R.string.bank_dashboard_multiple_commitments_text_with_label_variation)
                } else {
                    // Reached when either stored value differs or is absent, or when the
                    // preferences or the model is null.
                    StringResources.b(R.string.bank_dashboard_multiple_commitments_text)
                }

            // The row gets 16-step side padding and no subtitle or side slots; its title area
            // comes from DashboardComposables.commitmentBannerUpdateView.
            WeightedRowContent(
                modifier = Modifier.padding(
                    start = Spacing.SMALL_16.space,
                    end = Spacing.SMALL_16.space
                ),
                title = topText,
                subtitle = null,
                titleContent = DashboardComposables.commitmentBannerUpdateView,
                leading = null,
                trailing = null
            )
            // Promise-to-pay description, shown only when present
            model?.ctcBrilaNixPastDue?.let { html ->
                bodyText(
                    text = buildHighlightedText(html),
                    modifier = Modifier.padding(
                        start = Spacing.SMALL_16.space,
                        top = Spacing.TINY_8.space,
                        end = Spacing.TINY_8.space,
                        bottom = Spacing.SMALL_16.space
                    ).testTag("bank-dashboard:ptp-action-desc"),
                )
            }
        }
    }
}
