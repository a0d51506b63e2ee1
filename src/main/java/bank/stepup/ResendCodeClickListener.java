/*
 * Handles a tap on the resend-code control of the step-up screen. It records an analytics event,
 * then posts an empty JSON body to /mobile/resendL2OTC. The response travels through
 * CtfsErrorCodeMapCallback and a PassThroughCallback into a composite of the loading callback and
 * ResendCodeCallback, so the view model's loading state and its result handling both see it.
 */
package bank.stepup;

import android.view.View;

import app.callbacks.CallbackFactory;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CtfsErrorCodeMapCallback;
import app.api.RequestUtil;
import app.ui.base.BaseFragment;
import auth.stepup.PassThroughCallback;
import auth.stepup.StepUpInitiator;

import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment;

import org.json.JSONObject;

public final class ResendCodeClickListener implements View.OnClickListener {
    public final StepUpAuthFragment fragment;

    public ResendCodeClickListener(StepUpAuthFragment stepUpAuthFragment) {
        this.fragment = stepUpAuthFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment stepUpAuthFragment = this.fragment;
        ((StepUpAuthViewModel) stepUpAuthFragment.getViewModel()).trackEvent("Triangle_TFA_ResendCode_VerficationPage");
        StepUpAuthViewModel viewModel = (StepUpAuthViewModel) stepUpAuthFragment.getViewModel();
        StepUpInitiator stepUpInitiator = viewModel.l2StepUpNetworkClient;
        // Combining the two callbacks lets one response both update the loading LiveData and reach
        // ResendCodeCallback.
        final CallbackFactory.CompositeCallback compositeCallback = CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel.getLoading()), new ResendCodeCallback(viewModel));
        // getClass throws NullPointerException if the view model holds no initiator, before any
        // request is built.
        stepUpInitiator.getClass();
        ApiClient2 apiClient = stepUpInitiator.apiClient;
        JSONObject jSONObject = new JSONObject();
        PassThroughCallback passThroughCallback = new PassThroughCallback(compositeCallback);
        RequestUtil requestUtil = apiClient.sdk;
        final CtfsErrorCodeMapCallback ctfsErrorCodeMapCallback = new CtfsErrorCodeMapCallback(passThroughCallback, passThroughCallback);
        requestUtil.getClass();
        // sendRequest is called statically, so the requestUtil instance only takes part in the
        // null check above.
        RequestUtil.sendRequest("/mobile/resendL2OTC", jSONObject, ctfsErrorCodeMapCallback);
    }
}
