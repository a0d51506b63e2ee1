package G4

import androidx.lifecycle.Observer

/** Passes the amount digits published by the edit-goal view model on. */
class AmountObserver(val onAmount: (String) -> Unit) : Observer<String> {
    override fun onChanged(value: String) = onAmount(value)
}
