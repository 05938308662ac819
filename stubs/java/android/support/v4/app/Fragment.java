// Stand-in for the support library's Fragment, under the shortened names that the app's fragments
// call. Each hook has two names; one calls the other, so that the drawer host calls one name and
// the fragment's own override of either runs.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    private Activity activity;

    public void onAttach(Activity activity) {
        this.activity = activity;
    }

    public Activity g() {
        return activity;
    }

    public Activity getActivity() {
        return g();
    }

    public Resources h() {
        return g().getResources();
    }

    public Resources getResources() {
        return h();
    }

    public void a(Bundle savedInstanceState) {
        onCreate(savedInstanceState);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void r() {
        onDestroy();
    }

    public void onDestroy() {
    }

    public void a(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Starts an activity for a result; the host hands the result back through a(int, int, Intent). */
    public void a(Intent intent, int requestCode) {
        g().startActivityForResult(intent, requestCode);
    }
}
