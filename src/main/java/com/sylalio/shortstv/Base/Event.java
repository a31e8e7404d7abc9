package com.sylalio.shortstv.Base;

import androidx.annotation.Nullable;

/**
 * A value sent through LiveData that is to be handled once: getContentIfNotHandled() hands it out the first time
 * only; peekContent() reads it without handling it.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    @Nullable
    public T getContentIfNotHandled() {
        if (hasBeenHandled) return null;
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
