/*
 * Turns the outcome of a reward-actions request into view model updates. On success, incomplete
 * and complete actions are mapped separately and posted to primaryActions and secondaryActions. On
 * failure, authorization errors post true to loginErrorLiveData and every other error posts true
 * to errorLiveData.
 */
package ui.triangleaction;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import app.triangle.actions.TriangleActionMapper;

import actions.model.RewardActionsResponse;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.gigya.PartialAuthException;
import app.gigya.UnauthorizedError;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@Instrumented
public final class TriangleActionResultCallback implements ResultCallback {

    public final TriangleActionViewModel viewModel;

    public TriangleActionResultCallback(TriangleActionViewModel triangleActionViewModel) {
        this.viewModel = triangleActionViewModel;
    }

    @Override // app.callbacks.ResultCallback
    public final void onFailure(@NonNull Throwable throwable) {
        boolean unauthorized = throwable instanceof UnauthorizedError;
        TriangleActionViewModel triangleActionViewModel = this.viewModel;
        // UnauthorizedError and PartialAuthException both count as login problems; any other
        // throwable, for example an IOException, takes this branch.
        if (!unauthorized && !(throwable instanceof PartialAuthException)) {
            triangleActionViewModel.errorLiveData.postValue(Boolean.TRUE);
            return;
        }
        triangleActionViewModel.loginErrorLiveData.postValue(Boolean.TRUE);
    }

    @Override // app.callbacks.ResultCallback
    public final void onSuccess(Object o) {
        RewardActionsResponse response = (RewardActionsResponse) o;
        Collection primary = (List) response.getRewardActions().getIncompleteActions();
        // A missing list becomes an empty list, so observers never receive null; each present item
        // is converted by a new TriangleActionMapper.
        List primaryList = primary == null ? Collections.EMPTY_LIST
                : (List) primary.stream().map(new TriangleActionMapper()).collect(Collectors.toList());
        TriangleActionViewModel triangleActionViewModel = this.viewModel;
        // postValue lets this callback run on a background thread; the values reach observers on
        // the main thread.
        triangleActionViewModel.primaryActions.postValue(primaryList);
        Collection secondary = (List) response.getRewardActions().getCompleteActions();
        List secondaryList = secondary == null ? Collections.EMPTY_LIST
                : (List) secondary.stream().map(new TriangleActionMapper()).collect(Collectors.toList());
        triangleActionViewModel.secondaryActions.postValue(secondaryList);
    }
}
