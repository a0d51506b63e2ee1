/*
 * Carries the arguments for one navigation action from the bank dashboard to flyer details, as a
 * NavDirections object that a navigation controller reads for its action id and argument Bundle.
 * The constructor fills a key-to-value map. getArguments turns that map into a Bundle, and the
 * getters, equals, hashCode and toString all read the same map, so the keys must match across all
 * of them.
 */
package ca.renlerix.bank.dashboard.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ca.renlerix.retail.flyers.presentation.model.Flyer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class ActionToFlyerDetails implements NavDirections {
  /**
   * Holds the argument values under their Bundle keys. getArguments and equals check whether a key
   * is present, not just what value it holds.
   */
  public final HashMap values = new HashMap();

  public ActionToFlyerDetails(Flyer flyer) {
    this.values.put("flyer", flyer);
    // The source string is fixed here rather than passed in, so every instance carries the same
    // value under isSourceDashboard.
    this.values.put("isSourceDashboard", "fromDashboard");
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (values.containsKey("flyer")) {
      Flyer flyer = (Flyer) values.get("flyer");
      // The Flyer class decides the branch, not the instance: a Parcelable type goes in with
      // putParcelable. A null flyer takes this path whatever the class, so it is stored as a null
      // Parcelable.
      if (Parcelable.class.isAssignableFrom(Flyer.class) || flyer == null) {
        __result.putParcelable("flyer", Parcelable.class.cast(flyer));
      } else if (Serializable.class.isAssignableFrom(Flyer.class)) {
        __result.putSerializable("flyer", Serializable.class.cast(flyer));
      } else {
        throw new UnsupportedOperationException(Flyer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (values.containsKey("isSourceDashboard")) {
      __result.putString("isSourceDashboard", (String) values.get("isSourceDashboard"));
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_bank_dashboard_to_flyer_details;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Flyer getFlyer() {
    return (Flyer) values.get("flyer");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getSourceDashboard() {
    return (String) values.get("isSourceDashboard");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionToFlyerDetails that = (ActionToFlyerDetails) object;
    if (values.containsKey("flyer") != that.values.containsKey("flyer")) {
      return false;
    }
    if (getFlyer() != null ? !getFlyer().equals(that.getFlyer()) : that.getFlyer() != null) {
      return false;
    }
    if (values.containsKey("isSourceDashboard") != that.values.containsKey("isSourceDashboard")) {
      return false;
    }
    if (getSourceDashboard() != null ? !getSourceDashboard().equals(that.getSourceDashboard()) : that.getSourceDashboard() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash follows key order, multiplying the running value by 31 at each step. A null flyer
    // adds 0, and the fixed action id is folded in last.
    result = 31 * result + (getFlyer() != null ? getFlyer().hashCode() : 0);
    result = 31 * result + (getSourceDashboard() != null ? getSourceDashboard().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionBankDashboardToFlyerDetails(actionId=" + getActionId() + "){" +
        "flyer=" + getFlyer() +
        ", isSourceDashboard=" + getSourceDashboard() +
        "}";
  }
}
