// Stand-in for androidx.viewbinding.ViewBinding (Android Gradle plugin's view binding runtime, not on Maven Central).
package androidx.viewbinding;

import android.view.View;

/** A generated binding class: gives the root view of the layout it binds. */
public interface ViewBinding {
  View getRoot();
}
