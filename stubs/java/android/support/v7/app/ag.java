// Stand-in for the support library's action-bar activity, under its shortened name: a framework
// Activity whose g() hands out the framework action bar.
package android.support.v7.app;

import android.app.Activity;

public class ag extends Activity {

    public a g() {
        return getActionBar() == null ? null : new a(getActionBar());
    }
}
