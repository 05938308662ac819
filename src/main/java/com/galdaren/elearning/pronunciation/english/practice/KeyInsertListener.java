/*
 * Inserts the label of one on-screen key into the answer field at the cursor. typedKeys is copied
 * into a new list with the label placed at a boundary between typed keys, the field text is
 * rebuilt from it, and the cursor moves past the inserted text.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

class KeyInsertListener implements View.OnClickListener {
    final WritingFragment fragment;

    private final TextView textView;

    KeyInsertListener(WritingFragment paramWritingFragment, TextView paramTextView) {
        fragment = paramWritingFragment;
        textView = paramTextView;
    }

    @Override
    public void onClick(View paramView) {
        ArrayList temp = new ArrayList();
        boolean updated = false;

        // Cursor at 0: the new key goes first and the loop below only copies.
        if (fragment.inputField.getSelectionEnd() == 0) {
            temp.add(textView.getText().toString());
            updated = true;
        }

        String TypedKey = "";

        // Example: keys ["p","ɑː","t"], cursor 1: after i = 0 the text "p" has length 1 ≤ 1 and
        // "pɑː" has 3 > 1, so the key goes after "p".
        for (int i = 0; i < fragment.typedKeys.size(); i++) {
            String key = (String) fragment.typedKeys.get(i);
            temp.add(key);
            TypedKey = TypedKey + key;

            // insert the new key after the typed key at which the cursor stands
            if ((TypedKey.length() <= fragment.inputField.getSelectionEnd())
                    && (!updated) && (i < fragment.typedKeys.size() - 1)
                    && ((TypedKey + (String) fragment.typedKeys.get(i + 1)).length() > fragment.inputField.getSelectionEnd())) {
                System.out.println("dev i:" + i);
                temp.add(textView.getText().toString());
                updated = true;
            }
        }

        // No slot matched, as with the cursor at the text end: the key is appended.
        if (!updated) {
            temp.add(textView.getText().toString());
        }

        fragment.typedKeys.clear();
        fragment.typedKeys = new ArrayList(temp);


        // The old cursor is read before setText replaces the text, then grows by the trimmed label
        // length.
        int i = fragment.inputField.getSelectionEnd() + textView.getText().toString().trim().length();
        fragment.inputField.setText(TextUtils.join("", fragment.typedKeys));

        if (i >= 0 && i <= fragment.inputField.getText().toString().length()) {
            fragment.inputField.setSelection(i);
        }
    }
}
