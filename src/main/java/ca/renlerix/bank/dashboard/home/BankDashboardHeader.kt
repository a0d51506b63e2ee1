/*
 * Draws the dashboard logo and a centered column of three text headers, all loaded from string
 * resources. The third header combines two strings: it finds the second string inside the first
 * and shows that stretch in semibold, in the SITBO content color.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import ca.renlerix.bank.dashboard.R
import ca.renlerix.retail.compose.components.AnnotatedSectionHeader
import ca.renlerix.retail.compose.components.SectionHeader
import app.ui.typography.Spacing
import app.ui.color.ColorToken as AppColor

@Composable
internal fun BankDashboardHeader() {
    Image(painterResource(R.drawable.rsb_logo), "")
    Column(verticalArrangement = Arrangement.Center) {
        // The title and subtitle use separate text slots from DashboardTextSlots, so each can be
        // styled on its own.
        SectionHeader(
            modifier = Modifier
                .padding(start = Spacing.SMALL_16.space, end = Spacing.SMALL_16.space),
            title = stringResource(R.string.bank_with_rewards),
            titleText = DashboardTextSlots.headerTitleText,
        )

        SectionHeader(
            modifier = Modifier.padding(
                start = Spacing.SMALL_16.space,
                top = Spacing.TINY_8.space,
                end = Spacing.SMALL_16.space
            ),
            title = stringResource(R.string.simplify_your_finances_on_the_go),
            titleText = DashboardTextSlots.headerSubtitleText,
        )

        val text: String = stringResource(R.string.simplify_your_finances_on_the_go_major_text_bold_part)
        val text1: String = stringResource(R.string.simplify_your_finances_on_the_go_rest_text)
        // This is a case-sensitive search for text1 within text; its start index and its length
        // set the single span. Example: text "Manage money today" with text1 "money" gives index 7
        // and a range from 7 to 12.
        val indexOf = text.indexOf(text1, ignoreCase = false)
        val boldStyle = SpanStyle(
            color = AppColor.SITBO_CONTENT_COLOR.color,
            fontWeight = FontWeight.SemiBold
        )
        // The plain text is the full string, so only the styled span differs from the rest of the
        // header.
        val bannerAnnotatedString = AnnotatedString(
            text,
            listOf(AnnotatedString.Range(boldStyle, indexOf, indexOf + text1.length))
        )

        AnnotatedSectionHeader(
            modifier = Modifier.padding(
                start = Spacing.SMALL_16.space,
                top = Spacing.TINY_8.space,
                end = Spacing.SMALL_16.space,
                bottom = Spacing.SMALL_16.space
            ),
            title = bannerAnnotatedString
        )
    }
}
