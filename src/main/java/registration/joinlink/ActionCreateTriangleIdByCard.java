/*
 * Describes one navigation action with a fixed action id and a single string argument, origin,
 * which the constructor sets to "LinkRewardsCard". The arguments map holds that value.
 * getArguments copies it into a Bundle for the navigation library, and equals, hashCode and
 * toString read it back through getOrigin.
 */
package registration.joinlink;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ca.renlerix.retail.simplifiedregistration.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ActionCreateTriangleIdByCard implements NavDirections {
  /**
   * The map is public and mutable, so outside code can change or remove origin. getArguments and
   * equals then reflect that change.
   */
  public final HashMap arguments = new HashMap();

  public ActionCreateTriangleIdByCard() {
    this.arguments.put("origin", "LinkRewardsCard");
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // Checking for the key means a removed origin leaves the bundle empty instead of writing a
    // null entry. For a fresh instance the bundle carries origin = "LinkRewardsCard".
    if (this.arguments.containsKey("origin")) {
      bundle.putString("origin", (String) this.arguments.get("origin"));
    }
    return bundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_createTriangleIdByCard;
  }

  @NonNull
  public String getOrigin() {
    return (String)this.arguments.get("origin");
  }

  @Override
  public boolean equals(Object o) {
      // getClass equality already fixes getActionId(), so only origin is compared. Two nulls count as equal.
      if (this == o) return true;
      if (o == null || getClass() != o.getClass())
          return false;
      ActionCreateTriangleIdByCard that = (ActionCreateTriangleIdByCard)o;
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
    return "ActionCreateTriangleIdByCard(actionId=" + getActionId() + "){origin=" + getOrigin() + "}";
  }

  @Override
  public int hashCode() {
    // With origin h, the result is 31 * (31 + h.hashCode()) + getActionId(). Every untouched instance has
    // the same hash.
    int result = 1;
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }
}
