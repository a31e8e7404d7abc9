package com.sylalio.shortstv.utils

/**
 * The same back-key handling as HomeFragmentOnBackPressed, for the settings and search player screens.
 */
abstract class FragmentOnBackPressed : HomeFragmentOnBackPressed()
