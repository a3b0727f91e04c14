// Stand-in for the SimpleClickListener of the BaseRecyclerViewAdapterHelper library (2.x), which no registry
// serves: a touch listener for a RecyclerView that turns a tap or a long press on a row into
// onItemClick/onItemLongClick with the BaseQuickAdapter and the row's position among its data.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * This stub never calls either child callback, unlike the library, which reports taps and long
     * presses on child views registered through the view holder.
     */
    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            // Unlike the library, this detector only reports the row and never sets the row's
            // pressed state while a finger is down.
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    BaseQuickAdapter adapter = adapterOf(recyclerView);
                    int position = dataPosition(adapter, row);
                    if (position >= 0) {
                        onItemClick(adapter, row, position);
                    }
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    BaseQuickAdapter adapter = adapterOf(recyclerView);
                    int position = dataPosition(adapter, row);
                    if (position >= 0) {
                        onItemLongClick(adapter, row, position);
                    }
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private static BaseQuickAdapter adapterOf(RecyclerView rv) {
        return rv.getAdapter() instanceof BaseQuickAdapter ? (BaseQuickAdapter) rv.getAdapter() : null;
    }

    private int dataPosition(BaseQuickAdapter adapter, View row) {
        if (adapter == null || row == null) {
            return -1;
        }
        int position = recyclerView.getChildAdapterPosition(row);
        if (position == RecyclerView.NO_POSITION || position < adapter.getHeaderLayoutCount()) {
            return -1;
        }
        position -= adapter.getHeaderLayoutCount();
        return position < adapter.getData().size() ? position : -1;
    }
}
