/*
 * Shows a bottom sheet with an optional title, an optional description and an action button, all
 * taken from the fragment arguments. onCreateView copies the argument strings into a MessageData
 * stored in data, inflates the layout, looks up the three required views and wraps them in a
 * ButtonTextBinding. bindContent then copies data onto those views. Clicks on the button go to a
 * FragmentClickListener built with this fragment and 0, and a non-null dialog gets an
 * ExpandOnShowListener. bindContent reads data, so it can only run after onCreateView has assigned
 * it.
 */
package app.evravio.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resetpassword.actions.FragmentHolder
import app.sheet.ExpandOnShowListener
import app.ui.screens.ButtonTextBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MessageBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Assigned only inside onCreateView when arguments exist; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data : MessageData
    lateinit var holder: FragmentHolder
    fun ButtonTextBinding.bindContent() {
        val subtitle = subtitleText
        val title = titleText

        // TextUtils.isEmpty treats null and "" alike, so a missing heading marks the title GONE
        // and it takes no layout space instead of leaving a blank row.
        if (!TextUtils.isEmpty(data.title)) {
            title.visibility = View.VISIBLE
            title.text = data.title
        } else {
            title.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.description)) {
            subtitle.visibility = View.VISIBLE
            subtitle.text = data.description
        } else {
            subtitle.visibility = View.GONE
        }

        // Unlike title and description, the button stays visible even when its text is empty.
        button.let { button ->
            button.text = data.buttonText
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Without an arguments bundle no view is built and the method falls through to return
        // null.
        arguments?.let {
            // Missing keys become "", which bindContent then treats as absent text.
            val dialogHeading = it.getString(BUNDLE_KEY_DIALOG_HEADING) ?: ""
            val dialogDescription = it.getString(BUNDLE_KEY_DIALOG_DESCRIPTION) ?: ""
            val dialogActionText = it.getString(BUNDLE_KEY_ACTION_TEXT) ?: ""
            it.getInt(BUNDLE_KEY_SUCCESS_IMAGE)
            it.getBoolean(BUNDLE_KEY_IS_GIF_IMAGE)

            data = MessageData().apply {
                title = dialogHeading
                description = dialogDescription
                buttonText = dialogActionText
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            val onCreateView =
                inflater.inflate(R.layout.fragment_message, null, false) as ConstraintLayout
            // Each lookup throws a NullPointerException naming the resource, so a layout without
            // one of these ids fails here rather than later in bindContent.
            val binding = onCreateView.let { view ->
                val button = onCreateView.findViewById<Button>(R.id.dialog_action_button)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                R.id.dialog_action_button
                            )
                        )
                    )
                val title = onCreateView.findViewById<TextView>(R.id.title_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                R.id.title_text
                            )
                        )
                    )
                val subTitle = onCreateView.findViewById<TextView>(R.id.subtitle_text)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                R.id.subtitle_text
                            )
                        )
                    )
                ButtonTextBinding(
                    view, button, title, subTitle
                )
            }

            binding.apply {
                bindContent()


                button.isEnabled = true
                button.setOnClickListener(
                    FragmentClickListener(
                        this@MessageBottomSheetFragment, 0
                    )
                )

                bindContent()
            }

            (dialog as BottomSheetDialog?)?.setOnShowListener(ExpandOnShowListener())
            return onCreateView

        }
        return null
    }

    /**
     * Keys the caller must use when building this fragment's arguments bundle.
     */
    companion object {
        const val BUNDLE_KEY_DIALOG_HEADING = "dialogHeading"
        const val BUNDLE_KEY_DIALOG_DESCRIPTION = "dialogDescription"
        const val BUNDLE_KEY_SUCCESS_IMAGE = "successImage"
        const val BUNDLE_KEY_ACTION_TEXT = "buttonText"
        const val BUNDLE_KEY_IS_GIF_IMAGE = "gifImage"
    }


}
