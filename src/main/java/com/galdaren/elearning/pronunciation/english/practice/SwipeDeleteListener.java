/*
 * Handles a swipe-delete in the favorites list: it clears the item's count, saves it through the
 * database, removes it from the shown list and refreshes the empty state and the adapter.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

import com.galdaren.elearning.pronunciation.english.model.LessonTopic;
import com.yydcdut.sdlv.SlideAndDragListView;

class SwipeDeleteListener implements SlideAndDragListView.OnItemDeleteListener {
    final FavoritesFragment outer;

    SwipeDeleteListener(FavoritesFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onItemDelete(View view, int position) {
        // The item is read before removal, while position still points at it.
        LessonTopic topic = (LessonTopic) outer.lessons.get(position);
        topic.setCount(0);
        outer.database.updateFavorite(topic);
        outer.lessons.remove(position);
        outer.updateEmptyState();
        outer.adapter.notifyDataSetChanged();
    }
}
