/*
 * Reads the saved shortcut list as JSON from the app's default shared preferences. When nothing is
 * stored, it falls back to the JSON of the defaultShortcuts that each subclass supplies.
 */
package ca.renlerix.retail.shortcuts.data

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

/**
 * Shortcut store
 */
abstract class ShortcutsStore(val context: Context) {

    /**
     * The preferences are fetched on the first readList call, not when the store is built.
     */
    val sharedPreferencesLazy =
        lazy {
            PreferenceManager.getDefaultSharedPreferences(context)
        }
    abstract fun defaultShortcuts(): ArrayList<ShortcutsBase>

    fun readList(): List<ShortcutsBase> {
        val sharedPreferences = sharedPreferencesLazy.value
        val defaultJson = Gson().toJson(defaultShortcuts())
        val string = sharedPreferences
            .getString("shortcuts_manager_key", defaultJson) ?: defaultJson
        // Because the element type is the base class, Gson builds plain ShortcutsBase objects that
        // hold only resourceKey and enabled, never the nested subclasses.
        val type = object : TypeToken<List<ShortcutsBase>>() {}.type
        return try {
            // Convert the json string into a list of [ShortcutsBase]
            // Malformed json results in an empty list
            Gson().fromJson<List<ShortcutsBase>>(
                string,
                type
            )
        } catch (json: JsonSyntaxException) {
            emptyList()
        }
    }
}
