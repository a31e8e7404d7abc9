/*
 * Changes the home toolbar as the app bar scrolls. Any negative offset (bar partly or fully
 * collapsed) paints the toolbar black_home and stops the fragment's homePlayer if it is set.
 * Offset zero, the fully expanded bar, makes the toolbar transparent again.
 */
package com.sylalio.shortstv.DashboardModule

import com.google.android.material.appbar.AppBarLayout
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentHomeBinding

class HomeFragmentOffsetListener (private val binding: FragmentHomeBinding,private val fragment: HomeFragment): AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        if (offset < 0) {
            binding.toolbar.setBackgroundColor(fragment.resources.getColor(R.color.black_home))
            fragment.homePlayer?.stop()
        } else {
            binding.toolbar.setBackgroundColor(fragment.resources.getColor(android.R.color.transparent))
        }
    }

}
