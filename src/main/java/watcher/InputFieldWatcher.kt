package watcher

/** Told about changes to an input field's text. */
fun interface InputFieldWatcher {
    fun onTextChanged(text: String)
}
