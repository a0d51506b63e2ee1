package wa

/** Told by the goal icon list which icon is now chosen. */
interface GoalStateListener {
    fun updateGoalState(selectedIconPosition: Int, updatedAmount: Int, isIconUpdated: Boolean, isAmountEnable: Boolean)
}
