/*
 * Wraps the reset fragment so the success bottom sheet can hold it.
 */
package app.resetpassword.actions

import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FragmentHolder(val fragment: ResetPasswordFragment)
