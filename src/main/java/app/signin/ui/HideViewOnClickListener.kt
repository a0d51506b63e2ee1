/*
 * Click handler that hides the sign-in fragment's delete-account layout with GONE; it throws if
 * that layout is null.
 */
package app.signin.ui

import android.view.View
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment

class HideViewOnClickListener(val fragment: SignInFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.deleteAccountLayout!!.visibility = View.GONE
    }
}
