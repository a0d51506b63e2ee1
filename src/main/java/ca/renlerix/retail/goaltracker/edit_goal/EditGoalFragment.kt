/*
 * Shows an edit screen for a savings goal. It fills the name field, amount field, icon list, goal
 * icon and progress image from a PrefsHolder bundle and the navigation arguments, then keeps the
 * Save button's enabled look in step with the input. onViewCreated does all setup in one pass: it
 * binds the views first and then wires the text watchers, click listeners and LiveData observers,
 * and onDestroyView removes those same four observers. Name edits are checked locally, while
 * amount, icon, name-error and save-state values come back from EditGoalViewModel through
 * observers. updateSaveButton combines the name checks with the amount flag that updateGoalState
 * supplies.
 */
package ca.renlerix.retail.goaltracker.edit_goal

import B6.GoalNameFocusListener
import B6.IconObserver
import B6.SaveStateObserver
import B6.TouchPointConfig
import textinput.TextEmptinessChecker as TextEmpty
import textinput.TextLengthCounter as TextLength
import E6.SaveClickListener
import app.ui.base.BaseViewModelFragment
import F3.CancelClickListener
import F3.DoneClickListener
import G4.AmountObserver
import app.ui.cards.AmountFormatter
import app.util.date.CurrencyFormat
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ca.renlerix.retail.common.widget.CttCenteredToolbar
import ca.renlerix.retail.goaltracker.R
import com.newrelic.agent.android.instrumentation.Instrumented
import java.text.ParseException
import t8.PrefsHolder
import va.IconAdapter
import wa.GoalStateListener
import ya.FragmentEditGoalBinding
import za.AmountFocusListener
import za.AmountTextWatcher
import za.EditGoalFragmentArgs
import za.EditGoalViewModel

/**
 * Acts as a GoalStateListener and passes itself to IconAdapter in onViewCreated, so
 * updateGoalState is how outside code pushes icon and amount changes into this fragment's fields.
 */
@Instrumented
class EditGoalFragment : BaseViewModelFragment<EditGoalViewModel>(EditGoalViewModel::class.java), GoalStateListener {

    /**
     * Copies the four reported values into fields and then re-evaluates Save, so a change to
     * isAmountEnable shows on the button at once.
     */
    override fun updateGoalState(
        selectedIconPosition: Int,
        updatedAmount: Int,
        isIconUpdated: Boolean,
        isAmountEnable: Boolean
    ) {
        isFromSavedState = isIconUpdated
        this.selectedIconPosition = selectedIconPosition
        goalAmountInt = updatedAmount
        isAmountEditable = isAmountEnable
        updateSaveButton()
    }

    companion object {

        private const val DEFAULT_INDEX = 0
    }

    /**
     * Both flags are set to true inside the Save and Done click handlers just before they are
     * tested.
     */
    private var amountReady = false
    private var nameReady = false

    lateinit var binding: FragmentEditGoalBinding
    var goalAmount: Double = 0.0
    /**
     * Offscreen view cache for the icon RecyclerView; 20 is more than the 12 entries in each icon
     * list.
     */
    private val itemCacheSize = 20

    /**
     * Stays -1 until updateGoalState first stores a position.
     */
    private var selectedIconPosition: Int = -1

    /**
     * Primary and secondary drawable lists are passed together to IconAdapter; they are
     * index-aligned, and both hold 12 entries.
     */
    private val primaryIconIds: List<Int> = listOf(
        R.drawable.triangle_ic_goal_primary_icon_1,
        R.drawable.triangle_ic_goal_primary_icon_2,
        R.drawable.triangle_ic_goal_primary_icon_3,
        R.drawable.triangle_ic_goal_primary_icon_4,
        R.drawable.triangle_ic_goal_primary_icon_5,
        R.drawable.triangle_ic_goal_primary_icon_6,
        R.drawable.triangle_ic_goal_primary_icon_7,
        R.drawable.triangle_ic_goal_primary_icon_8,
        R.drawable.triangle_ic_goal_primary_icon_9,
        R.drawable.triangle_ic_goal_primary_icon_10,
        R.drawable.triangle_ic_goal_primary_icon_11,
        R.drawable.triangle_ic_goal_primary_icon_12
    )

    private val secondaryIconIds: List<Int> = listOf(
        R.drawable.triangle_ic_goal_secondary_icon_1,
        R.drawable.triangle_ic_goal_secondary_icon_2,
        R.drawable.triangle_ic_goal_secondary_icon_3,
        R.drawable.triangle_ic_goal_secondary_icon_4,
        R.drawable.triangle_ic_goal_secondary_icon_5,
        R.drawable.triangle_ic_goal_secondary_icon_6,
        R.drawable.triangle_ic_goal_secondary_icon_7,
        R.drawable.triangle_ic_goal_secondary_icon_8,
        R.drawable.triangle_ic_goal_secondary_icon_9,
        R.drawable.triangle_ic_goal_secondary_icon_10,
        R.drawable.triangle_ic_goal_secondary_icon_11,
        R.drawable.triangle_ic_goal_secondary_icon_12
    )
    /**
     * Must be set, with its bundle, before onViewCreated runs: the !! reads there throw if it is
     * null.
     */
    var prefsHolder: PrefsHolder? = null
    private var goalAmountInt: Int = 0
    private var isFromSavedState: Boolean = true
    private var isAmountEditable: Boolean = true

    /**
     * Result of the last local name check (length and allowed characters); updateSaveButton
     * requires it to be true.
     */
    private var goalNameValid = true
    /**
     * Compared against messages from nameErrorData; a match means there is no error to show.
     */
    private val emptyNameKey: String = "goal_name_empty"
    private val emptyText = ""

    /**
     * Passed to IconAdapter as its screen name.
     */
    private val screenName = "Edit_Goal"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditGoalBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Setup order matters: the name text is set before the first updateSaveButton call, and the
     * watchers are attached afterwards, so loading saved values does not fire them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //updating toolbar
        val bundleArgs = EditGoalFragmentArgs.fromBundle(requireArguments())

        val toolbar = view.findViewById<CttCenteredToolbar>(R.id.toolbar)
        toolbar.setTitle(getString(R.string.triangle_fragment_triangle_goal_edit_goal_title))
        prefsHolder?.isLoaded = true

        //updating amount
        goalAmount = (bundleArgs.ctmAmount).toDouble()
        //updating goal name
        val goalName = prefsHolder?.bundle?.getString("triangle_goal_name", "")
        binding.goalNameInput.setText(goalName)
        //updating selected icon
        val iconPosition = prefsHolder?.bundle?.getInt("triangle_choose_goal_icon_position", -1)
        //update UI for icon position

        val iconAdapter = IconAdapter(
            this,
            primaryIconIds,
            secondaryIconIds,
            iconPosition,
            screenName
        )
        // Horizontal list of selectable goal icons, starting at the position stored in the bundle.
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.amountList.layoutManager = layoutManager
        binding.amountList.layoutManager = binding.amountList.layoutManager
        binding.amountList.setItemViewCacheSize(itemCacheSize)
        binding.amountList.adapter = iconAdapter

        //setting goal amount and current amount
        @Suppress("TooGenericExceptionCaught", "SwallowedException", "UNUSED_VARIABLE")
        val ctmAmount: Int = try {
            // Target amount used as the denominator of the progress percentage below; the catch
            // handles only ParseException.
            prefsHolder?.bundle?.getInt("triangle_goal_amount", 0)!!
        } catch (ex: ParseException) {
            ex.printStackTrace()
            0
        }
        //set progress bar

        val percentageStatus: Double = (goalAmount / ctmAmount * 100)
        binding.amountInclude.currentAmount.text =
            CurrencyFormat.formatCurrency(goalAmount.toString())
        // Whitespace is removed from the target text before formatting, and the result fills both
        // the editable amount field and the target label.
        val amountBottomSheet = ctmAmount.toString().replace("\\s+".toRegex(), "")
        val ctmAmountFormatted = AmountFormatter.formatAmount(amountBottomSheet)
        binding.amountInput.setText(ctmAmountFormatted)
        binding.amountInclude.targetAmount.text =
            AmountFormatter.formatAmount(amountBottomSheet)
        val fragmentContext = activity
        // Positions 0 to 11 pick the primary icon with the same index. Any other value, including
        // the -1 default, leaves goalIcon unchanged.
        when (prefsHolder!!.bundle.getInt("triangle_choose_goal_icon_position", -1)) {
            0 ->
                binding.amountInclude.goalIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext!!,
                        R.drawable.triangle_ic_goal_primary_icon_1
                    )
                )
            1 ->
                binding.amountInclude.goalIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext!!,
                        R.drawable.triangle_ic_goal_primary_icon_2
                    )
                )
            2 ->
                binding.amountInclude.goalIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext!!,
                        R.drawable.triangle_ic_goal_primary_icon_3
                    )
                )
            3 ->
                binding.amountInclude.goalIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext!!,
                        R.drawable.triangle_ic_goal_primary_icon_4
                    )
                )
            4 ->
                binding.amountInclude.goalIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext!!,
                        R.drawable.triangle_ic_goal_primary_icon_5
                    )
                )
            5 ->
                binding.amountInclude.goalIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext!!,
                        R.drawable.triangle_ic_goal_primary_icon_6
                    )
                )
            6 ->
                binding.amountInclude.goalIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext!!,
                        R.drawable.triangle_ic_goal_primary_icon_7
                    )
                )
            7 ->
                binding.amountInclude.goalIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext!!,
                        R.drawable.triangle_ic_goal_primary_icon_8
                    )
                )
            8 ->
                binding.amountInclude.goalIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext!!,
                        R.drawable.triangle_ic_goal_primary_icon_9
                    )
                )
            9 ->
                binding.amountInclude.goalIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext!!,
                        R.drawable.triangle_ic_goal_primary_icon_10
                    )
                )
            10 ->
                binding.amountInclude.goalIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext!!,
                        R.drawable.triangle_ic_goal_primary_icon_11
                    )
                )
            11 ->
                binding.amountInclude.goalIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragmentContext!!,
                        R.drawable.triangle_ic_goal_primary_icon_12
                    )
                )
        }

        val context = requireContext()
        val progressBarImage = binding.amountInclude.progressIcon
        // Rounds the percentage up to the next multiple of ten. For example, 25.0 maps to 30 and
        // 95.0 maps to 90, since values above 80 and below 100 share the 90 image. Values of 100
        // or more map to 100. Zero, negative values and NaN fall through to 0 and the no-progress
        // image.
        when (
            if (percentageStatus > 0 && percentageStatus <= 10) {
                10
            } else if (percentageStatus > 10 && percentageStatus <= 20) {
                20
            } else if (percentageStatus > 20 && percentageStatus <= 30) {
                30
            } else if (percentageStatus > 30 && percentageStatus <= 40) {
                40
            } else if (percentageStatus > 40 && percentageStatus <= 50) {
                50
            } else if (percentageStatus > 50 && percentageStatus <= 60) {
                60
            } else if (percentageStatus > 60 && percentageStatus <= 70) {
                70
            } else if (percentageStatus > 70 && percentageStatus <= 80) {
                80
            } else if (percentageStatus > 80 && percentageStatus <= 90 ||
                percentageStatus > 90 && percentageStatus < 100
            ) {
                90
            } else if (percentageStatus >= 100) {
                100
            } else {
                0
            }
        ) {
            10 ->
                progressBarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_m_triangle_goal_progress_icon_solid_ten
                    )
                )
            20 ->
                progressBarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_m_triangle_goal_progress_icon_solid_twenty
                    )
                )
            30 ->
                progressBarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_m_triangle_goal_progress_icon_solid_thirty
                    )
                )
            40 ->
                progressBarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_m_triangle_goal_progress_icon_solid_editfourty
                    )
                )
            50 ->
                progressBarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_m_triangle_goal_progress_icon_solid_editfifty
                    )
                )
            60 ->
                progressBarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_m_triangle_goal_progress_icon_solid_sixty
                    )
                )
            70 ->
                progressBarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_m_triangle_goal_progress_icon_solid_seventy
                    )
                )
            80 ->
                progressBarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_m_goal_progress_icon_solid_eighty
                    )
                )
            90 ->
                progressBarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_m_triangle_goal_progress_icon_solid_ninety
                    )
                )
            100 ->
                progressBarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_m_triangle_goal_progress_icon_solid_deleteone_hundred
                    )
                )
            else ->
                progressBarImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_m_triangle_goal_progress_icon_no_progress
                    )
                )
        }

        val viewModel = viewModel
        // Each edit to the amount field is handed to the view model through this watcher;
        // amountObserver writes the formatted value back.
        binding.amountInput.addTextChangedListener(AmountTextWatcher(binding.amountInput, viewModel))

        viewModel.amountData.observe(viewLifecycleOwner, amountObserver)
        viewModel.iconData.observe(viewLifecycleOwner, iconObserver)
        viewModel.nameErrorData.observe(viewLifecycleOwner, errorObserver)
        viewModel.saveStateData.observe(viewLifecycleOwner, saveStateObserver)

        // Gives the view model the navigation-argument amount before any Save or Done click can
        // reach editGoal or checkName.
        viewModel.goalAmount = goalAmount
        // Sets the initial Save state from the loaded name and the default isAmountEditable of
        // true.
        updateSaveButton()
   //name validation
        binding.goalNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // Over 50 characters is an error. Otherwise only letters, digits, period, question
            // mark and space are allowed: "Trip 2.0" passes, "Café" fails. An empty field passes
            // this pattern, but updateSaveButton still disables Save for it.
            override fun afterTextChanged(s: Editable?) {
                if (TextLength.length(binding.goalNameInput) > 50) {
                    goalNameValid = false
                    showNameError(getString(R.string.triangle_fragment_triangle_goal_max_50_char), false)
                } else {
                    if (binding.goalNameInput.text!!.toString().matches("[a-zA-Z0-9.? ]*".toRegex())
                    ) {
                        goalNameValid = true
                        showNameError(emptyText, true)
                    } else {
                        goalNameValid = false
                        showNameError(
                            getString(R.string.triangle_fragment_triangle_goal_special_character_message),
                            false
                        )
                    }
                }
                updateSaveButton()
            }
        })
        //save button to save goal
        val onSafeClickListener = SaveClickListener {
            amountReady = true
            nameReady = true
            if (amountReady && nameReady) {
                binding.saveButton.setEnabledStyle(false)
                viewModel.editGoal()
            }
        }

        binding.saveButton.setOnClickListener(onSafeClickListener)

        //cancel button for nav action
        val cancelListener = CancelClickListener { findNavController().popBackStack() }
        binding.cancelButton.setOnClickListener(cancelListener)

        //amount done button click
        val amountClickListener = DoneClickListener {
            amountReady = true
            nameReady = true
            if (amountReady && nameReady) {
                viewModel.checkName()
            }
        }
        binding.doneButton.setOnClickListener(amountClickListener)

        // This second watcher updates Save in onTextChanged, which runs before the first watcher's
        // afterTextChanged. It therefore sees the previous goalNameValid, and the first watcher
        // sets the final state for each edit.
        binding.goalNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSaveButton()
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })
        // The fragment itself is handed to both focus listeners.
        binding.goalNameInput.onFocusChangeListener =
            GoalNameFocusListener(this, 1)
        binding.amountInput.onFocusChangeListener =
            AmountFocusListener(this)
    }

    /**
     * Removes the observer fields before the view is torn down, since each of them touches
     * binding.
     */
    override fun onDestroyView() {
        val viewModel = viewModel
        viewModel.amountData.removeObserver(amountObserver)
        viewModel.iconData.removeObserver(iconObserver)
        viewModel.nameErrorData.removeObserver(errorObserver)
        viewModel.saveStateData.removeObserver(saveStateObserver)

        super.onDestroyView()
    }

    /**
     * nameValid is true when the field is empty, so it is negated. For example, the name "Trip"
     * with goalNameValid and isAmountEditable both true enables Save; an empty name disables it.
     */
    private fun updateSaveButton() {
        val nameValid = TextEmpty.isEmpty(binding.goalNameInput)
        val enable = !nameValid && goalNameValid && isAmountEditable
        binding.saveButton.setEnabledStyle(enable)
    }

    /**
     * setText fires the text watchers, including AmountTextWatcher, so text that already matches
     * the formatted value is left alone rather than rewritten.
     */
    private val amountObserver = AmountObserver {
        if (binding.amountInput.text.toString() != AmountFormatter.formatAmount(it)) {
            binding.amountInput.setText(AmountFormatter.formatAmount(it))
        }
    }

    /**
     * Scrolls the icon list to the position the view model posts.
     */
    private val iconObserver = IconObserver {
        binding.amountList.smoothScrollToPosition(it)
    }

    /**
     * The emptyNameKey message hides the error and restores the normal background. Any other
     * message is shown as the error text.
     */
    private val errorObserver = TouchPointConfig {
        val errorEmpty = it.equals(emptyNameKey)
        showNameError(it, errorEmpty)
    }

    private val saveStateObserver = SaveStateObserver {
        binding.saveButton.setEnabledStyle(it)
    }

    /**
     * isEmpty picks the normal or the error background and hides or shows the error view. The
     * message is always passed to setError, even when the view is hidden.
     */
    private fun showNameError(errorMessage: String, isEmpty: Boolean) {
        binding.goalNameInput.setBackgroundResource(
            if (isEmpty) R.drawable.triangle_background_goal_input else R.drawable.triangle_background_goal_error
        )
        binding.goalNameError.visibility =
            if (isEmpty) View.GONE else View.VISIBLE
        binding.goalNameError.setError(errorMessage)
    }
}
