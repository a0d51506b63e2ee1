/*
 * On a click, ends the host activity with RESULT_OK and an Intent whose type is "SignIn", then
 * sends the "registration_step1_signin" event. If the fragment has no activity at that moment,
 * nothing happens, and no event is sent.
 */
package createid;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment;

public final class SignInClickListener implements View.OnClickListener {

    public final CtcCreateIdFragment fragment;

    public SignInClickListener(CtcCreateIdFragment ctcCreateIdFragment) {
        this.fragment = ctcCreateIdFragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.setType("SignIn");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            // This runs after finish(), which only schedules the activity to close, so the
            // fragment's view model can still be reached here.
            EventTracker.track("registration_step1_signin", this.fragment.getViewModel().getAnalyticsEventBus());
        }
    }
}
