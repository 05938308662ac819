/*
 * Toggles the open lesson's favorite state, using the item's count as the flag: 0 means not a
 * favorite, and any other value is treated as a favorite and reset to 0.
 */
package com.galdaren.elearning.pronunciation.english;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {

    final PlayViewActivity activity;

    FavoriteClickListener(PlayViewActivity playviewactivity) {
        activity = playviewactivity;
    }

    public void onClick(View view) {
        ((View) activity.favoriteIcon.getParent()).setEnabled(false);
        // Example: count 0 becomes 1 and shows the filled icon; count 1 or 2 becomes 0 and shows
        // the plain icon.
        if (activity.lessonItem.getCount() == 0) {
            activity.favoriteIcon.setImageResource(R.drawable.ic_favorite_do);
            activity.lessonItem.setCount(1);
        } else {
            activity.favoriteIcon.setImageResource(R.drawable.ic_favorite);
            activity.lessonItem.setCount(0);
        }
        // The item is handed to lookup only after its count and icon have both been updated.
        activity.lookup.updateFavorite(activity.lessonItem);
        ((View) activity.favoriteIcon.getParent()).setEnabled(true);
    }
}
