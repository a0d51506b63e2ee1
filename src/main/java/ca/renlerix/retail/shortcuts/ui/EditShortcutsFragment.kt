/*
 * Loads the stored shortcut list when the fragment is created and splits it into enabled and
 * disabled entries held in two view-model flows. It renders the editor through a Compose view and
 * writes both lists back to shared preferences when the fragment pauses. onCreate copies three
 * navigation arguments into view-model flags before it reads the list, because filterShortcuts and
 * the later onPause step both depend on those flags. A boolean field survives across pauses and
 * limits how often fixed entries are appended.
 */
package ca.renlerix.retail.shortcuts.ui

import app.shortcuts.edit.EditShortcutsFragmentArgs
import app.shortcuts.edit.EditShortcutsViewModel
import app.shortcuts.edit.NavigateBackAction
import app.shortcuts.edit.ShortcutsContentComposable
import app.shortcuts.edit.filterShortcuts
import app.ui.base.BaseViewModelFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.update
import logging.AppLogger

/**
 * Edit shortcuts.
 */
@Instrumented
class EditShortcutsFragment :
    BaseViewModelFragment<EditShortcutsViewModel>(EditShortcutsViewModel::class.java) {

    /**
     * Becomes true after the first onPause, so later pauses of the same instance do not append the
     * fixed entries a second time.
     */
    private var fixedShortcutsAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true makes the window fit system windows, so content is laid out inside the
        // system bars rather than behind them.
        activity?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }

        // The chain threads through the argument reads only for their side effects: each step
        // copies one argument into a view-model flag. The last step reads the stored list and
        // filters it, so all three flags are set before filterShortcuts runs.
        val unfilteredShortcuts =
            EditShortcutsFragmentArgs.fromBundle(requireArguments()).isSupplementalUser.also {
                viewModel.isAddPending = it
            }.let {
                EditShortcutsFragmentArgs.fromBundle(requireArguments()).isSelectActive.also {
                    viewModel.isRemovePending = it
                }
            }.let {
                EditShortcutsFragmentArgs.fromBundle(requireArguments()).isFlyerEnabled.also { viewModel.isSaving = it }
            }.let {
                viewModel.shortcutManager.readList().let { list ->
                    filterShortcuts(
                        list,
                        viewModel.isAddPending,
                        viewModel.isRemovePending,
                        viewModel.isSaving
                    )
                }
            }

        // partition keeps the stored order within each half; for example, stored [A enabled, B
        // disabled, C enabled] gives selected [A, C] and unselected [B].
        val (selected, unselected) = unfilteredShortcuts.partition {
            it.enabled
        }
        // update replaces each flow's value outright, discarding whatever the view model held
        // before.
        viewModel.currentShortcuts.update { selected }
        viewModel.unusedShortcuts.update { unselected }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // Maps one action name to a NavigateBackAction bound to this fragment; this map is the
        // only action set handed to the composable.
        val popUpActions = mapOf("edit short cut pop up" to NavigateBackAction(this))
        composeView.setContent {
            ShortcutsContentComposable(popUpActions, this@EditShortcutsFragment).invoke(currentComposer, 1)
        }
        return composeView
    }

    override fun onPause() {
        // These hold the flows themselves, not snapshots, so the merge below reads values that
        // already include the fixed entries appended by the update that follows.
        val unSelectedShortCuts = viewModel.unusedShortcuts
        val selectedShortCuts = viewModel.currentShortcuts

        AppLogger.tag(EditShortcutsViewModel::class.simpleName ?: "")
        AppLogger.d("selected list $selectedShortCuts")
        AppLogger.tag(EditShortcutsViewModel::class.simpleName ?: "")
        AppLogger.d("unselected list $unSelectedShortCuts")
        // Fixed entries, all disabled, are added to the unused list once per fragment. The two
        // payment ones are added only when isAddPending is true, and TRIANGLE_SELECT and FLYERS
        // only when their flags are false.
        if (!fixedShortcutsAdded) viewModel.unusedShortcuts.update {
            it.toMutableList().apply {
                if (viewModel.isAddPending) {
                    add(
                        ShortcutsBase(resourceKey = "MAKE_PAYMENT")
                    )
                    add(
                        ShortcutsBase(resourceKey = "VIEW_E_STATEMENT")
                    )
                }

                if (!viewModel.isRemovePending) add(
                    ShortcutsBase(resourceKey = "TRIANGLE_SELECT")
                )

                if (!viewModel.isSaving) add(
                    ShortcutsBase(resourceKey = "FLYERS")
                )
            }
        }

        // Set even when every flag excludes all the fixed entries, so the append step is attempted
        // at most once.
        fixedShortcutsAdded = true

        // Replace the stored shortcuts; nothing is stored when the list is empty.
        val shortcutManager = viewModel.shortcutManager
        // Unused entries come first, then selected ones; for example, unused [B, FLYERS] and
        // selected [A, C] are stored as [B, FLYERS, A, C], and the next onCreate partitions them
        // by enabled again.
        val shortcuts = unSelectedShortCuts.value + selectedShortCuts.value
        // remove() drops only the shortcuts key. commit()
        // finishes synchronously, so the later apply() writes after the key is gone.
        shortcutManager.sharedPreferencesLazy.value.edit().remove("shortcuts_manager_key").commit()
        if (shortcuts.isNotEmpty()) {
            val editor = shortcutManager.sharedPreferencesLazy.value.edit()
            // The whole merged list is serialized as one JSON string under the key removed above,
            // with Gson called through the New Relic instrumentation wrapper.
            editor.putString("shortcuts_manager_key", GsonInstrumentation.toJson(Gson(), shortcuts))
            editor.apply()
        }
        // The base class pause handling runs only after the preferences write has been queued.
        super.onPause()
    }
}
