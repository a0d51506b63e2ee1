/*
 * Navigation action whose only argument, origin, is whatever string the caller passes.
 * JoinProgramClickListener builds it with "JoinTriangleProgram". getArguments turns the map into
 * the Bundle the navigation library reads, and equals and hashCode compare instances by origin
 * alone.
 */
package registration.joinlink;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ca.renlerix.retail.simplifiedregistration.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ActionCreateTriangleIdByJoiningProgram implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionCreateTriangleIdByJoiningProgram(String origin) {
    // The value is stored as given. A null origin stays in the map and reaches the bundle as a
    // null string.
    this.arguments.put("origin", origin);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // Because of the key check, a key removed through the public map is left out of the bundle,
    // but a key mapped to null is still written.
    if (this.arguments.containsKey("origin")) {
      bundle.putString("origin", (String) this.arguments.get("origin"));
    }
    return bundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_createTriangleIdByJoiningProgram;
  }

  @NonNull
  public String getOrigin() {
    // The map is read on every call, so later edits to arguments show up here.
    return (String)this.arguments.get("origin");
  }

  @Override
  public boolean equals(Object o) {
      // getActionId() is not compared because getClass already fixes it. Origins must be equal or both null.
      if (this == o) return true;
      if (o == null || getClass() != o.getClass())
          return false;
      ActionCreateTriangleIdByJoiningProgram that = (ActionCreateTriangleIdByJoiningProgram)o;
      if (this.arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
          return false;
      } else {
          if (this.getOrigin() != null) {
              if (!this.getOrigin().equals(that.getOrigin())) {
                  return false;
              }
          } else if (that.getOrigin() != null) {
              return false;
          }

          return true;
      }
  }

  @Override
  public String toString() {
    return "ActionCreateTriangleIdByJoiningProgram(actionId=" + getActionId() + "){origin=" + getOrigin() + "}";
  }

  @Override
  public int hashCode() {
    // A null origin gives 31 * 31 + getActionId(), that is 961 + getActionId().
    int result = 1;
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }
}
