package app.util2

import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import android.preference.PreferenceManager
import androidx.fragment.app.FragmentActivity
import base.InjectableActivity as BaseActivity
import java.util.Locale

/**
 * Helper class to provide locale settings for the app.
 */

object LocaleHelper {
    @Suppress("DEPRECATION")
    fun getSavedLanguage(context: FragmentActivity): String {
        return when {
            PreferenceManager.getDefaultSharedPreferences(context).contains(
                "Locale.Helper.Selected.Language"
            ) -> {
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("Locale.Helper.Selected.Language", null)!!
            }
            PreferenceManager.getDefaultSharedPreferences(context).contains(
                "Locale.Helper.Selected.DefaultLanguage"
            ) -> {
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("Locale.Helper.Selected.DefaultLanguage", Locale.CANADA.language)!!
            }
            // Resources.getSystem reads the device locale, not the app's overridden configuration.
            Resources.getSystem().configuration.locales[0].language == Locale.CANADA_FRENCH.language -> {
                Locale.CANADA_FRENCH.language
            }
            else -> {
                Locale.CANADA.language
            }
        }
    }

    fun applyDefaultLanguage(context: BaseActivity) {
        // Only the language is compared, so any French locale maps to Canadian French.
        if (Locale.getDefault().language == Locale.CANADA_FRENCH.language) {
            setLocale(context, Locale.CANADA_FRENCH)
        } else {
            setLocale(context, Locale.CANADA)
        }
    }

    /**
     * Sets the default locale of the app and updates the resources' configuration when it
     * differs. This does not persist the chosen locale.
     *
     * @param locale the locale to apply
     */
    fun setLocale(context: BaseActivity, locale: Locale) {
        // The process default is set even when the configuration already matches.
        Locale.setDefault(locale)
        val resources = context.resources
        // The whole locale is compared, so fr-FR against fr-CA still triggers an update.
        if (resources.configuration.locales.get(0) == locale) return // nothing to change
        val config = Configuration(resources.configuration)
        // The chosen locale comes first; duplicates are dropped because LocaleList rejects them
        val locales = linkedSetOf(locale)
        val defaultLocales = LocaleList.getDefault()
        // The device's locales keep their order after the chosen locale.
        locales.addAll(List(defaultLocales.size()) { defaultLocales.get(it) })
        config.setLocales(LocaleList(*locales.toTypedArray()))
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
