/*
 * A Function0 whose behavior is chosen by tag. Tag 0 treats target as the delete-account view
 * model and finishes a successful deletion. Tag 1 treats target as a Context and returns its
 * default SharedPreferences. Any other tag returns target unchanged. For tag 0, the ui state is
 * marked as deleted, three stored keys are removed, a success event is sent, the user is signed
 * out, and the state is then marked as signed out with loading off.
 */
package ca.renlerix.retail.account.core.common.deleteaccount;

import android.content.Context;
import android.preference.PreferenceManager;

import app.event.DeleteAccountEvent;


import app.biometric.EncryptedFileStore;
import app.biometric.UserIdType;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

public final class DeleteAccountDispatcher implements Function0 {
    /**
     * Selects the branch in invoke and so fixes what target must be: the view model for 0 or a
     * Context for 1. A mismatched pairing fails with ClassCastException.
     */
    public final int tag;
    public final Object target;

    public DeleteAccountDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0: {
                DeleteAccountViewModel viewModel = (DeleteAccountViewModel) target;
                MutableStateFlow uiStateFlow = viewModel.uiStateFlow;
                // Compare-and-set loop: the new state is built from the value just read and is
                // written only if no other writer changed the flow in between. This step keeps
                // isLoading, clears the error, sets accountDeleteSuccess and leaves signedOut
                // false.
                Object value;
                // retry until the state update is applied
                while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(), ((DeleteAccountUiState) value).copy(((DeleteAccountUiState) value).isLoading(), null, true, false))) {}

                EncryptedFileStore sessionStore = viewModel.sessionStore;
                // The three stored keys are deleted before the success event is sent and before
                // sign-out.
                sessionStore.deleteKey(UserIdType.TRIANGLE_CREDENTIALS);
                sessionStore.deleteKey(UserIdType.TRIANGLE_USER_ID);
                sessionStore.deleteKey(UserIdType.TRIANGLE_LOYALTY_CARD);

                viewModel.analytics.dispatch(new DeleteAccountEvent("sample_AccountDeletion_Success"));

                viewModel.accountRepository.signOut(false);

                // The second update runs after sign-out: loading becomes false and signedOut true,
                // while the error and success fields are kept as read.
                Object value1;
                while (!uiStateFlow.compareAndSet(value1 = uiStateFlow.getValue(), ((DeleteAccountUiState) value1).copy(false, ((DeleteAccountUiState) value1).getErrorString(), ((DeleteAccountUiState) value1).getAccountDeleteSuccess(), true))) {}
                return Unit.INSTANCE;
            }
            case 1:
                // The application context is used so the returned preferences do not hold on to
                // the Context that was passed in.
                return PreferenceManager.getDefaultSharedPreferences(((Context) target).getApplicationContext());
            default:
                // A merged SDK lambda: it hands the text on; nothing in the app builds this tag.
                return target;
        }
    }
}
