/*
 * Subclassing TypeToken keeps List<ShortcutsBase> available at runtime, so Gson can deserialize
 * such lists despite type erasure.
 */
package ca.renlerix.retail.shortcuts.data

import com.google.gson.reflect.TypeToken

class ReadListType: TypeToken<List<ShortcutsBase>>()
