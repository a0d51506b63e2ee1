package goalselection

import app.connectivity.BaseViewModel

/** The choose-goal screen keeps its selection in the fragment: its view model holds nothing of its own. */
class ChooseGoalViewModel : BaseViewModel(null)
