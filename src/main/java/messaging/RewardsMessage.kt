package messaging

import androidx.annotation.StringRes
import ca.renlerix.app.R

/** The message the rewards screen shows over its content: none, or the transactions' load error. */
enum class RewardsMessage(@StringRes val title: Int?, @StringRes val message: Int?) {
    NONE(null, null),
    ERROR(R.string.rewards_transactions_error_title, R.string.rewards_transactions_error_message),
}
