// Stand-in for the navigation drawer activity. The drawer is a plain panel over the content: the
// header, the subheaders and the entries, opened from the action bar's home button. A fragment
// entry shows its fragment in the content area under the entry's title; an Intent entry starts
// the Intent; a listener entry calls the listener.
package it.neokree.materialnavigationdrawer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;
import it.neokree.materialnavigationdrawer.elements.listeners.MaterialSectionListener;

public abstract class MaterialNavigationDrawer extends AppCompatActivity {

    /** Back from any entry but the first returns to the first. */
    public static final int BACKPATTERN_BACK_TO_FIRST = 1;

    private final List<MaterialSection> sections = new ArrayList<>();
    private final List<MaterialSection> bottomSections = new ArrayList<>();
    private FrameLayout content;
    private ScrollView drawer;
    private LinearLayout drawerList;
    private LinearLayout bottomList;
    private MaterialSection current;
    private int backPattern;

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        content = new FrameLayout(this);
        root.addView(content);
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        drawerList = new LinearLayout(this);
        drawerList.setOrientation(LinearLayout.VERTICAL);
        bottomList = new LinearLayout(this);
        bottomList.setOrientation(LinearLayout.VERTICAL);
        panel.addView(drawerList);
        panel.addView(bottomList);
        drawer = new ScrollView(this);
        drawer.addView(panel);
        drawer.setVisibility(View.GONE);
        root.addView(drawer, new FrameLayout.LayoutParams(
                (int) (280 * getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        init(savedInstanceState);
        if (!sections.isEmpty()) {
            setSection(sections.get(0));
        }
    }

    public void setDrawerHeaderCustom(View header) {
        drawerList.addView(header, 0);
    }

    public MaterialSection newSection(String title, int icon, Fragment fragment) {
        return new MaterialSection(title, icon, fragment, null, null);
    }

    public MaterialSection newSection(String title, int icon, Intent intent) {
        return new MaterialSection(title, icon, null, intent, null);
    }

    public MaterialSection newSection(String title, int icon, MaterialSectionListener listener) {
        return new MaterialSection(title, icon, null, null, listener);
    }

    public MaterialSection newSection(String title, Intent intent) {
        return new MaterialSection(title, 0, null, intent, null);
    }

    public void addSection(MaterialSection section) {
        sections.add(section);
        drawerList.addView(entryView(section));
    }

    public void addBottomSection(MaterialSection section) {
        bottomSections.add(section);
        bottomList.addView(entryView(section));
    }

    public void addSubheader(CharSequence subheader) {
        TextView text = new TextView(this);
        text.setText(subheader);
        text.setTextColor(Color.GRAY);
        text.setPadding(24, 16, 24, 8);
        drawerList.addView(text);
    }

    public void setBackPattern(int backPattern) {
        this.backPattern = backPattern;
    }

    /** Selects an entry: shows its fragment, or starts its Intent, or calls its listener. */
    public void setSection(MaterialSection section) {
        drawer.setVisibility(View.GONE);
        if (section.intent != null) {
            startActivity(section.intent);
        } else if (section.listener != null) {
            section.listener.onClick(section);
        } else {
            // Fragments are driven here by direct calls: onDestroy on the old fragment, then
            // onAttach and onCreateView on the new one, and onCreate is never called. The library
            // swaps fragments with a FragmentManager transaction instead.
            if (current != null) {
                current.fragment.onDestroy();
            }
            current = section;
            setTitle(section.title);
            if (section.getSectionColor() != null && getActionBar() != null) {
                getActionBar().setBackgroundDrawable(new ColorDrawable(section.getSectionColor()));
            }
            section.fragment.onAttach(this);
            content.removeAllViews();
            View view = section.fragment.onCreateView(getLayoutInflater(), content, null);
            if (view != null) {
                content.addView(view);
            }
        }
    }

    public MaterialSection getCurrentSection() {
        return current;
    }

    public List<MaterialSection> getSectionList() {
        List<MaterialSection> all = new ArrayList<>(sections);
        all.addAll(bottomSections);
        return all;
    }

    public MaterialSection getSectionByTitle(String title) {
        for (MaterialSection section : getSectionList()) {
            if (section.title.equals(title)) {
                return section;
            }
        }
        return null;
    }

    private View entryView(MaterialSection section) {
        TextView text = new TextView(this);
        text.setText(section.title);
        text.setTextSize(16);
        text.setTextColor(Color.BLACK);
        text.setPadding(24, 24, 24, 24);
        text.setCompoundDrawablePadding(24);
        if (section.icon != 0) {
            text.setCompoundDrawablesWithIntrinsicBounds(section.icon, 0, 0, 0);
        }
        text.setOnClickListener(v -> setSection(section));
        return text;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button only shows or hides the panel, with no sliding DrawerLayout as in
            // the library.
            drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (current != null) {
            current.fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer.getVisibility() == View.VISIBLE) {
            drawer.setVisibility(View.GONE);
        } else if (backPattern == BACKPATTERN_BACK_TO_FIRST && current != sections.get(0)) {
            setSection(sections.get(0));
        } else {
            super.onBackPressed();
        }
    }
}
