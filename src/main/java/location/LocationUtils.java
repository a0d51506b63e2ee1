/*
 * Reports whether a Location is flagged as coming from a mock provider by delegating to
 * Location.isMock.
 */
package location;

import android.location.Location;

import androidx.annotation.NonNull;

/**
 * Helpers for {@link Location}.
 */
public final class LocationUtils
{

  public static boolean isMockLocation(@NonNull final Location location)
  {
    return location.isMock();
  }
}
