/*
 * Navigation action that carries a merge response to the pending screen. The response is kept in
 * an argument map under "MergeDto". getArguments converts it into a Bundle for the navigation
 * controller. equals and hashCode compare actions by that response and by the action id.
 */
package app.dalvizo;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.dalvizo.network.models.DalviZoResponseDto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OpenMergePendingDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public OpenMergePendingDirections(@NonNull DalviZoResponseDto MergeDto) {
    // Checked at runtime, because the annotation alone does not stop a caller from passing null.
    if (MergeDto == null) {
      throw new IllegalArgumentException("Argument \"MergeDto\" is marked as non-null but was passed a null value.");
    }
    arguments.put("MergeDto", MergeDto);
  }

  @Override
  public int getActionId() {
    return 2131364670;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DalviZoResponseDto getMergeDto() {
    return (DalviZoResponseDto) arguments.get("MergeDto");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    OpenMergePendingDirections that = (OpenMergePendingDirections) object;
    if (arguments.containsKey("MergeDto") != that.arguments.containsKey("MergeDto")) {
      return false;
    }
    // Uses the response's own equals, so two actions are equal exactly when their responses are.
    if (getMergeDto() != null ? !getMergeDto().equals(that.getMergeDto()) : that.getMergeDto() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a response hashing to 5 gives 31 * (31 * 1 + 5) + actionId, which is 1116 +
    // actionId.
    result = 31 * result + (getMergeDto() != null ? getMergeDto().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("MergeDto")) {
      DalviZoResponseDto MergeDto = (DalviZoResponseDto) arguments.get("MergeDto");
      // Parcelable is tried first. A null value is also stored as a Parcelable so the key is still
      // present in the bundle. A type implementing neither interface fails only here, when the
      // bundle is built, not at construction.
      if (Parcelable.class.isAssignableFrom(DalviZoResponseDto.class) || MergeDto == null) {
        __result.putParcelable("MergeDto", Parcelable.class.cast(MergeDto));
      } else if (Serializable.class.isAssignableFrom(DalviZoResponseDto.class)) {
        __result.putSerializable("MergeDto", Serializable.class.cast(MergeDto));
      } else {
        throw new UnsupportedOperationException(DalviZoResponseDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public String toString() {
    return "OpenCttDalviZoPendingFragment(actionId=" + getActionId() + "){"
        + "MergeDto=" + getMergeDto()
        + "}";
  }
}
