/*
 * Helpers that wrap a value in an Event before posting it, and that observe through EventObserver
 * so only unhandled content reaches the callback.
 */
package com.sylalio.shortstv.Base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

inline fun <T> MutableLiveData<Event<T>>.postEvent(value: T) {
    // postValue delivers on the main thread later, so a second post before delivery replaces the
    // pending one.
    postValue(Event(value))
}

@Suppress("unused")
inline fun <T> LiveData<Event<T>>.observeEvent(lifecycleOwner: LifecycleOwner, crossinline onEventUnhandledContent: (T) -> Unit) {
    observe(lifecycleOwner, EventObserver { onEventUnhandledContent(it) })
}
