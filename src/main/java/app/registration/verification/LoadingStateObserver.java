/*
 * Shows the fragment's loading layout while the observed Boolean is true and removes it from the
 * layout (GONE) when it is false. The value is unboxed, so the observed LiveData must not emit
 * null.
 */
package app.registration.verification;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.authorization.registration.core.verification_email.CoreVerificationEmailFragment;

public final class LoadingStateObserver implements Observer<Boolean> {

    @NonNull
    public final CoreVerificationEmailFragment fragment;

    public LoadingStateObserver(@NonNull CoreVerificationEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        fragment.getBinding().loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
