package registration.joinlink;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ca.renlerix.retail.simplifiedregistration.R;

/** Join or link's "create online account": the create-ID screen with the given origin. */
public final class ActionCreateOnlineAccount implements NavDirections {
  public final String origin;

  public ActionCreateOnlineAccount(String origin) {
    this.origin = origin;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    bundle.putString("origin", origin);
    return bundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_createOnlineAccount;
  }
}
