/*
 * Turns DownloadState changes from QuebecTermsHost into writes on the selector screen's shared
 * state, and those writes choose the next sheet and the dialog wording.
 */
package ca.renlerix.retail.termscondition.screen

import androidx.compose.runtime.MutableState
import eula.DownloadState
import eula.EulaEvent
import eula.EulaResult
import eula.EulaType

class ProvinceEventListener(
    private val onEvent: (EulaEvent) -> Unit,
    private val sheetVisible: MutableState<Boolean>,
    private val currentSheet: MutableState<EulaResult?>,
    private val selectedProvince: MutableState<EulaType?>
) : (DownloadState) -> Unit {

    override fun invoke(event: DownloadState) {
        when (event) {
            DownloadState.Idle -> {
                onEvent(EulaEvent.ScreenLoaded)
            }

            DownloadState.Loading -> {
                // Only opens the dialog; its wording comes from whatever selectedProvince already
                // holds.
                sheetVisible.value = true
            }

            DownloadState.Loaded -> {
                // Null makes the widget's when compose no sheet, which removes the QuebecTermsHost
                // that owns this listener.
                currentSheet.value = null
            }

            DownloadState.Failed -> {
                selectedProvince.value = EulaType.Standard
                // Declined composes QuebecTerms with FirstSelectionHandler, and Standard selects
                // the non-Quebec dialog strings.
                currentSheet.value = EulaResult.Declined
            }

            DownloadState.Dismissed -> {
                selectedProvince.value = EulaType.Quebec
                currentSheet.value = EulaResult.Unknown
            }
        }
    }
}
