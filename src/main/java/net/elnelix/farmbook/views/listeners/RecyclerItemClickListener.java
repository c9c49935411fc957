/*
 * Turns touches on a RecyclerView into row taps and long presses. Each intercepted event goes to a
 * GestureDetector. When the detector recognises a single tap over a row, the row and its adapter
 * position are reported and the event is consumed. Long presses come back through the detector's
 * own callback, which finds the row under the finger itself.
 */
package net.elnelix.farmbook.views.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Transmet l'appui et l'appui long sur une ligne d'une RecyclerView, avec la position de la ligne.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MotionEvent e);

        void onLongClick(View view, int position);
    }

    private final OnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report true on the finger-up of
                // a tap, and onInterceptTouchEvent treats that as the click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    mListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // The detector only receives events that fall over a row. A touch in the empty space below
        // the last row is never passed to it, because the null check short-circuits.
        if (child != null && mGestureDetector.onTouchEvent(e)) {
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter's
            // data is changing, and the listener receives that value as it is.
            mListener.onItemClick(child, view.getChildAdapterPosition(child), e);
            return true;
        }
        // Every other event, including the finger-down and scrolls, is left to the RecyclerView.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
