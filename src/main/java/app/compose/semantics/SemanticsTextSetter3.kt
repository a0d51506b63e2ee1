package app.compose.semantics

import androidx.compose.ui.semantics.E_2
import androidx.compose.ui.semantics.H_2
import functions.k_2

class SemanticsTextSetter3(val text: String) : k_2 {
    override fun invoke(p1: Any): Any {
        // Casts the argument to H_2, so any other type throws ClassCastException.
        E_2.b(p1 as H_2, text)
        return kotlin.Unit
    }
}
