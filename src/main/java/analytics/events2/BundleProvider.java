package analytics.events2;

import android.os.Bundle;

/** Gives the parameters bundle of an event. */
public interface BundleProvider {
  Bundle getParams();
}
