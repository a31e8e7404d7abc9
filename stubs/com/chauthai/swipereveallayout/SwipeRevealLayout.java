// Stand-in for com.chauthai.swipereveallayout:library's SwipeRevealLayout, which no registry serves. A plain working
// view: the first child is the action view behind, the second the main view; a horizontal swipe on the main view
// slides it aside to reveal the first (open) and back (close). Only what the app and ViewBinderHelper use is here.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
  interface OnOpenListener { void onOpened(SwipeRevealLayout layout); }

  private boolean open;
  private float downX;
  private OnOpenListener onOpenListener;

  public SwipeRevealLayout(Context context) { super(context); }

  public SwipeRevealLayout(Context context, AttributeSet attrs) { super(context, attrs); }

  public void open(boolean animation) { setOpen(true); }

  public void close(boolean animation) { setOpen(false); }

  void setOnOpenListener(OnOpenListener listener) { onOpenListener = listener; }

  private void setOpen(boolean opened) {
    View main = getChildAt(getChildCount() - 1);
    View behind = getChildCount() > 1 ? getChildAt(0) : null;
    if (main != null) main.setTranslationX(opened && behind != null ? -behind.getWidth() : 0);
    boolean changed = open != opened;
    open = opened;
    if (opened && changed && onOpenListener != null) onOpenListener.onOpened(this);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
    return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 24;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) > 24) setOpen(ev.getX() < downX);
    return true;
  }
}
