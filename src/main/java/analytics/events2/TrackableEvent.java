package analytics.events2;

import android.os.Bundle;

/** An event recorded under a type and a name, with optional parameters. */
public interface TrackableEvent extends Event2 {
  String getType();

  String getName();

  Bundle getParams();
}
