/*
 * Shares one Observer class between two screens, selecting the behaviour by kind. Kind 0 handles
 * the merge result on MergePendingCardFragment. It re-enables the button, then either logs success
 * events and shows a success bottom sheet, or logs a general error and shows an error dialog. Any
 * other kind expects an InboxMessageDetailFragment and a List, and passes each element to a
 * CardUrlConsumer. The target and data casts must match the kind, or they throw
 * ClassCastException.
 */
package app.dalvizo.pending

import android.os.Bundle
import androidx.lifecycle.Observer
import app.sheet.InfoSheetFragment
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.analytics.event.dratabex.GoalCardMergeEvent
import ca.renlerix.retail.analytics.event.dratabex.MergeLoyaltyCardEvent
import ca.renlerix.retail.inbox.detail.InboxMessageDetailFragment
import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment
import inbox.CardUrlConsumer

class ResultObserver(
    val target: BaseNavFragment<*>,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(data: Any?) {

        when (kind) {
            0 -> {
                val fragment = target as MergePendingCardFragment
                // A null value, such as the one AllowMergeCallback posts for an empty body, makes
                // this cast throw NullPointerException.
                val isMerged = data as Boolean
                fragment.binding.actionButton.isEnabled = true
                if (isMerged) {
                    val analyticsEventBus =
                        (fragment.viewModel as MergePendingCardViewModel).analyticsEventBus
                    analyticsEventBus.dispatch(GoalCardMergeEvent())
                    analyticsEventBus.dispatch(
                        MergeLoyaltyCardEvent("merge_card_number_linked", null)
                    )
                    val btnText = fragment.getString(2132020396)
                    val warningMsg = fragment.getString(2132020394)
                    val success = fragment.getString(2132020395)
                    val callback = PendingCardSheetCallback(fragment)
                    // The activity is null when the fragment is detached, and then the sheet is
                    // built but not shown.
                    val activityFragRef = fragment.activity
                    val bottomSheetFragment = InfoSheetFragment()
                    val args = Bundle()
                    args.putString("dialogHeading", success)
                    args.putString("dialogDescription", warningMsg)
                    args.putString("buttonText", btnText)
                    args.putInt("successImage", 2131231813)
                    args.putBoolean("gifImage", true)
                    bottomSheetFragment.arguments = args
                    bottomSheetFragment.callback = callback
                    if (activityFragRef != null) {
                        bottomSheetFragment.show(
                            activityFragRef.supportFragmentManager,
                            "MergeSuccessBottomSheet"
                        )
                    }
                    // The tracker is assigned even when the sheet was not shown.
                    fragment.tracker = bottomSheetFragment
                } else {
                    (fragment.viewModel as MergePendingCardViewModel).analyticsEventBus.dispatch(
                        MergeLoyaltyCardEvent(null, "general_error")
                    )
                    fragment.showDialog(
                        2131231456,
                        fragment.getString(2132020401),
                        fragment.getString(2132020400)
                    )
                }
            }
            else -> {
                // Every element of the list is handed in order to a single consumer bound to this
                // fragment.
                with(target as InboxMessageDetailFragment) {
                    (data as List<*>).forEach(CardUrlConsumer(this))
                }
            }
        }

    }
}
