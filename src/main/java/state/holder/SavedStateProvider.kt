package state.holder

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

/** Saves a SavedStateHandle's values under "keys" and "values", two lists in the same order. */
class SavedStateProvider(private val handle: SavedStateHandle) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = Bundle().apply {
        putSerializable("keys", ArrayList(handle.values.keys))
        putSerializable("values", ArrayList(handle.values.values))
    }
}
