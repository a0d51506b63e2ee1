/*
 * A no-argument callback for confirming account deletion. It hides the confirmation dialog, sends
 * the third-step deletion event to analytics, and launches the fragment's account deletion
 * coroutine.
 */
package ca.renlerix.retail.account.core.common.deleteaccount;

import app.event.DeleteAccountEvent;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;

public final class DeleteAccountConfirmAction implements Function0<Unit> {

    /**
     * Holds the fragment whose view model and lifecycle scope invoke uses.
     */
    public final CoreDeleteAccountFragment viewModel;

    public final MutableState dialogVisible;

    public DeleteAccountConfirmAction(CoreDeleteAccountFragment fragment, MutableState dialogVisible) {
        this.viewModel = fragment;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Unit invoke() {
        // The dialog state is cleared first so the dialog closes at once, before any deletion work
        // starts.
        this.dialogVisible.setValue(Boolean.FALSE);
        CoreDeleteAccountFragment fragment = this.viewModel;
        ((DeleteAccountViewModel) fragment.getViewModel()).analytics.dispatch(new DeleteAccountEvent("sample_AccountDeletion_Step3"));
        // Launched in the fragment's lifecycle scope, so the coroutine is cancelled if that
        // lifecycle is destroyed. invoke returns right after launching and does not wait for the
        // deletion.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> fragment.deleteAccountLambda((Continuation<? super Unit>) continuation));
        return Unit.INSTANCE;
    }
}
