/*
 * Binds LessonWord items to numbered rows of sub_group_vowel_item showing word, sentence and
 * meaning, with two buttons that play the word through PlayUkListener and PlayUsListener. Row text
 * views are cached in a VowelHolder in the row's tag, while the play buttons are looked up on
 * every bind.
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
import com.galdaren.elearning.pronunciation.english.model.LessonWord;

import java.util.ArrayList;

public class VowelAdapter extends ArrayAdapter {

    private ArrayList items;
    /**
     * Package-private so the play listeners can pass it to AudioPlayer.
     */
    Activity activity;

    public VowelAdapter(Context context, ArrayList objects) {
        // The layout given to ArrayAdapter differs from the one getView inflates; getView does all
        // inflation itself.
        super(context, R.layout.sub_group_item, objects);
        this.items = objects;
        this.activity = (Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        LayoutInflater vi;
        vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LessonWord word = (LessonWord) items.get(position);

        VowelHolder holder;
        if (rowView == null) {

            holder = new VowelHolder(this);
            rowView = vi.inflate(R.layout.sub_group_vowel_item, parent, false);
            holder.title = (TextView) rowView.findViewById(R.id.txtText);
            holder.description = (TextView) rowView.findViewById(R.id.txtDes);
            holder.meaning = (TextView) rowView.findViewById(R.id.txtMean);
            holder.number = (TextView) rowView.findViewById(R.id.stt);
            rowView.setTag(holder);
        } else {
            holder = (VowelHolder) rowView.getTag();
        }

        holder.number.setText((position + 1) + "");
        holder.title.setText(word.getWord());
        holder.description.setText(word.getSentence());
        holder.meaning.setText(word.getMeaning());
        View playUK = rowView.findViewById(R.id.playUK);
        View playUS = rowView.findViewById(R.id.playUS);
        // Listeners are replaced on each bind so a recycled row plays its current word, not the
        // one it first showed.
        playUK.setOnClickListener(new PlayUkListener(this, word));
        playUS.setOnClickListener(new PlayUsListener(this, word));

        return rowView;
    }

}
