/*
 * Lets the user pick English or Dutch subtitles and saves the choice as a language code.
 * onCreateView reads the code from ShortsTvAppPreferences and copies it into ShortsTvPreferences.
 * onViewCreated then checks the matching radio button. Changing the selection writes the new code
 * to both stores, and the fragment is then replaced by a fresh instance that reads the saved code
 * again.
 */
package com.sylalio.shortstv.LibraryModule

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentSubtitlesLanguageBinding
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences

class SubtitlesLanguageFragment : Fragment(),
    View.OnClickListener {
    private lateinit var binding: FragmentSubtitlesLanguageBinding
    private lateinit var thisContext: Context
    private var appLanguage: String? = null
    private var subTitleLangugae: String? = null
    private lateinit var shortsTvPreferences: ShortsTvPreferences


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        thisContext = container!!.context
        shortsTvPreferences = ShortsTvPreferences(thisContext)

        appLanguage = shortsTvPreferences.appLanguage.toString()
        // The code is read before inflation so that onViewCreated can set the initial radio state
        // from it.
        subTitleLangugae = ShortsTvAppPreferences(thisContext).subtitleLanguage.toString()

        // Brings ShortsTvPreferences into step with ShortsTvAppPreferences each time the screen
        // opens.
        shortsTvPreferences.subtitleLanguage = subTitleLangugae.toString()
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subtitles_language, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(this)
        // The buttons are set before the listener below is attached, so restoring the saved choice
        // writes nothing and causes no recreation. A code other than "en" or "nl" leaves both
        // buttons as the layout sets them.
        if (subTitleLangugae == "en") {
            binding.rbSubtitleEnglish.setChecked(true)
            binding.rbSubtitleDutch.setChecked(false)
        } else if (subTitleLangugae == "nl") {
            binding.rbSubtitleEnglish.setChecked(false)
            binding.rbSubtitleDutch.setChecked(true)
        }


        binding.rgSubtitle.setOnCheckedChangeListener(object :
            RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Looks up the checked button to read its label, and that label decides which code
                // is saved below.
                val selectedId: Int = binding.rgSubtitle.checkedRadioButtonId
                val radioButton: RadioButton = binding.rgSubtitle.findViewById(selectedId)

                // Matches the label in either UI language: "English" and "Engels" map to "en",
                // while "Dutch" and "Nederlands" map to "nl". Any other label saves nothing and
                // keeps this fragment.
                when (radioButton.text.toString()) {
                    "English" -> {

                        shortsTvPreferences.subtitleLanguage = "en"
                        ShortsTvAppPreferences(thisContext).subtitleLanguage =
                            "en"

                        recreateFragment()
                    }
                    "Dutch" -> {

                        shortsTvPreferences.subtitleLanguage = "nl"
                        ShortsTvAppPreferences(thisContext).subtitleLanguage =
                            "nl"

                        recreateFragment()

                    }
                    "Nederlands" -> {
                        var lang = "nl"
                        shortsTvPreferences.subtitleLanguage = lang
                        ShortsTvAppPreferences(thisContext).subtitleLanguage =
                            lang

                        recreateFragment()
                    }
                    "Engels" -> {
                        shortsTvPreferences.subtitleLanguage = "en"
                        ShortsTvAppPreferences(thisContext).subtitleLanguage =
                            "en"

                        recreateFragment()
                    }
                }

            }
        })

    }


    override fun onClick(v: View?) {
        if (v == binding.backButton) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Pops this fragment's back-stack entry and adds a new instance into library_container on a
     * new entry. The new view is therefore built from the code that was just saved.
     */
    private fun recreateFragment() {
        requireActivity().supportFragmentManager.popBackStack()
        requireActivity().supportFragmentManager.beginTransaction().addToBackStack(null)
            .add(R.id.library_container, SubtitlesLanguageFragment()).commit()
    }
}
