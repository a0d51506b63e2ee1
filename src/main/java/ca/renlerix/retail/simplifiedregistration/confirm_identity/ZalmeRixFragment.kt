/*
 * Builds a card-linking identity screen by inflating its layout by hand, looking up each required
 * child by id and wrapping the ones it uses in a SimplifiedRegistrationBinding. onViewCreated then
 * fills in the title, helper texts and prefilled card number from the navigation arguments, and
 * attaches watchers to the inputs. It also subscribes handler objects, each constructed with this
 * fragment, to the view model's LiveData streams. Because binding is assigned in onCreateView,
 * onViewCreated and everything it registers depend on that call having run first. showDialog keeps
 * the dialog it builds in a field so the dialog's own buttons can dismiss it.
 */
package ca.renlerix.retail.simplifiedregistration.confirm_identity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.binding4.LinearTextBinding
import app.binding4.SimplifiedRegistrationBinding
import app.dialog2.AlertDialogHost
import app.dialog2.DialogBuilder
import app.dialog2.DialogListener
import app.ui.base.BaseNavFragment
import app.ui.base.addBackPressCallback
import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText
import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout
import ca.renlerix.retail.common.presentation.widget.LoadingLayout
import ca.renlerix.retail.simplifiedregistration.R
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationCenteredToolbar
import com.newrelic.agent.android.instrumentation.Instrumented
import zalmerix.ZalmeRixBackAction
import zalmerix.ZalmeRixFragmentArgs
import zalmerix.ZalmeRixViewModel
import zalmerix.InputStateUpdater
import zalmerix.CardNumberSpacingWatcher
import zalmerix.CodeLengthChecker
import zalmerix.LinkCardSuccessHandler
import zalmerix.LoadingVisibilityObserver
import zalmerix.NavigateBackHandler
import zalmerix.ResultVisibilityHandler
import zalmerix.ShowDialogHandler
import zalmerix.ShowFieldStateHandler
import zalmerix.ShowStatusMessageHandler
import zalmerix.SubmitClickListener
import registration.Origin
import signup.WidgetContract
import textinput.attach
import androidx.viewbinding.ViewBindings

@Instrumented
class ZalmeRixFragment :
    BaseNavFragment<ZalmeRixViewModel>(ZalmeRixViewModel::class.java) {

    /**
     * navArgs is a lazy delegate, so the arguments are parsed on first access, which here is in
     * onViewCreated.
     */
    val args by navArgs<ZalmeRixFragmentArgs>()
    /**
     * Created once per fragment instance, so the same observer object is registered again each
     * time the view is recreated.
     */
    val stateObserver = LoadingVisibilityObserver(this)
    /**
     * Null until showDialog first runs; each call overwrites it with the newest dialog.
     */
    var dialog: AlertDialogHost? = null

    lateinit var tracker: WidgetContract
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SimplifiedRegistrationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached, so the root's layout parameters are not
        // resolved against a container here; the returned root is attached by the fragment.
        val view = inflater.inflate(2131558665, null, false)

        // Looks up a child view the layout must contain, failing with its resource name when it is missing.
        fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val etBirthdate = requireChild(2131361999) as CtcTextInputEditText
        // Children that are looked up but not kept are still checked, so a layout lacking any of
        // them fails at creation with the missing resource name.
        requireChild(2131362000) as CtcTextInputLayout
        val btnConfirm = requireChild(2131362047) as Button
        val etCardNumber = requireChild(2131362094) as CtcTextInputEditText
        requireChild(2131362095) as CtcTextInputLayout
        requireChild(2131362096) as FrameLayout
        val loadingLayout = requireChild(2131363142) as LoadingLayout
        // Each helper child is wrapped by LinearTextBinding.inflate, whose textView is filled with
        // helper text in onViewCreated.
        val birthdateHelper = LinearTextBinding.inflate(requireChild(2131364143))
        val postalHelper = LinearTextBinding.inflate(requireChild(2131364151))
        requireChild(2131364261) as TextView
        requireChild(2131364366) as ImageView
        val etPostal = requireChild(2131364765) as CtcTextInputEditText
        requireChild(2131364766) as CtcTextInputLayout
        val appBar = requireChild(2131365102) as SimplifiedRegistrationCenteredToolbar
        val tvSubTitle2 = requireChild(2131365220) as TextView

        // The cast requires the inflated root to be a RelativeLayout; any other root type throws
        // ClassCastException.
        val root = view as RelativeLayout
        // The argument order must match the binding's constructor; onViewCreated reaches these
        // views only through binding properties such as titleText and submitButton.
        binding = SimplifiedRegistrationBinding(
            root,
            etBirthdate,
            btnConfirm,
            etCardNumber,
            loadingLayout,
            birthdateHelper,
            postalHelper,
            etPostal,
            appBar,
            tvSubTitle2
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // valueOf throws IllegalArgumentException when the origin argument is not an Origin
        // constant name; only LinkRewardsCardForCreateOnlineAccount gets its own title, and every
        // other origin shares one.
        when (Origin.valueOf(args.origin)) {
            Origin.LinkRewardsCardForCreateOnlineAccount -> {
                binding.titleText.text = getString(R.string.verification_content3)
            }
            else -> binding.titleText.text = getString(R.string.verification_content28)
        }

        // Every character of cardNumber is separated by " - "; for example, "123" becomes "1 - 2 -
        // 3".
        binding.secondInput.setText("""${args.cardNumber.toList().joinToString(" - ")}""")
        binding.firstLinearText.textView.text = getString(R.string.registration_birthdate_helperText)
        binding.secondLinearText.textView.text = getString(R.string.registration_postal_helperText)

        // thirdInput gets both the spacing watcher and an InputStateUpdater, while firstInput gets
        // only a CodeLengthChecker.
        binding.thirdInput.addTextChangedListener(CardNumberSpacingWatcher())

        binding.thirdInput.attach(InputStateUpdater(this))
        binding.firstInput.attach(CodeLengthChecker(this))

        // Each stream is observed with viewLifecycleOwner, so its observer is removed when the
        // view is destroyed and does not reach a binding left over from an earlier view.
        viewModel.resultVisibility.observe(viewLifecycleOwner, ResultVisibilityHandler(this))
        viewModel.linkCardSuccess.observe(viewLifecycleOwner, LinkCardSuccessHandler(this))
        viewModel.showDialog.observe(viewLifecycleOwner, ShowDialogHandler(this))
        viewModel.loadingState.observe(viewLifecycleOwner, stateObserver)
        viewModel.showStatusMessage.observe(viewLifecycleOwner, ShowStatusMessageHandler(this))
        viewModel.showFieldState.observe(viewLifecycleOwner, ShowFieldStateHandler(this))

        binding.submitButton.setOnClickListener(SubmitClickListener(this))

        binding.toolbar.setOnBackClickListener(NavigateBackHandler(this))

        // A system back press runs ZalmeRixBackAction, while the toolbar back button registered
        // above uses NavigateBackHandler.
        addBackPressCallback { ZalmeRixBackAction(this).invoke() }
    }

    /**
     * description is the only caller-supplied value; heading, images, layout and button text are
     * fixed.
     */
    fun showDialog(description: String) {
        dialog = DialogBuilder().apply {
            heading = getString(R.string.did_you_know)
            dialogSubHeading = getString(R.string.link_card)
            clickableId = R.id.remove_card
            clickableText = getString(R.string.remove_card)
            imageUrl = R.drawable.sample
            buttonText = getString(R.string.ok)
            layoutId = R.layout.ctc_dialog_image_clickable
            // this is needed because the parameter named description would otherwise shadow the
            // builder property inside apply.
            this.description = description
            showCloseIcon = true
            listener = object : DialogListener() {
                // The dialog field is assigned only after show returns, but the callbacks read it
                // at click time, when it already refers to this dialog.
                override fun onPrimaryClick() {
                    dialog?.dismiss()

                }

                override fun onSecondaryClick() {
                    dialog?.dismiss()
                }
            }
        }.show(requireActivity())
    }

}
