// Stand-in for the support library's ActionBar: each call goes on to the framework action bar.
package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ActionBar {

    private final android.app.ActionBar actionBar;

    /**
     * Wraps the framework bar, whereas the support library's ActionBar is abstract and AppCompat
     * supplies its own bar.
     */
    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setBackgroundDrawable(Drawable background) {
        actionBar.setBackgroundDrawable(background);
    }

    public void setCustomView(View view, LayoutParams params) {
        actionBar.setCustomView(view, params);
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        actionBar.setDisplayShowCustomEnabled(showCustom);
    }

    public View getCustomView() {
        return actionBar.getCustomView();
    }

    public static class LayoutParams extends android.app.ActionBar.LayoutParams {

        public LayoutParams(int width, int height, int gravity) {
            super(width, height, gravity);
        }
    }
}
