package app.brilator;

import android.view.WindowManager;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.account.card_hold.BrilaTorFragment;

/** Shows the progress bar and blocks touches while loading; undoes both afterwards. */
public final class BrilaTorProgressObserver implements Observer {
  public final BrilaTorFragment fragment;

  public BrilaTorProgressObserver(BrilaTorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object argument) {
    // A null value throws NullPointerException on unboxing.
    boolean isLoading = (Boolean) argument;
    BrilaTorFragment fragment = this.fragment;
    if (isLoading) {
      ContentLoadingProgressBar progressBar = fragment.binding.progressBar;
      progressBar.show();
      // Unless the branch below clears FLAG_NOT_TOUCHABLE,
      // the window stays untouchable.
      fragment.requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
      return;
    }
    // Hides the bar and restores touches.
    fragment.binding.progressBar.hide();
    fragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
  }
}
