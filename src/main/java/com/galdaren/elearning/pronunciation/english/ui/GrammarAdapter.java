/*
 * Binds LessonTopic items to numbered rows of group_grammar_item, keeping each row's views in a
 * GrammarHolder stored in the row's tag so recycled rows skip the lookups. Each row shows a
 * one-based number, the title and the thumbnail text.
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

public class GrammarAdapter extends ArrayAdapter {

    private ArrayList items;
    private Activity activity;

    /**
     * textViewResourceId only goes to ArrayAdapter; getView always inflates group_grammar_item
     * itself. The context must be an Activity or the cast throws.
     */
    public GrammarAdapter(Context context, int textViewResourceId, ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.items = objects;
        this.activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        LayoutInflater vi;
        vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        LessonTopic word = (LessonTopic) items.get(position);

        GrammarHolder holder;
        if (rowView == null) {

            holder = new GrammarHolder(this);
            rowView = vi.inflate(R.layout.group_grammar_item, parent, false);
            holder.title = (TextView) rowView.findViewById(R.id.txtText);
            holder.description = (TextView) rowView.findViewById(R.id.txtDes);
            holder.number = (TextView) rowView.findViewById(R.id.stt);
            rowView.setTag(holder);
        } else {
            holder = (GrammarHolder) rowView.getTag();
        }


        // Numbers start at 1, so position 0 shows "1".
        holder.number.setText((position + 1) + "");
        holder.title.setText(word.getTitle());
        holder.description.setText(word.getThumbnail());
        return rowView;
    }

}
