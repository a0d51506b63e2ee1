package ca.renlerix.retail.common.mergestatus

import account.AccountCategory
import analytics2.AnalyticsEventBus
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.sheet.MergeStatusDismissListener
import ca.renlerix.app.R
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

/**
 * Tells the user that a loyalty card merge blocks what they tried to do. The arguments carry where
 * it was opened from ("merge_status_error_source") and the merge state ("merge_status").
 */
class MergeStatusErrorDialog : DialogFragment(), HasAndroidInjector {

    enum class Source { SIGN_IN, ACCOUNT, MERGE_CARD }

    lateinit var androidInjector: AndroidInjector<Any>

    lateinit var analyticsTracker: AnalyticsEventBus

    /** The arguments hold the source and the state as enums, or by name when a nav action opened the dialog. */
    val source: Source
        get() = when (val value = requireArguments().get("merge_status_error_source")) {
            is Source -> value
            is String -> Source.valueOf(value)
            else -> Source.ACCOUNT
        }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val status = when (val value = requireArguments().get("merge_status")) {
            is AccountCategory -> value
            is String -> AccountCategory.valueOf(value)
            else -> null
        }
        val message = if (status == AccountCategory.PENDING) R.string.merge_status_pending_message else R.string.merge_account_error_message
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.merge_status_error_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        // The button closes the dialog through the listener, which also reports the tap.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(MergeStatusDismissListener(this))
        }
        isCancelable = false
        return dialog
    }
}
