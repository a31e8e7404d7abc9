package com.sylalio.shortstv.generated.callback;

/**
 * Click adapter in the data-binding compiler's generated form. A BindingImpl builds one per
 * lambda in its layout, each with its own sourceId, and receives every click back in
 * {@link Listener#_internalCallbackOnClick}, where it tells them apart by that id.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
