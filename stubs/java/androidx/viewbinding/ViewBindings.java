// Stand-in for androidx.viewbinding.ViewBindings (Android Gradle plugin's view binding runtime, not on Maven Central).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup used by generated bindings: finds a direct child of rootView with the given id. */
public final class ViewBindings {
  private ViewBindings() {}

  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    for (int i = 0, n = group.getChildCount(); i < n; i++) {
      View child = group.getChildAt(i).findViewById(id);
      if (child != null) {
        return (T) child;
      }
    }
    return null;
  }
}
