/*
 * Sends custom user attributes to the current Braze user, keeping booleans typed and turning every
 * other value into its string form.
 */
package braze

import android.content.Context
import android.content.SharedPreferences
import com.braze.Braze
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CustomAttributeStore(val context: Context) {

    val preferences: SharedPreferences
        get() {
            // Every access reopens the same fixed file.
            return this.context.getSharedPreferences("ca.renlerix.retail.prefs_file_custom_attrs_properties", Context.MODE_PRIVATE)
        }

    /**
     * @param key used with Braze.setCustomUserAttribute
     */
    fun setCustomAttribute(value: Any, key: String) {
        // Booleans go through the Boolean overload; anything else, such as the Int 42, is sent as
        // the string "42". If there is no current user, the safe call does nothing.
        if(value is Boolean) {
            Braze.getInstance(context).currentUser?.setCustomUserAttribute(key, java.lang.Boolean.parseBoolean(value.toString()))
        } else {
            Braze.getInstance(context).currentUser?.setCustomUserAttribute(key, value.toString())
        }
    }
}
