package analytics.events2;

import java.util.Map;

/** An event whose entries are set as user attributes. */
public interface AttributeMapEvent extends Event2 {
  Map<String, String> getMap();
}
