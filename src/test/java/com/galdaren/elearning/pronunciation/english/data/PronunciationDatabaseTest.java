/*
 * Reads the bundled pronunciation database through PronunciationDatabase: phoneme lookups by id
 * and by symbol, notes, a phoneme's words, pages of ten words, favourites, and the copy of
 * database.db. JUnit makes a new instance for each test method, so each method builds its own
 * PronunciationDatabase on the Robolectric application.
 */
package com.galdaren.elearning.pronunciation.english.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.galdaren.elearning.pronunciation.english.AppTestBase;
import com.galdaren.elearning.pronunciation.english.model.LessonTopic;
import com.galdaren.elearning.pronunciation.english.model.LessonWord;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

public class PronunciationDatabaseTest extends AppTestBase {

    private final PronunciationDatabase database = new PronunciationDatabase(RuntimeEnvironment.getApplication());

    @Test
    public void knownAndMissingPhonemes() {
        LessonTopic phoneme = database.getPhoneticById(5);
        assertEquals("d", phoneme.getUrl());
        assertEquals("1", phoneme.getLabel());
        assertEquals("eɪ", phoneme.getAudioUrl());
        assertEquals(" aɪ", phoneme.getIconUrl());
        assertEquals(6, phoneme.getPosition());
        assertEquals(0, phoneme.getCount());
        // An unknown id gives an empty topic with id 0 and null fields, not null.
        assertEquals(0, database.getPhoneticById(99).getId());
        assertNull(database.getPhoneticById(99).getUrl());

        assertEquals(5, database.findPhoneticByWord("eɪ").getId());
        assertEquals("Nguyên âm đôi /eɪ/", database.findPhoneticByWord("eɪ").getTitle());
        // A symbol that matches no phoneme gives null, unlike getPhoneticById.
        assertNull(database.findPhoneticByWord("ʊ:"));

        assertEquals("VIDEO-PLACEHOLDER-d1", database.getNote("d1"));
        assertNull(database.getNote("d9"));
    }

    @Test
    public void wordsOfAPhonemeAndPagesOfTen() {
        ArrayList<LessonWord> words = database.getWordsByPid(5);
        assertEquals(2, words.size());
        assertEquals("Day", words.get(0).getWord());
        assertEquals(9, words.get(0).getId());
        assertEquals(10, words.get(1).getId());
        assertEquals("/neɪm/", words.get(1).getSentence());
        assertEquals("tên", words.get(1).getMeaning());
        assertEquals(0, database.getWordsByPid(99).size());

        // A page holds up to ten words starting at the given id, and only six are left from 1251
        // on.
        assertEquals(1251, database.getWordsFromId(1251).get(0).getId());
        assertEquals(6, database.getWordsFromId(1251).size());
        // The ten words just below id 15 come back in ascending order, starting at id 5.
        ArrayList<LessonWord> before = database.getWordsBeforeId(15);
        assertEquals(10, before.size());
        assertEquals(5, before.get(0).getId());
    }

    @Test
    public void favouritesFollowUpdateFavorite() {
        ArrayList<LessonTopic> favourites = new ArrayList<>();
        // No phoneme is marked at first. Setting count to 1 and calling updateFavorite makes
        // phoneme 12 the only favourite.
        database.loadFavorites(favourites);
        assertEquals(0, favourites.size());
        LessonTopic phoneme = database.getPhoneticById(12);
        phoneme.setCount(1);
        database.updateFavorite(phoneme);
        database.loadFavorites(favourites);
        assertEquals(1, favourites.size());
        assertEquals("Phụ âm khác /n/", favourites.get(0).getTitle());
        assertEquals("o", favourites.get(0).getUrl());
    }

    @Test
    public void aFailedCopyLeavesNoFileAndTheNextStartCopiesAgain() {
        Context app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("database.db");
        // The file is deleted so that the constructor has to copy the database again.
        file.delete();
        // An empty AssetManager makes the copy fail, which surfaces as an Error. The half-written
        // file must be gone afterwards so that the next constructor, given the real assets, copies
        // it again.
        Context noAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        assertThrows(Error.class, () -> new PronunciationDatabase(noAssets));
        assertFalse(file.exists());
        assertEquals("d", new PronunciationDatabase(app).getPhoneticById(5).getUrl());
    }
}
