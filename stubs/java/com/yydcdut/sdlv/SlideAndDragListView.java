// Stand-in for the swipe-and-drag list: a ListView whose row tap calls its OnListItemClickListener,
// and whose horizontal swipe on a row uses the menu's button on that side (direction 1 for a swipe
// to the right, -1 for one to the left) through its OnMenuItemClickListener; an answer of
// Menu.ITEM_DELETE_FROM_BOTTOM_TO_TOP deletes the row through its OnItemDeleteListener. The menu
// is not drawn.
package com.yydcdut.sdlv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import java.util.List;

public class SlideAndDragListView extends ListView {

    private List<Menu> menus;
    private OnMenuItemClickListener menuListener;
    private OnListItemClickListener itemListener;
    private OnItemDeleteListener deleteListener;
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenu(List<Menu> menus) {
        this.menus = menus;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        itemListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (itemListener != null) {
            itemListener.onListItemClick(view, position);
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
                // The stub acts on a swipe as soon as the finger lifts and calls the listener for
                // a button on that side. The library instead slides the row open to show its menu
                // and calls the listener only when a button is tapped.
                swiped(downPosition, dx > 0 ? 1 : -1);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void swiped(int position, int direction) {
        View row = getChildAt(position - getFirstVisiblePosition());
        // Only the first menu is used, whatever the row's view type.
        List<MenuItem> buttons = menus.get(0).items;
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).direction == direction && menuListener != null
                    && menuListener.onMenuItemClick(row, position, i, direction) == Menu.ITEM_DELETE_FROM_BOTTOM_TO_TOP && deleteListener != null) {
                deleteListener.onItemDelete(row, position);
                return;
            }
        }
    }

    public interface OnListItemClickListener {
        void onListItemClick(View view, int position);
    }

    /** Answers what a tap on a row's menu button does. */
    public interface OnMenuItemClickListener {
        int onMenuItemClick(View view, int itemPosition, int buttonPosition, int direction);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position);
    }
}
