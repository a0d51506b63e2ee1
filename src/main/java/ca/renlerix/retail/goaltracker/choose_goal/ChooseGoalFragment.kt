/*
 * Shows a three-column grid of goal choices and records which one the user picked. The adapter
 * receives both icon lists and this fragment as its IconSelectionListener, and it reports each
 * pick back through onSelectionChanged. That callback stores the row, column and checked flag in
 * fields and restyles the continue button. Before any callback, the fields mean "no selection":
 * row -1, column 0, checked false. The adapter also starts at index -1. The continue click goes to
 * a ChooseGoalClickListener that is handed this fragment. The binding is assigned in onCreateView
 * and must exist before onViewCreated or any selection callback reads it.
 */
package ca.renlerix.retail.goaltracker.choose_goal

import app.ui.base.BaseViewModelFragment as BaseFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import ca.renlerix.retail.common.widget.CttCenteredToolbar

import analytics2.AnalyticsEventBus as AnalyticsTracker

import goalselection.ChooseGoalViewModel

import goaladapter.ChooseGoalAdapter

import selection.IconSelectionListener

import choosegoalbinding.FragmentChooseGoalBinding

import listeners.ChooseGoalClickListener

import javax.inject.Inject

class ChooseGoalFragment : BaseFragment<ChooseGoalViewModel>(ChooseGoalViewModel::class.java),
    IconSelectionListener {

    /**
     * Assigned in onCreateView; touching it earlier, including from onSelectionChanged, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentChooseGoalBinding

    /**
     * Used to report analytic events.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     *Used to track the selected icon in the goal list
     */
    var checked: Boolean = false

    /**
     * Used to keep track of the column of the selected icon
     */
    var selectedColumn : Int = 0

    /**
     * Used to keep track of the row of the selected icon
     */
    var selectedRow: Int = -1

    /**
     *decides number of columns to fit in the screen
     */
    val spanCount: Int = 3

    /**
     *stored items in the RecyclerView
     */
    val itemCacheSize: Int = 20

    /**
     *Screen name passed to the adapter
     */
    val screenName = "Choose_Goal"

    /**
     * list of goal icons
     */
    val selectedIcons = listOf(
        2131231461,
        2131231463,
        2131231465,
        2131231467,
        2131231469,
        2131231471,
        2131231473,
        2131231475,
        2131231477,
        2131231455,
        2131231457,
        2131231459
    )

    /**
     * Has the same count of entries (twelve) as selectedIcons, and the two lists go to the adapter
     * side by side as its unselected and selected lists.
     */
    val unselectedIcons = listOf(
        2131231462,
        2131231464,
        2131231466,
        2131231468,
        2131231470,
        2131231472,
        2131231474,
        2131231476,
        2131231478,
        2131231456,
        2131231458,
        2131231460
    )

    /**
     * The adapter calls this through IconSelectionListener. The button's enabled style follows the
     * incoming flag, so unchecking disables it again. Each call overwrites the stored row and
     * column, so only the latest selection is kept. fromSelector is not read.
     */
    override fun onSelectionChanged(row: Int, column: Int, checked: Boolean, fromSelector: Boolean) {
        binding.continueButton.setEnabledStyle(checked)
        this.checked = checked
        this.selectedRow = row
        this.selectedColumn = column
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChooseGoalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<CttCenteredToolbar>(2131364234).setTitle(getString(2132018644))

        val adapter = ChooseGoalAdapter(
            this@ChooseGoalFragment,
            selectedList = selectedIcons,
            unselectedList = unselectedIcons,
            selectedIndex = -1,
            selectedFrom = screenName
        )

        // spanCount puts three cells in each grid row. The cache size keeps up to 20 off-screen
        // item views bound before they move to the recycled pool.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding.recyclerView.setItemViewCacheSize(itemCacheSize)
        binding.recyclerView.adapter = adapter

        binding.continueButton.setOnClickListener(ChooseGoalClickListener(this, 12))
    }
}
