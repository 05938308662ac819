/*
 * Binds a list of LessonTopic items to rows of sub_group_download_item, reusing each row's views
 * through a DownloadItemHolder kept in the row's tag. Rows alternate between two background
 * colours by position, and each bind attaches a PressHighlightListener that shows a brief pressed
 * state on touch.
 */
package com.galdaren.elearning.pronunciation.english.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.model.LessonTopic;

import java.util.ArrayList;

public class DownloadItemAdapter extends BaseAdapter {

    private ArrayList items;
    private Activity activity;

    public DownloadItemAdapter(Context context, ArrayList objects) {
        this.items = objects;
        // The context must be an Activity or the cast throws; it is used only to get the layout
        // inflater.
        this.activity = (Activity) context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        LayoutInflater vi;
        vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LessonTopic word = (LessonTopic) items.get(position);

        DownloadItemHolder holder;
        // Only a fresh row is inflated and has its views looked up; a recycled row reuses the
        // holder stored in its tag.
        if (rowView == null) {

            holder = new DownloadItemHolder(this);
            rowView = vi.inflate(R.layout.sub_group_download_item, parent, false);
            holder.title = (TextView) rowView.findViewById(R.id.txtText);
            holder.description = (TextView) rowView.findViewById(R.id.txtDes);
            holder.book = (TextView) rowView.findViewById(R.id.imgBook);
            holder.background = rowView.findViewById(R.id.img);
            rowView.setTag(holder);
        } else {
            holder = (DownloadItemHolder) rowView.getTag();
        }

        // Even positions take the first colour and odd ones the second, so rows 0, 1 and 2 get
        // first, second and first.
        if (position % 2 == 0) {
            holder.background.setBackgroundColor(0xFF4CAF50);
        } else {
            holder.background.setBackgroundColor(0xFFFF9800);
        }

        holder.title.setText(word.getTitle());
        // The description shows the topic's thumbnail text and the book field its audio url.
        holder.description.setText(word.getThumbnail());
        holder.book.setText(word.getAudioUrl());
        // Replaced on every bind; the listener highlights this same row view.
        rowView.setOnTouchListener(new PressHighlightListener(this, rowView));
        return rowView;
    }

}
