/*
 * Renders the heading of the weekly offers section: a bold title over a body subtitle,
 * left-aligned with horizontal padding, followed by a small gap. The JvmName annotation fixes the
 * Java-facing class name for this file's function.
 */
@file:JvmName("WeeklyOffersHeaderKt")

package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.titleBoldText

@Composable
fun WeeklyOffersHeader(modifier: Modifier = Modifier) {
    // The caller's modifier comes before the SMALL_16 horizontal padding, so any padding the
    // caller adds sits outside it.
    Column(
        modifier = modifier
            .padding(horizontal = Spacing.SMALL_16.space),
        horizontalAlignment = Alignment.Start
    ) {
        // No colour is passed here, so the title uses whatever titleBoldText applies by default.
        // UI tests target it through its test tag.
        titleBoldText(
            text = stringResource(R.string.offers_offerslist_title),
            modifier = Modifier.testTag("offersWeeklyOfferTitle")
        )
        // The subtitle text comes from the signed_in_otp_sent string and is coloured with
        // rsc_black_text.
        bodyText(
            text = stringResource(R.string.signed_in_otp_sent),
            modifier = Modifier.testTag("offersWeeklyOfferSubTitle"),
            color = colorResource(R.color.rsc_black_text),
        )
        // Leaves a TINY_8 gap between the header and whatever the parent places below it.
        Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
    }
}
