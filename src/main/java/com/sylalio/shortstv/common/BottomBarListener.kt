package com.sylalio.shortstv.common

/**
 * Listener class to interact with bottombar.
 */
interface BottomBarListener {
    /**
     * Show bottombar.
     */
    fun showBottomBar()

    /**
     * Hides bottombar.
     */
    fun hideBottomBar()
}
