package app.brilator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {

  /** Inflates {@code layoutId} into {@code root}, using the context of {@code parent}. */
  public static View inflate(final ViewGroup parent, final int layoutId, final ViewGroup root, final boolean attachToRoot) {
    // root supplies layout params; the view is added to it only when attachToRoot is true.
    return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
  }
}
