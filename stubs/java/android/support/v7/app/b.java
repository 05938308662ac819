// Stand-in for the support library's ActionBar.LayoutParams, under its shortened name.
package android.support.v7.app;

import android.app.ActionBar;

public class b extends ActionBar.LayoutParams {

    public b(int width, int height, int gravity) {
        super(width, height, gravity);
    }
}
