// Stand-in for the swipe-and-drag list: a ListView whose row tap calls p, and whose horizontal
// swipe on a row uses the menu's button on that side (direction 1 for a swipe to the right, -1
// for one to the left) through r; an answer of DELETE deletes the row through o. The menu is not
// drawn.
package com.yydcdut.sdlv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import java.util.List;

public class SlideAndDragListView extends ListView {

    public static final int DELETE = 2;

    private List<k> menus;
    private r menuListener;
    private p itemListener;
    private o deleteListener;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenu(List<k> menus) {
        this.menus = menus;
    }

    public void setOnMenuItemClickListener(r listener) {
        menuListener = listener;
    }

    public void setOnListItemClickListener(p listener) {
        itemListener = listener;
    }

    public void setOnItemDeleteListener(o listener) {
        deleteListener = listener;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (itemListener != null) {
            itemListener.a(view, position);
        }
        return super.performItemClick(view, position, id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downPosition = pointToPosition((int) downX, (int) downY);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (downPosition != INVALID_POSITION && Math.abs(dx) > Math.abs(dy)
                    && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                swiped(downPosition, dx > 0 ? 1 : -1);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void swiped(int position, int direction) {
        View row = getChildAt(position - getFirstVisiblePosition());
        List<l> buttons = menus.get(0).items;
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).direction == direction && menuListener != null
                    && menuListener.a(row, position, i, direction) == DELETE && deleteListener != null) {
                deleteListener.a(row, position);
                return;
            }
        }
    }
}
