package registration.joinlink;

import android.view.View;

import ca.renlerix.retail.simplifiedregistration.join_or_link.CtcWelreVexFragment;

/**
 * Every tap is handed to the fragment's onWelreVexClicked. The listener keeps a reference to the
 * fragment.
 */
public final class FragmentCallClickListener implements View.OnClickListener {
    public final CtcWelreVexFragment fragment;

    public FragmentCallClickListener(CtcWelreVexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onWelreVexClicked();
    }
}
