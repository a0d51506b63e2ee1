/*
 * Shows the fingerprint prompt as a bottom-sheet dialog. It binds its views by hand, fills title,
 * subtitle, description and button text from the PromptInfo in its arguments, and hides an empty
 * subtitle or description. A main-looper DialogHandler, holding the fragment weakly, drives the
 * screen. Messages 1 and 2 show an error text in the error colour; after a delay they either reset
 * to the fingerprint hint or dismiss the dialog. setIconState changes the icon only for a few
 * state changes. A cancel reports a dismissal through notifier, and pause, cancel and dismiss all
 * drop pending handler messages.
 */
package auth.biometric

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dialog.BaseDialogFragment
import ca.renlerix.retail.biometric.PromptInfo
import ca.renlerix.retail.biometric.R
import databinding.FragmentBinding
import androidx.viewbinding.ViewBindings
import java.lang.ref.WeakReference

class PromptDialogFragment : BaseDialogFragment() {

    private lateinit var binding: FragmentBinding
    /**
     * Holds one of the STATE_ values; setIconState compares it with the requested state to choose
     * an icon.
     */
    private var iconState = 0
    /**
     * Set by the authenticator for each run and cleared on cancel or dismiss, so a cancel reports
     * at most one dismissal per attachment.
     */
    @JvmField var notifier: DismissNotifier? = null

    private var errorColor: Int = 0
    private var secondaryColor: Int = 0

    /**
     * The attribute is first resolved in the theme, then its resolved data is read as a style to
     * fetch the colour; if no colour is found the result is 0, which is fully transparent.
     */
    private fun resolveThemeColor(attr: Int): Int {
        val tv = TypedValue()
        requireContext().theme.resolveAttribute(attr, tv, true)

        val colorAttrs = requireActivity().obtainStyledAttributes(tv.data, intArrayOf(attr))

        val themeColor: Int = colorAttrs.getColor(0, 0)
        colorAttrs.recycle()
        return themeColor
    }

    private fun setIconState(newState: Int) {
        val prevState = iconState

        // Only NONE to FINGERPRINT and FINGERPRINT to ERROR pick the authenticated drawable; ERROR
        // to FINGERPRINT and FINGERPRINT to AUTHENTICATED get the failed-authentication drawable.
        val resId =
            if (prevState == STATE_NONE && newState == STATE_FINGERPRINT || prevState == STATE_FINGERPRINT && newState == STATE_ERROR)
                R.drawable.fp_authenticated
            else
                R.drawable.fp_failed_authentication

        // Only these transitions have an icon
        val icon: Drawable? =
            if (prevState == STATE_NONE && newState == STATE_FINGERPRINT ||
                prevState == STATE_FINGERPRINT && newState == STATE_ERROR ||
                prevState == STATE_ERROR && newState == STATE_FINGERPRINT ||
                prevState == STATE_FINGERPRINT && newState == STATE_AUTHENTICATED
            ) {
                resources.getDrawable(resId, context?.theme)
            } else {
                null
            }

        // Any other change, for example ERROR to ERROR when two errors arrive in a row, draws
        // nothing and leaves iconState unchanged.
        if (icon == null)
            return


        val animation =
            if (icon is AnimatedVectorDrawable) icon else null
        binding.icon.setImageDrawable(icon)
        // Only the two changes between FINGERPRINT and ERROR start the animation; NONE to
        // FINGERPRINT shows the drawable without starting it.
        if (animation != null && (prevState == STATE_FINGERPRINT && newState == STATE_ERROR || prevState == STATE_ERROR && newState == STATE_FINGERPRINT)) {
            animation.start()
        }

        // Store state
        iconState = newState
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Drops any queued reset or dismiss message so it cannot touch the dialog after it is
        // cancelled.
        handler.removeCallbacksAndMessages(null)
        notifier?.notifyDismissed(false)
        notifier = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both colours are resolved once here and then reused by DialogHandler for the error text
        // and the hint text.
        errorColor = resolveThemeColor(android.R.attr.colorError)
        secondaryColor = resolveThemeColor(android.R.attr.textColorSecondary)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Installs the listener that keeps the sheet expanded and not hideable once it is shown.
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_fingerprint_dialog, container, false)
        // missingId follows each lookup in turn (description, message, icon, subtitle, title,
        // button), so a failed lookup throws with the first missing view's name. The root itself
        // is cast to LinearLayout.
        var missingId = R.id.description
        val description = ViewBindings.findChildViewById(root, R.id.description) as TextView?
        if (description != null) {
            val layout = root as LinearLayout
            missingId = R.id.message
            val message = ViewBindings.findChildViewById(root, R.id.message) as TextView?
            if (message != null) {
                missingId = R.id.icon
                val icon = ViewBindings.findChildViewById(root, R.id.icon) as ImageView?
                if (icon != null) {
                    missingId = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById(root, R.id.subtitle) as TextView?
                    if (subtitle != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById(root, R.id.title) as TextView?
                        if (title != null) {
                            missingId = R.id.button
                            val button = ViewBindings.findChildViewById(root, R.id.button) as Button?
                            if (button != null) {
                                binding = FragmentBinding(
                                    layout,
                                    description,
                                    message,
                                    icon,
                                    subtitle,
                                    title,
                                    button
                                )
                                return layout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        // Failing here keeps the lateinit binding from being left unset for later use.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismiss only drops messages and the notifier; only onCancel reports a dismissal to the
        // authenticator.
        handler.removeCallbacksAndMessages(null)
        notifier = null
    }

    override fun onPause() {
        super.onPause()
        // A queued reset or dismissal is dropped, not delayed, so it will not run after resume.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Forcing NONE makes the next call a NONE to FINGERPRINT change, so every resume shows the
        // authenticated drawable again.
        iconState = STATE_NONE
        setIconState(STATE_FINGERPRINT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing PromptInfo leaves the title null and falls back to empty text for the other
        // fields.
        val promptInfo = requireArguments().getParcelable<PromptInfo>("prompt_info")

        binding.title.text = promptInfo?.title

        binding.subtitle.text = promptInfo?.subtitle ?: ""
        // An empty or null subtitle gives length 0, so the view is GONE; the description below
        // follows the same rule.
        binding.subtitle.visibility = if (binding.subtitle.length() > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.description.text = promptInfo?.description ?: ""
        binding.description.visibility = if (binding.description.length() > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.button.text = promptInfo?.negativeButtonText ?: ""
        binding.button.setOnClickListener(ButtonDismissListener(this))
    }

    /**
     * Built when the fragment is created, so the handler exists before any view or message.
     */
    val handler = DialogHandler(this)

    class DialogHandler(fragment: PromptDialogFragment) :
        Handler(Looper.getMainLooper()) {
        // Held weakly so queued messages do not keep a closed fragment alive; once it is
        // collected, messages are ignored.
        private val fragmentRef: WeakReference<PromptDialogFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef.get() ?: return
            val handler = fragment.handler

            // 1 shows a message and resets later, 2 shows a message and dismisses later
            when (msg.what) {
                // For example, what 1 with "Try again" shows the error icon and that text in the
                // error colour, and removes any pending reset so the 2000 ms timer starts over.
                1 -> {
                    val errMsg = msg.obj as CharSequence
                    fragment.setIconState(STATE_ERROR)
                    handler.removeMessages(MSG_RESET_STATE)
                    fragment.binding.message.setTextColor(fragment.errorColor)
                    fragment.binding.message.text = errMsg
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_RESET_STATE), DELAY)
                }

                // Same display as message 1, but after DELAY it dismisses the dialog instead of
                // resetting it.
                2 -> {
                    val errMsg2 = msg.obj as CharSequence
                    fragment.setIconState(STATE_ERROR)
                    handler.removeMessages(MSG_RESET_STATE)
                    fragment.binding.message.setTextColor(fragment.errorColor)
                    fragment.binding.message.text = errMsg2
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_DISMISS_AFTER_ERROR), DELAY)
                }
                // This dismiss reaches onDismiss, which clears the notifier without reporting a
                // dismissal.
                MSG_DISMISS_AFTER_ERROR -> fragment.dismiss()
                // Going from ERROR back to FINGERPRINT animates the icon and restores the hint in
                // the secondary colour.
                MSG_RESET_STATE -> {
                    fragment.setIconState(STATE_FINGERPRINT)
                    fragment.binding.message.setTextColor(fragment.secondaryColor)
                    fragment.binding.message.text =
                        fragment.getString(R.string.fingerprint_hint)
                }
                else -> super.handleMessage(msg)
            }
        }
    }

    private companion object {
        const val STATE_NONE = 0
        const val STATE_FINGERPRINT = 1
        const val STATE_ERROR = 2
        const val STATE_AUTHENTICATED = 3

        /**
         * These are msg.what codes, separate from the STATE_ values even where the numbers match,
         * and they follow the literal codes 1 and 2.
         */
        const val MSG_DISMISS_AFTER_ERROR = 3
        const val MSG_RESET_STATE = 4

        /**
         * Milliseconds an error text stays before the reset or dismiss message runs.
         */
        const val DELAY = 2000L
    }
}
