/*
 * Checks that VocabularyFragment.categoryCode turns row indices 0 to 5 into six category codes, in
 * row order.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import static org.junit.Assert.assertEquals;

import com.galdaren.elearning.pronunciation.english.AppTestBase;

import org.junit.Test;

public class VocabularyFragmentTest extends AppTestBase {

    @Test
    public void categoryCodesFollowTheRowsAndNothingElse() {
        VocabularyFragment home = new VocabularyFragment();
        String[] codes = {"s", "l", "d", "ced", "less", "o"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], home.categoryCode(i));
        }
        // Indices just past either end, 6 and -1, give the empty string rather than a code.
        assertEquals("", home.categoryCode(6));
        assertEquals("", home.categoryCode(-1));
    }
}
