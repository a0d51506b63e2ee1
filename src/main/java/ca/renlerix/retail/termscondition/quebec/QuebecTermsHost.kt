@file:JvmName("QuebecTermsHost")

package ca.renlerix.retail.termscondition.quebec

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.semantics.titleBoldText
import app.ui.typography.Spacing
import ca.renlerix.retail.termscondition.R
import ca.renlerix.retail.termscondition.widget.BottomSheetContainer
import ca.renlerix.retail.termscondition.widget.TitledCard
import eula.DownloadState

/**
 * The sheet of a Quebec member: the terms in English (Failed) or in French (Dismissed); closing the
 * sheet reports Loaded. ProvinceEventListener turns these into the sheet that follows.
 */
@JvmName("Host")
@Composable
fun QuebecTermsHost(onEvent: (DownloadState) -> Unit) {
    BottomSheetContainer(onDismiss = { onEvent(DownloadState.Loaded) }) {
        Column(Modifier.fillMaxWidth().padding(Spacing.SMALL_16.space)) {
            titleBoldText(stringResource(R.string.onboarding_quebec))
            TitledCard(stringResource(R.string.eula_quebec_english)) { onEvent(DownloadState.Failed) }
            TitledCard(stringResource(R.string.eula_quebec_french)) { onEvent(DownloadState.Dismissed) }
        }
    }
}
