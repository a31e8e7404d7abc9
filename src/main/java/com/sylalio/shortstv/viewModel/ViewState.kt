/*
 * Four fixed screen states, each a singleton object usable in exhaustive when checks.
 */
package com.sylalio.shortstv.viewModel

sealed class ViewState{
    object LOADING : ViewState()
    object IDLE : ViewState()
    object SUCCESS : ViewState()
    object ERROR : ViewState()
}
