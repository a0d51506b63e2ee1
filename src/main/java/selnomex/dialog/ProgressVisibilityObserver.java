/*
 * Shows the fragment's loader while the loading value is true and hides it otherwise; GONE also
 * frees its layout space.
 */
package selnomex.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;

public final class ProgressVisibilityObserver implements Observer<Boolean> {

    @NonNull
    public final SelnoMexFragment fragment;

    public ProgressVisibilityObserver(@NonNull SelnoMexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        // A null value throws when unboxed.
        fragment.binding.loaderView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

}
