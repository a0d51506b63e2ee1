package brilanix;

import android.view.View;

import ca.renlerix.bank.brilanix.BrilaNixFragment;

/** The content section's title link leaves the promise the way Back does: through the cancel dialog. */
public final class TitleClickListener implements View.OnClickListener {
    public final BrilaNixFragment fragment;

    public TitleClickListener(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.onBackPressed();
    }
}
