/*
 * Watches touches on a RecyclerView without taking them. A touch is fed to a GestureDetector only
 * while it is over a row. A completed single tap reports onItemClick, and a long press reports
 * onItemLongClick, each with the row view and its adapter position.
 */
package com.sylalio.shortstv.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns taps and long presses on a RecyclerView's rows into onItemClick / onItemLongClick with the row's position.
 * Written in Java so that callers can override onItemLongClick with either View or View?.
 */
public class RecyclerItemClickListenr implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListenr(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent return true on the
        // finger-up of a tap, and onInterceptTouchEvent turns that into a click.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) { return true; }

            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // The position can be RecyclerView.NO_POSITION when the row has no adapter
                // position, for example while it is being removed.
                if (child != null) listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false never claims the gesture, so the rows and scrolling still receive every
        // event.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
