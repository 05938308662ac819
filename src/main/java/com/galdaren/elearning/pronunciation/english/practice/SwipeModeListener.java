package com.galdaren.elearning.pronunciation.english.practice;

import android.view.View;

class SwipeModeListener implements com.yydcdut.sdlv.r {
    final FavoritesFragment listFragment;

    SwipeModeListener(FavoritesFragment paramFavoritesFragment) {
        listFragment = paramFavoritesFragment;
    }

    @Override
    public int a(View paramView, int paramInt1, int paramInt2, int position) {
        // Returns 2 for every item, whatever the arguments.
        return 2;
    }
}
