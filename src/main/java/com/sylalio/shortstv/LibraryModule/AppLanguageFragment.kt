/*
 * Lets the user pick the app language from a radio group whose buttons are matched by index to the
 * locales in the app_languages resource. On each pick it applies the locale, stores it in both
 * preference stores, sends an "app-language-event" local broadcast that SettingsFragment listens
 * for, and swaps itself for a fresh instance so its labels redraw in the new language.
 */
package com.sylalio.shortstv.LibraryModule

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentAppLanguageBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.COMMA
import com.sylalio.shortstv.utils.SPACE
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import com.sylalio.shortstv.utils.getAppLanguage
import com.sylalio.shortstv.utils.capitalizeFirstChar
import java.util.Locale

class AppLanguageFragment : Fragment(), RadioGroup.OnCheckedChangeListener {
    private lateinit var currentAppLanguage: String
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var languages: List<Locale>
    private lateinit var mBinding: FragmentAppLanguageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAppLanguageBinding.inflate(layoutInflater)
        shortsTvPreferences = ShortsTvPreferences(requireContext())
        // An empty string is used when no language has been stored yet.
        currentAppLanguage = shortsTvPreferences.appLanguage ?: ""
        val languageArray = resources.getStringArray(R.array.app_languages)
        // Language codes are joined and split again on ", " before turning each into a Locale
        languages = languageArray.joinToString().split(String.COMMA + String.SPACE).map { Locale(it) }
        binding.backButton.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        val radio_group = binding.radioGroup
        for(i in languages.indices){
            // getChildAt gives null past the last child, and as? gives null for a non-RadioButton
            // child, so such entries are skipped.
            var radioButton = radio_group.getChildAt(i) as? RadioButton
            radioButton?.apply {
                // Setting each button's id to its index is what lets onCheckedChanged use
                // checkedId straight into languages.
                id = i
                text = languages[i].getDisplayName(getAppLanguage()).capitalizeFirstChar()
                isChecked = languages[i].language.equals(currentAppLanguage, true)
            }
        }

        // The listener is attached only after the initial isChecked values are set, so setting up
        // the buttons does not trigger a language change.
        radio_group.setOnCheckedChangeListener(this)
        mBinding = binding
        return mBinding.root
    }

    /**
     * Pops the current entry and adds a new instance with its own back stack entry.
     */
    private fun recreateFragment() {
        activity?.supportFragmentManager?.popBackStack()
        activity?.supportFragmentManager?.beginTransaction()?.addToBackStack(null)?.add(R.id.library_container,
                AppLanguageFragment()
        )?.commit()
    }

    private fun updateAppLanguage(isOn: Boolean) {
        val intent = Intent("app-language-event")
        intent.putExtra("app_language", isOn)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val langSelected: Locale? = languages[checkedId]
        if (langSelected != null) {
            CommonUtils.changeAppLanguage(langSelected.language, requireContext())
            shortsTvPreferences.appLanguage = langSelected.language
            ShortsTvAppPreferences(requireContext()).appLanguage = langSelected.language
            updateAppLanguage(true)
            // Recreating last means the new instance reads the language that was just saved.
            recreateFragment()
        }
    }
}
