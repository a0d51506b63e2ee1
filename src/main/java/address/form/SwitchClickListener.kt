package address.form

import android.view.View
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationCenteredToolbar
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import androidx.navigation.NavController

/**
 * What the target must be depends on type. With 0, it must be a no-argument lambda, which is run
 * before the shared confirmation dialog is dismissed. With any other value, it must be a
 * SimplifiedRegistrationCenteredToolbar, and the click navigates back.
 */
class SwitchClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as (() -> Unit)).invoke()
                ConfirmationDialogHelper.dialog.dismiss()
            }

            else -> {
                (target as SimplifiedRegistrationCenteredToolbar).run {
                    // Back is sent to the activity first; afterwards the toolbar's controller,
                    // when present, is popped as well, so one click triggers both.
                    activity.onBackPressed()
                    val navController = this.navController
                    if (navController != null) {
                        // A NavController is popped through NavigationController, any other
                        // controller directly.
                        if (navController is NavController) {
                            NavigationController.popBackStack(navController)
                        } else {
                            navController.popBackStack()
                        }
                    }
                }
            }
        }
    }
}
