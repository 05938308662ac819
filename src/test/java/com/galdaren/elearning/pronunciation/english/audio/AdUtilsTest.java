/*
 * Checks two AdUtils helpers: the label shown for a phoneme category code, and the clock-style
 * text for a duration given in milliseconds.
 */
package com.galdaren.elearning.pronunciation.english.audio;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galdaren.elearning.pronunciation.english.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdUtilsTest extends AppTestBase {

    @Test
    public void phonemeLabelsByCategoryCode() {
        Context context = RuntimeEnvironment.getApplication();
        // Codes match case-sensitively, so upper-case S and the unknown x get the same label as o.
        String[] codes = {"s", "l", "d", "ced", "less", "o", "S", "x"};
        String[] labels = {"Nguyên âm ngắn", "Nguyên âm dài", "Nguyên âm đôi", "Phụ âm hữu thanh",
                "Phụ âm vô thanh", "Phụ âm khác", "Phụ âm khác", "Phụ âm khác"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], labels[i], AdUtils.getPhonemeLabel(context, codes[i]));
        }
    }

    @Test
    public void durationShowsHoursMinutesSecondsAndWrapsAtADay() {
        // Seconds are truncated, so 999 ms shows as zero. 90061000 ms is 25:01:01, shown as
        // 01:01:01 because hours wrap at 24.
        assertEquals("00:00:00", AdUtils.formatDuration(999));
        assertEquals("00:01:05", AdUtils.formatDuration(65000));
        assertEquals("23:59:59", AdUtils.formatDuration(86399000));
        assertEquals("01:01:01", AdUtils.formatDuration(90061000));
    }
}
