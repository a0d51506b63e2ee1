package ca.renlerix.retail.account.core.common.deleteaccount;

import app.event.DeleteAccountEvent;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

public final class DeleteAccountConfirmAction implements Function0 {

    public final CoreDeleteAccountFragment viewModel;

    public final MutableState dialogVisible;

    public DeleteAccountConfirmAction(CoreDeleteAccountFragment fragment, MutableState dialogVisible) {
        this.viewModel = fragment;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        // The dialog is hidden before deletion starts, so it is gone while the request runs.
        this.dialogVisible.setValue(Boolean.FALSE);
        CoreDeleteAccountFragment fragment = this.viewModel;
        ((DeleteAccountViewModel) fragment.getViewModel()).analytics.trackEvent(new DeleteAccountEvent("sample_AccountDeletion_Step3"));
        // Launched in the fragment's lifecycle scope, so the deletion coroutine is cancelled if
        // the fragment is destroyed.
        BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new CoreDeleteAccountFragment.DeleteAccountLambda(fragment, null), 3, null);
        return Unit.INSTANCE;
    }
}
