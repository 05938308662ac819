/*
 * Backspace for the custom keyboard: it removes one whole typed key, not one character, from the
 * fragment's typedKeys list. It then rebuilds the field text by joining that list and moves the
 * cursor back by the removed key's length. At the end of the text the last key goes, elsewhere a
 * key at the cursor.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.text.TextUtils;
import android.view.View;

class BackspaceClickListener implements View.OnClickListener {
    final WritingFragment fragment;

    BackspaceClickListener(WritingFragment paramWritingFragment) {
        fragment = paramWritingFragment;
    }

    @Override
    public void onClick(View paramView) {
        if (fragment.typedKeys.size() > 0) {
            int i = fragment.inputField.getSelectionEnd();
            // Example: keys ["p","ɑː"], text length 3, cursor 3: "ɑː" is removed and i becomes 1.
            if (fragment.inputField.getSelectionEnd() == fragment.inputField.getText().length()) {
                i -= ((String) fragment.typedKeys.remove(-1 + fragment.typedKeys.size())).length();
            } else if (fragment.inputField.getSelectionEnd() > 0) {
                // remove the typed key that ends at or after the cursor
                String str = "";
                for (int j = 0; ; j++) {
                    if (j >= fragment.typedKeys.size()) {
                        break;
                    }
                    str = str + (String) fragment.typedKeys.get(j);
                    if (str.length() >= fragment.inputField.getSelectionEnd()) {
                        i -= ((String) fragment.typedKeys.remove(j)).length();
                        break;
                    }
                }
            }
            fragment.inputField.setText(TextUtils.join("", fragment.typedKeys));

            // With the cursor at 0 nothing is removed and i stays 0, so the text is only rebuilt.
            // The cursor is set only when it lies inside the new text.
            if ((i >= 0) && (i <= fragment.inputField.getText().toString().length()))
                fragment.inputField.setSelection(i);
        }
    }
}
