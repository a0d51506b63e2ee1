/*
 * Shows an onboarding step with two language radio buttons and remembers which one the user
 * picked. onCreateView checks eight views in order and keeps five of them in the binding.
 * onViewCreated opens two settings stores and restores an earlier choice, but only if the user
 * changed the selection before. It then wires the continue button and the title, and writes every
 * new selection to both stores. buildMessage puts the device's language code into a formatted
 * content string.
 */
package ca.renlerix.retail.onboarding.before_we_proceed

import a2.PreferenceUtils
import A2.OnBoardingClickListener
import D2.BeforeWeProceedClickListener
import G9.StringFormatUtils
import L6.UserSettings
import A.ViewBindingHelper
import e7.CttUserSettings
import fa.OnBoardingBeforeWeProceedViewModel
import ga.OnBoardingBeforeWeProceedBinding
import o7.BaseBindingFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import ca.renlerix.retail.common.GenericErrorLayoutColor
import ca.renlerix.retail.common.widget.CttButton
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
class OnBoardingBeforeWeProceedFragment :
    BaseBindingFragment<OnBoardingBeforeWeProceedViewModel?>(
        OnBoardingBeforeWeProceedViewModel::class.java
    ) {
    lateinit var binding: OnBoardingBeforeWeProceedBinding
    /**
     * Set only when a saved choice is restored or when the user checks a button; if neither has
     * happened it stays uninitialized.
     */
    lateinit var radioButton: RadioButton
    lateinit var mUserSettings: UserSettings
    lateinit var mCttUserSettings: CttUserSettings
    /**
     * Copied from the "on_boarding_radio_changed" preference when the view is created; the change
     * listener writes the preference but does not update this field.
     */
    var radioChanged: Boolean = false

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.on_boarding_before_we_proceed, container, false)
        // Tracks the view that is looked up, for the error message when it is missing
        var id = R.id.onBoardingErrorView
        // Same nested-lookup pattern as the other fragments: id always names the view being
        // checked, so the throw below reports the first one missing.
        val errorMessage = ViewBindingHelper.findChildViewById(root, id) as GenericErrorLayoutColor?
        if (errorMessage != null) {
            id = R.id.tvTitle
            val title = ViewBindingHelper.findChildViewById(root, id) as TextView?
            if (title != null) {
                id = R.id.continueBtn
                val btnContinue = ViewBindingHelper.findChildViewById(root, id) as CttButton?
                if (btnContinue != null) {
                    id = R.id.rbEnglish
                    if (ViewBindingHelper.findChildViewById(root, id) as RadioButton? != null) {
                        id = R.id.radioText
                        val radioText = ViewBindingHelper.findChildViewById(root, id) as RadioGroup?
                        if (radioText != null) {
                            id = R.id.rbFrench
                            if (ViewBindingHelper.findChildViewById(root, id) as RadioButton? != null) {
                                id = R.id.privacyPolicyTextView
                                if (ViewBindingHelper.findChildViewById(root, id) as TextView? != null) {
                                    id = R.id.tvPrivacyPolicy
                                    if (ViewBindingHelper.findChildViewById(root, id) as TextView? != null) {
                                        // Only the error view, title, button and radio group are
                                        // passed in; the two radio buttons and both privacy text
                                        // views are only checked. The root must be a ScrollView.
                                        binding = OnBoardingBeforeWeProceedBinding(
                                            root as ScrollView,
                                            errorMessage,
                                            title,
                                            btnContinue,
                                            radioText,
                                            0
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCttUserSettings = CttUserSettings(requireContext())
        mUserSettings = UserSettings(requireContext())


        // The saved choice is applied only if the user changed the selection at some earlier time.
        // If not, no button is checked from code and the layout's own state stands.
        radioChanged = mCttUserSettings.preferences.getBoolean(
            "on_boarding_radio_changed", false)
        // A true "onboarding_quebec_select" maps to rbFrench and a false one to rbEnglish; both
        // branches also require radioChanged.
        if (mCttUserSettings.preferences.getBoolean("onboarding_quebec_select", false) && radioChanged){
            binding.radioText.check(R.id.rbFrench)
            radioButton = view.findViewById<View>(R.id.rbFrench) as RadioButton
        } else if (!mCttUserSettings.preferences.getBoolean("onboarding_quebec_select", false) && radioChanged){
            binding.radioText.check(R.id.rbEnglish)
            radioButton = view.findViewById<View>(R.id.rbEnglish) as RadioButton
        }
        // The listener is built with this fragment and a fixed integer, and the same listener type
        // is used with a different integer in OnBoardingFragment.
        binding.continueBtn.setOnClickListener(OnBoardingClickListener(this, 6))
        binding.continueBtn.setButtonEnabled(true)

        binding.tvTitle.setOnClickListener(BeforeWeProceedClickListener(this, 9))

        // This listener is attached after the restore above, so calling check() during restore
        // does not write the preferences again.
        binding.radioText.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {

            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                // checkedId is the id of the button that is now selected, so it is looked up in
                // the fragment's view.
                val selectedId = view.findViewById<View>(checkedId) as RadioButton
                radioButton = selectedId
                // Any error shown earlier is hidden as soon as the user makes a selection.
                binding.onBoardingErrorView.visibility = View.GONE
                // Records that a manual choice exists, so the next onViewCreated restores it.
                PreferenceUtils.putBoolean(mCttUserSettings.preferences, "on_boarding_radio_changed", true)
                // The choice is decided by the button's visible text, not its id. The same value
                // is written to both stores, so the two always agree after each change.
                if (radioButton.text.toString() == getString(R.string.onboarding_quebec)) {
                    PreferenceUtils.putBoolean(mUserSettings.preferences, "onboarding_quebec_select", true)
                    PreferenceUtils.putBoolean(mCttUserSettings.preferences, "onboarding_quebec_select", true)
                } else {
                    PreferenceUtils.putBoolean(mUserSettings.preferences, "onboarding_quebec_select", false)
                    PreferenceUtils.putBoolean(mCttUserSettings.preferences, "onboarding_quebec_select", false)
                }

            }
        })

    }
    /**
     * getString fills msg_insert_language with the device locale's language code, for example
     * "en". That result and the onboarding_before_we_proceed_content string are then passed to
     * StringFormatUtils.format.
     */
    fun buildMessage(): String {
        return StringFormatUtils.format(
            getString(R.string.onboarding_before_we_proceed_content),
            getString(
                R.string.msg_insert_language,
                Locale.getDefault().language
            )
        )
    }
}
