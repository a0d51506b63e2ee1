package signin;

import android.view.View;

import androidx.lifecycle.Observer;

public final class VisibilityObserver implements Observer {
    public final BaseSignInFragment fragment;

    public VisibilityObserver(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.fragment.getClass();
        // False uses INVISIBLE, not GONE, so both views keep their layout space while hidden.
        int i = booleanValue ? View.VISIBLE : View.INVISIBLE;
        this.fragment.getBinding().toggleSwitch.setVisibility(i);
        this.fragment.getBinding().subtitleText.setVisibility(i);
    }
}
