/*
 * Menu-item click handler for the slide-and-drag list in FavoritesFragment; the int it returns is
 * the action the list applies to the clicked row.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.SlideAndDragListView;

class SwipeModeListener implements SlideAndDragListView.OnMenuItemClickListener {
    final FavoritesFragment listFragment;

    SwipeModeListener(FavoritesFragment fragment) {
        listFragment = fragment;
    }

    @Override
    public int onMenuItemClick(View view, int itemPosition, int buttonPosition, int direction) {
        // Deletes every item, whatever the arguments.
        return Menu.ITEM_DELETE_FROM_BOTTOM_TO_TOP;
    }
}
