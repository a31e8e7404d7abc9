/*
 * ViewModel base exposing one LiveData of one-shot Events, each holding a ViewState and an
 * optional Int.
 */
package com.sylalio.shortstv.Base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sylalio.shortstv.viewModel.ViewState

open class ViewModelBase : ViewModel() {
    protected val mutableState = MutableLiveData<Event<Pair<ViewState, Int?>>>()

    open val state: LiveData<Event<Pair<ViewState, Int?>>>
        get() = mutableState

    init {
        // IDLE is posted at creation, so the first observer receives an idle state with a null
        // Int.
        mutableState.postEvent(ViewState.IDLE to null)
    }

    fun refreshState(state: Pair<ViewState, Int?>) {
        mutableState.postEvent(state)
    }
}
