/*
 * Base fragment for the delete-account screen, generic over the view model subclass. onCreateView
 * hosts Compose content that, through DeleteAccountContent, calls renderContent inside the theme
 * strategy's Actions. renderContent collects the view model's uiState, passes string-keyed
 * callbacks to DeleteAccountScreen, and shows either the loading content or a confirmation dialog
 * driven by a remembered flag. deleteAccountLambda sets isLoading and starts the repository
 * deletion, whose callbacks later set errorString or signedOut. renderContent then stores a
 * DeleteAccountResult on the previous back-stack entry and navigates up.
 */
package ca.renlerix.retail.account.core.common.deleteaccount

import account.auth.DeleteAccountCallback
import app.account.ui.DeleteAccountButtons
import app.button.ButtonData
import components.dialog
import app.ui.base.BaseViewModelFragment
import androidx.navigation.NavController
import app.compose.colors.BrandColor
import ca.renlerix.retail.account.core.common.deleteaccount.compose.DeleteAccountScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController

import kotlinx.coroutines.flow.update

@Instrumented
abstract class CoreDeleteAccountFragment<VM : DeleteAccountViewModel>(viewModelClass: Class<VM>) :
    BaseViewModelFragment<VM>(viewModelClass) {

    /**
     * Must be assigned before the view is composed, because DeleteAccountContent and the loading
     * branch below both read it. Reading it while unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deleteAccountThemeStrategy: DeleteAccountButtons

    @Composable
    fun renderContent(navController: NavController) {
        val viewModel = this.viewModel
        val state by viewModel.uiState.collectAsState()
        // Shared by ShowDialogCallback and the dialog actions. remember keeps it across
        // recompositions, but not after this content leaves composition.
        val showDialogState = remember { mutableStateOf(false) }

        // The remember keys tie the navigation callbacks to the current NavController, so a new
        // controller produces new callbacks.
        val callbacks = mapOf(
            "on stay" to remember(navController) { StayCallback(navController) },
            "on back" to remember(navController) { BackCallback(navController) },
            "on delete" to remember { ShowDialogCallback(showDialogState) }
        )

        DeleteAccountScreen(viewModel, callbacks = callbacks)

        // isLoading is checked first, so once deletion starts the dialog is no longer shown, even
        // if the flag is still true.
        if (state.isLoading) {
            deleteAccountThemeStrategy.Content()
        } else if (showDialogState.value) {
            dialog(
                modifier = Modifier.clip(RoundedCornerShape(16)),
                onDismiss = remember { DismissErrorAction(showDialogState) },
                title = getString(R.string.delete_account_dialog_title),
                content = {
                    DeleteAccountMessage(this@CoreDeleteAccountFragment).invoke()
                },
                positiveButton = ButtonData(
                        text = getString(R.string.delete_account_dialog_positive),
                        buttonColor = BrandColor.CTC_RED_COLOR.color,
                        action = remember(this) { DeleteAccountConfirmAction(this, showDialogState) }
                    ),
                negativeButton = ButtonData(
                    text = getString(R.string.delete_account_dialog_negative),
                    buttonColor = BrandColor.CTC_RED_COLOR.color,
                    action = remember { DismissDialogAction(showDialogState) }
                )
            )
        }

        // Checked once each time the outcome changes, so navigation happens as soon as the state
        // reflects the outcome. A non-null errorString takes precedence over signedOut.
        LaunchedEffect(state.errorString != null, state.signedOut) {
            if (state.errorString != null) {
                navController.previousBackStackEntry?.savedStateHandle
                    ?.set("accountDeletionResult", DeleteAccountResult.DELETION_FAILED)
                // If there is no previous entry, the result is not stored, but navigateUp still
                // runs.
                NavigationController.navigateUp(navController)
            } else if (state.signedOut) {
                navController.previousBackStackEntry?.savedStateHandle
                    ?.set("accountDeletionResult", DeleteAccountResult.DELETION_COMPLETE)
                NavigationController.navigateUp(navController)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // DeleteAccountContent looks up the NavController starting from this view, so the lookup
        // only succeeds once the view sits under a navigation host.
        composeView.setContent { DeleteAccountContent(this, composeView).invoke() }
        return composeView
    }

    // Marks the screen as loading and asks the repository to delete the account.
    suspend fun deleteAccountLambda() {
        val viewModel: VM = this.viewModel
        // update applies copy atomically and keeps the other fields. Setting isLoading before the
        // request makes renderContent swap the dialog for the loading content.
        viewModel.uiStateFlow.update { it.copy(isLoading = true) }

        // DeleteAccountDispatcher (success) clears the stored credentials, signs out and sets
        // signedOut; DeleteAccountErrorHandler sets errorString, which renderContent treats as a
        // failed deletion.
        viewModel.accountRepository.deleteAccount(
            DeleteAccountCallback(DeleteAccountDispatcher(viewModel, 0), DeleteAccountErrorHandler(viewModel))
        )
    }
}
