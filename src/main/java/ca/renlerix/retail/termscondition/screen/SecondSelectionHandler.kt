/*
 * Adapts EulaEffect callbacks for handleEvent with the province fixed to EulaType.Quebec.
 * ProvinceSelectorWidget uses it for the QuebecTerms sheet shown when currentSheet is Unknown, so
 * OpenPdf there opens the Quebec dialog.
 */
package ca.renlerix.retail.termscondition.screen

import androidx.compose.runtime.MutableState
import eula.EulaEffect
import eula.EulaEvent
import eula.EulaResult
import eula.EulaType

class SecondSelectionHandler(
    private val onEvent: (EulaEvent) -> Unit,
    private val selectedProvince: MutableState<EulaType?>,
    private val sheetVisible: MutableState<Boolean>,
    private val currentSheet: MutableState<EulaResult?>
) : (EulaEffect) -> Unit {

    override fun invoke(it: EulaEffect) {
        handleEvent(onEvent, selectedProvince, sheetVisible, currentSheet, it, EulaType.Quebec)
    }
}
