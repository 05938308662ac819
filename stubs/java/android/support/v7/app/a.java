// Stand-in for the support library's ActionBar, under its shortened name: each call goes on to
// the framework action bar.
package android.support.v7.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.view.View;

public class a {

    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(Drawable background) {
        actionBar.setBackgroundDrawable(background);
    }

    public void a(View view, b params) {
        actionBar.setCustomView(view, params);
    }

    public void b(boolean showCustom) {
        actionBar.setDisplayShowCustomEnabled(showCustom);
    }

    public View a() {
        return actionBar.getCustomView();
    }
}
