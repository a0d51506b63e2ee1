/*
 * Builds the province selection screen as a small state machine over three remembered values:
 * currentSheet picks which terms sheet is composed, sheetVisible shows an error dialog, and
 * selectedProvince picks that dialog's wording. An option button starts the flow by setting
 * currentSheet to Pending, which composes QuebecTermsHost with a ProvinceEventListener. The
 * listener and the three selection handlers write back into the same MutableState objects, mostly
 * through handleEvent. Each write recomposes this widget, which swaps the sheet or the dialog.
 */
package ca.renlerix.retail.termscondition.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.typography.Spacing
import app.compose.semantics.bodyText
import app.compose.semantics.headline1Text
import app.compose.semantics.weightedBodyText
import ca.renlerix.retail.account.core.common.deleteaccount.compose.title
import ca.renlerix.retail.termscondition.R
import ca.renlerix.retail.termscondition.non_quebec.NonQuebecTermsWidget
import ca.renlerix.retail.termscondition.quebec.QuebecTerms
import ca.renlerix.retail.termscondition.quebec.QuebecTermsHost
import ca.renlerix.retail.termscondition.widget.OptionButtons
import ca.renlerix.retail.termscondition.widget.TermsDialog
import config.urls.UrlHolder
import eula.EulaEffect
import eula.EulaEvent
import eula.EulaResult
import eula.EulaType
import eula.TermsContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handlers below are remembered with onEvent as the key, so a new onEvent instance rebuilds them
 * while the three state holders keep their values.
 */
@Composable
fun ProvinceSelectorWidget(urls: UrlHolder, onEvent: (EulaEvent) -> Unit) {
    val scope = rememberCoroutineScope()
    // Null composes no sheet. The when below maps each EulaResult to exactly one sheet.
    val currentSheet = remember { mutableStateOf<EulaResult?>(null) }
    val sheetVisible = remember { mutableStateOf(false) }
    // Starts as Custom, so a dialog opened by the listener's Loading case before any handler has
    // run uses the not-specified strings.
    val selectedProvince = remember { mutableStateOf<EulaType?>(EulaType.Custom) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(WindowInsets.systemBars.asPaddingValues()),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    colorResource(id = R.color.adxTertiaryBackground), RectangleShape
                )
                .padding(Spacing.MEDIUM_24.space),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            headline1Text(
                text = title(Spacing.SMALL_16, Modifier, R.string.eula_province_screen_header),
                modifier = Modifier.testTag("provinceScreenHeader"),
                color = colorResource(id = R.color.adxPrimaryText)
            )
            bodyText(
                text = title(Spacing.SMALL_16, Modifier, R.string.eula_province_screen_header_desc),
                modifier = Modifier.testTag("provinceScreenHeaderDesc"),
                color = colorResource(id = R.color.adxBodyText)
            )
            weightedBodyText(
                text = title(Spacing.MEDIUM_24, Modifier, R.string.eula_province_screen_sub_title),
                modifier = Modifier.testTag("provinceScreenSubTitle"),
                color = colorResource(id = R.color.adxBodyText)
            )
            bodyText(
                text = title(Spacing.TINY_8, Modifier, R.string.eula_province_screen_sub_desc),
                modifier = Modifier.testTag("provinceScreenSubTitleDesc"),
                color = colorResource(id = R.color.adxBodyText)
            )

            // Assigned exactly once in each branch of the when below, which Kotlin requires before
            // TermsDialog reads them.
            val dialogTitle: Int
            val content: Int
            val dialogButton: Int
            val toPrint = title(Spacing.MEDIUM_24, Modifier, R.string.eula_province_screen_sub_second)
            val string = stringResource(R.string.master_or_label)
            OptionButtons(
                toPrint,
                string,
                remember<() -> Unit>(scope, onEvent) {
                    {
                        // Runs in the composition's scope so the delay does not block the click,
                        // and the coroutine is cancelled if the widget leaves composition.
                        scope.launch {
                            // Hide the current sheet briefly, then show the province sheet
                            currentSheet.value = null
                            // The detour through null still changes state on a second tap while
                            // already Pending, because mutableStateOf ignores a write equal to the
                            // current value. The short delay gives recomposition a chance to drop
                            // the old sheet first.
                            delay(10)
                            onEvent(EulaEvent.OnQuebecSelected)
                            currentSheet.value = EulaResult.Pending
                        }
                    }
                },
                remember(onEvent) {
                    // This action also receives currentSheet, and the lambda it is wrapped in only
                    // forwards the call.
                    SelectTermsAction(onEvent, currentSheet)
                }.let { action -> { action.invoke() } }
            )
            // Each result composes one sheet. Accepted gives the non-Quebec widget, Declined and
            // Unknown give QuebecTerms with different content and handlers, and Pending gives the
            // download host.
            when (currentSheet.value) {
               EulaResult.Accepted ->{
                   // NoneSelectionHandler writes Custom on every effect, so a dialog opened from
                   // here shows the not-specified strings.
                   NonQuebecTermsWidget(urls.localeBasedUrl, remember(onEvent) { NoneSelectionHandler(onEvent, selectedProvince, sheetVisible, currentSheet) })
               }
                EulaResult.Declined->{
                    QuebecTerms(remember(onEvent) {
                        FirstSelectionHandler(onEvent, selectedProvince, sheetVisible, currentSheet)
                    }, TermsContent.TermsContentPrimary.also {
                        it.label = urls.quebecEnUrl
                    })
                }
                EulaResult.Pending -> {
                    QuebecTermsHost(remember(onEvent) {
                        ProvinceEventListener(onEvent, sheetVisible, currentSheet, selectedProvince)
                    })
                }
                EulaResult.Unknown -> {
                    QuebecTerms(remember(onEvent) {
                        SecondSelectionHandler(onEvent, selectedProvince, sheetVisible, currentSheet)
                    }, TermsContent.TermsContentSecondary.also {
                        it.label = urls.quebecFRUrl
                    })
                }
                null -> {}
            }

            // Example: OpenPdf reaching SecondSelectionHandler sets selectedProvince to Quebec and
            // sheetVisible to true, so this block shows the Quebec error title, description and
            // button.
            if (sheetVisible.value) {
                when (selectedProvince.value) {
                    EulaType.Standard -> {
                        dialogTitle = R.string.eula_termsandcon_nonquebec_error_dialog_title
                        content = R.string.eula_termsandcon_nonquebec_error_dialog_desc
                        dialogButton = R.string.eula_dialog_okay_nonquebec
                    }

                    EulaType.Quebec -> {
                        dialogTitle = R.string.eula_termsandcon_quebec_error_dialog_title
                        content = R.string.eula_termsandcon_quebec_error_dialog_desc
                        dialogButton = R.string.eula_dialog_okay_quebec
                    }

                    EulaType.Custom, null -> {
                        dialogTitle = R.string.eula_termsandcon_notspecified_error_dialog_title
                        content = R.string.eula_termsandcon_notspecified_error_dialog_desc
                        dialogButton = R.string.eula_dialog_okay
                    }
                }
                TermsDialog(
                    dialogTitle, content, dialogButton, remember {
                        // Remembered without keys, so a single DismissTermsAction bound to this
                        // sheetVisible serves every showing of the dialog.
                        DismissTermsAction(sheetVisible)
                    }.let { action -> { action.invoke() } }
                )
            }
        }
    }
}


/**
 * Shared body of the three selection handlers, which differ only in the eulaType they pass.
 */
fun handleEvent(
    onEvent: (EulaEvent) -> Unit,
    selectedProvince: MutableState<EulaType?>,
    sheetVisible: MutableState<Boolean>,
    currentSheet: MutableState<EulaResult?>,
    event: EulaEffect,
    eulaType: EulaType?
) {
    // Written before the branch, so every effect, ShowToast included, records the handler's
    // province. A later dialog from ProvinceEventListener's Loading case then uses that value.
    selectedProvince.value = eulaType
    when (event) {
        EulaEffect.ShowDialog -> {
            onEvent(EulaEvent.ScreenLoaded)
        }

        EulaEffect.OpenPdf -> {
            onEvent(EulaEvent.ScreenClosed)
            // Setting sheetVisible makes the widget compose TermsDialog, worded by the province
            // set above.
            sheetVisible.value = true
        }

        EulaEffect.ShowToast -> {
            currentSheet.value = null
        }

        EulaEffect.NavigateBack -> {
            // Pending brings back QuebecTermsHost with a ProvinceEventListener.
            currentSheet.value = EulaResult.Pending
        }

        EulaEffect.Finish -> {
            // A null eulaType sends nothing. The three shown handlers always pass a non-null type.
            if (eulaType != null) {
                onEvent(EulaEvent.DownloadClicked(eulaType))
            }
        }
    }
}
