/*
 * Shows the saved favorite lessons in a swipe-and-drag list. onCreateView binds the views, builds
 * the swipe menu with setupMenu and then calls setupList. setupList creates the database, wires
 * the menu, item-click and delete listeners, starts LoadFavoritesTask and, when ads are on, loads
 * the banner and an interstitial. Those listeners and the task receive this fragment and share its
 * package-visible fields, such as lessons, adapter, database and listView. When another screen
 * returns a result, onActivityResult reloads favorites through the database and refreshes the list
 * and the empty message.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.audio.AdUtils;
import com.galdaren.elearning.pronunciation.english.data.PronunciationDatabase;
import com.galdaren.elearning.pronunciation.english.ui.DownloadItemAdapter;
import com.yydcdut.sdlv.SlideAndDragListView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class FavoritesFragment extends Fragment {
    SlideAndDragListView listView;
    ProgressBar progressBar;
    /**
     * Favorites backing the list; updateEmptyState treats null the same as empty.
     */
    ArrayList lessons;
    PronunciationDatabase database;
    DownloadItemAdapter adapter;
    private List menuItems;
    /**
     * Stays null unless AdUtils.adsEnabled was true when setupList ran.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    private String favoritesKey = "favorites";
    int selectedIndex = 0;
    private TextView emptyView;
    private AdView adView;
    private LinearLayout adContainer;


    private void setupList() {
            // The database is created here, before the load task starts, because onActivityResult
            // later reads favorites through it.
            database = new PronunciationDatabase(getActivity());
            listView.setMenu(menuItems);
            listView.setOnMenuItemClickListener(new SwipeModeListener(this));
            listView.setOnListItemClickListener(new OpenPlayViewListener(this));
            listView.setOnItemDeleteListener(new SwipeDeleteListener(this));

        (new LoadFavoritesTask(this)).execute();
        if (AdUtils.adsEnabled) {
            AdUtils.loadBannerAd(getActivity(), adView, adContainer);
            interstitialAd = AdUtils.createInterstitialAd(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View periodView = inflater.inflate(R.layout.list_download_layout, container, false);
        listView = (SlideAndDragListView) periodView.findViewById(R.id.listView);
        progressBar = (ProgressBar) periodView.findViewById(R.id.progressBar);
        emptyView = periodView.findViewById(R.id.no_lessons);
        adView = periodView.findViewById(R.id.adView);
        adContainer = periodView.findViewById(R.id.view_ad);
        // setupMenu must run before setupList, which hands menuItems to the list view.
        setupMenu();
        setupList();
        return periodView;
    }

    final void updateEmptyState() {
        // With null or empty lessons the empty message shows and the list hides; with one or more
        // entries it is the reverse.
        if (lessons != null && lessons.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one menu with two items. They share the same width and drawables and differ only in
     * the direction passed to setDirection(), -1 for one and 1 for the other.
     */
    public void setupMenu() {
        menuItems = new ArrayList(2);
        int width = getResources().getDimensionPixelSize(R.dimen.delete_width);
        com.yydcdut.sdlv.Menu menu = new com.yydcdut.sdlv.Menu(new ColorDrawable(Color.WHITE), true, 0);
        menu.addItem(new com.yydcdut.sdlv.MenuItem.Builder().setWidth(width).
                setBackground(getResources().getDrawable(R.drawable.bg_delete_item)).
                setDirection(-1).
                setIcon(getResources().getDrawable(R.drawable.ic_delete)).build());

        menu.addItem(new com.yydcdut.sdlv.MenuItem.Builder().setWidth(width).
                setBackground(getResources().getDrawable(R.drawable.bg_delete_item)).
                setDirection(1).
                setIcon(getResources().getDrawable(R.drawable.ic_delete)).build());

        // The one menu holding both items is the only entry in menuItems.
        menuItems.add(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Refresh is skipped while adapter is null, so a result that arrives before an adapter
        // exists changes nothing. The request and result codes are not checked.
        if (adapter != null) {
            database.loadFavorites(lessons);
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

}
