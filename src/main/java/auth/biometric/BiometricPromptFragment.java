/*
 * Hosts a biometric prompt in a dialog fragment and hands the work to a BiometricAuthenticator
 * chosen by platform version. onCreate reads a PromptInfo from the arguments and builds the
 * controller. onStart starts authentication with the caller-supplied callback. onStop cancels it,
 * so authentication runs only while the fragment is started. The public application and callback
 * fields are not set here and must be assigned before onCreate and onStart run.
 */
package auth.biometric;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import ca.renlerix.app.TriangleApplication;
import ca.renlerix.retail.biometric.PromptInfo;
import app.concurrent2.MainThreadExecutor;

import com.newrelic.agent.android.instrumentation.Instrumented;

import base.DialogFragmentBase;

import java.util.Objects;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class BiometricPromptFragment extends DialogFragmentBase {

    public TriangleApplication application;

    @Nullable
    public BiometricAuthenticator.AuthenticationCallback callback;

    public BiometricAuthenticator controller;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws if no argument bundle was set. requireNonNull below throws if
        // the "prompt_info" key is absent, so a missing PromptInfo fails here rather than inside
        // the authenticator.
        final PromptInfo promptInfo = requireArguments().getParcelable("prompt_info");

        Objects.requireNonNull(promptInfo);

        // On API 28 (P) and above, the platform BiometricPrompt path is used, with results
        // delivered through a main-thread executor. Older versions fall back to a fragment-based
        // authenticator that uses the child fragment manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.controller =
                new BiometricPromptAuthenticator(this.application, promptInfo, new MainThreadExecutor());
        } else {
            this.controller =
                new FragmentBiometricAuthenticator(this.application, getChildFragmentManager(), promptInfo);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs on every start, so a fragment that is stopped and restarted authenticates again. A
        // null callback throws here instead of failing later in the controller.
        this.controller.authenticate(Objects.requireNonNull(this.callback));
    }

    @Override
    public final void onStop() {
        // The cancel happens before super.onStop so that the prompt is torn down while the
        // fragment is still in its started state.
        this.controller.cancel();

        super.onStop();
    }
}
