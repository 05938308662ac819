/*
 * Binds LessonTopic items to rows of sub_group_item, reusing each row's views through a
 * SubGroupHolder in the row's tag. Rows alternate between two background colours by position and
 * show the title, thumbnail text and audio url; unlike DownloadItemAdapter, no touch listener is
 * attached.
 */
package com.galdaren.elearning.pronunciation.english.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galdaren.elearning.pronunciation.english.R;
import com.galdaren.elearning.pronunciation.english.model.LessonTopic;

import java.util.ArrayList;

public class SubGroupAdapter extends ArrayAdapter {

    private ArrayList items;
    private Activity activity;

    public SubGroupAdapter(Context context, ArrayList objects) {
        super(context, R.layout.sub_group_item, objects);
        this.items = objects;
        // The context must be an Activity or the cast throws; it is used only for the layout
        // inflater.
        this.activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        LayoutInflater vi;
        vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LessonTopic word = (LessonTopic) items.get(position);

        SubGroupHolder holder;
        if (rowView == null) {

            holder = new SubGroupHolder(this);
            rowView = vi.inflate(R.layout.sub_group_item, parent, false);
            holder.title = (TextView) rowView.findViewById(R.id.txtText);
            holder.description = (TextView) rowView.findViewById(R.id.txtDes);
            holder.book = (TextView) rowView.findViewById(R.id.imgBook);
            holder.background = rowView.findViewById(R.id.img);
            rowView.setTag(holder);
        } else {
            holder = (SubGroupHolder) rowView.getTag();
        }

        // Even positions take the first colour and odd ones the second, so row 3 gets the second.
        if (position % 2 == 0) {
            holder.background.setBackgroundColor(0xFF4CAF50);
        } else {
            holder.background.setBackgroundColor(0xFFFF9800);
        }

        holder.title.setText(word.getTitle());
        holder.description.setText(word.getThumbnail());
        holder.book.setText(word.getAudioUrl());
        return rowView;
    }

}
