/*
 * Stores the user's chosen language code in the default SharedPreferences and applies it to a
 * Context's resources. setLocale reads the stored code, falling back to the current default
 * language, and applies it. Both setNewLocale overloads save first and then apply. Applying copies
 * the current Configuration and sets the locale on it. On API 17 and above it returns a new
 * configuration context, so callers must use the returned Context; on every API level the given
 * Resources are also updated in place.
 */
package com.normevik.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.preference.PreferenceManager

import java.util.Locale

class LocaleHelper {
    companion object {

        /**
         * Preference key whose value is a bare language code such as "nl", not a full locale tag.
         */
        private const val LANGUAGE_KEY = "Locale.Helper.Selected.Language"

        /**
         * set the basic language
         */
        fun setLocale(c: Context): Context {
            // If getLanguage yields null, the original context is returned untouched.
            return getLanguage(c)?.let { updateResources(c, it) } ?:c
        }

        fun setNewLocale(c: Context, language: String): Context {
            persistLanguage(c, language)
            return updateResources(c, language)
        }

        fun setNewLocale(c: Context, newLocale: Locale): Context {

            // Only the language part is saved, so country and variant of newLocale are lost when
            // the language is read back later.
            persistLanguage(c, newLocale.language)
            return updateResources(c, newLocale)
        }

        fun getLanguage(c: Context): String? {
            val preferences = PreferenceManager.getDefaultSharedPreferences(c)
            // With nothing saved this returns Locale.getDefault's language, which
            // updateResources(String) may already have replaced in this process.
            return preferences.getString(LANGUAGE_KEY, Locale.getDefault().language)
        }

        /**
         * Save user's seleted language to SharedPreferences
         */
        private fun persistLanguage(c: Context, language: String) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(c)
            val editor = preferences.edit()
            // commit() writes synchronously, so the value is stored before updateResources runs
            // and before a later getLanguage reads it.
            editor.putString(LANGUAGE_KEY, language).commit()
        }

        private fun updateResources(context: Context, language: String): Context {
            val locale = Locale(language)
            // Changes the process-wide default. The Locale overload of setNewLocale skips this
            // step.
            Locale.setDefault(locale)

            return updateResources(context, locale)
        }

        private fun updateResources(context: Context, locale: Locale): Context {
            var context = context
            val res = context.resources
            // Works on a copy so the live configuration is not altered before updateConfiguration.
            var config = Configuration(res.configuration)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(locale)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    config = setLocaleForApi24(config, locale)
                }

                context = context.createConfigurationContext(config)
                res.updateConfiguration(config, res.displayMetrics)
            } else {
                config.locale = locale
                res.updateConfiguration(config, res.displayMetrics)
            }

            return context
        }

        @TargetApi(Build.VERSION_CODES.N)
        private fun setLocaleForApi24(config: Configuration, locale: Locale): Configuration {
            // LinkedHashSet keeps insertion order and drops duplicates, for example chosen nl plus
            // default list [en, nl] gives [nl, en].
            val set = LinkedHashSet<Locale>()

            set.add(locale)

            val all = LocaleList.getDefault()

            for (i in 0 until all.size())
                set.add(all[i])

            val locales = set.toTypedArray()
            config.setLocales(LocaleList(*locales))
            return config
        }


        fun getLocale(res: Resources): Locale {
            val config = res.configuration
            // On API 24 and above the first entry of the locale list is the primary locale.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else config.locale
        }

        fun getSavedLocale(c: Context): Locale? {
            return if (getLanguage(c)==null) getLocale(c.resources) else Locale(getLanguage(c))
        }
    }
}
