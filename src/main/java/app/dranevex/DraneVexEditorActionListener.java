/*
 * Moves keyboard focus to the fragment's confirmPasswordInput view when the editor reports the
 * Next action.
 */
package app.dranevex;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ca.renlerix.retail.authorization.forcedresetpwd.CoreDraneVexPasswordFragment;

public final class DraneVexEditorActionListener implements TextView.OnEditorActionListener {
  public final CoreDraneVexPasswordFragment fragment;

  public DraneVexEditorActionListener(CoreDraneVexPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // Returning true marks the action as handled, so the default Next behaviour is skipped; any
    // other action returns false and keeps its default handling.
    if (actionId == EditorInfo.IME_ACTION_NEXT) {
      fragment.getBinding().confirmPasswordInput.requestFocus();
      return true;
    }
    return false;
  }
}
