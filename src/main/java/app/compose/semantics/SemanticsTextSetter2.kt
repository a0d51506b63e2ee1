package app.compose.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SemanticsTextSetter2(val text: String) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // Casts the argument to SemanticsPropertyReceiver, so any other type throws
        // ClassCastException.
        (p1 as SemanticsPropertyReceiver).contentDescription = text
        return Unit
    }
}
