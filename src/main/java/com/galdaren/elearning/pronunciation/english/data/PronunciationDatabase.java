/*
 * Gives the lessons read access to a SQLite file that ships in the app assets and is copied into
 * the app's database directory on first run. The constructor sets the shared path and calls
 * prepareDatabase, which copies the asset when no file is present; onUpgrade deletes the file when
 * the version rises. Each query method calls openDatabase, runs its query, builds LessonTopic or
 * LessonWord objects from the rows, then closes both cursor and connection, so the database field
 * holds an open connection only for the span of one call. Several text columns are stored padded,
 * reversed and Base64 encoded and are unwrapped here before use.
 */
package com.galdaren.elearning.pronunciation.english.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galdaren.elearning.pronunciation.english.audio.AdUtils;
import com.galdaren.elearning.pronunciation.english.model.LessonTopic;
import com.galdaren.elearning.pronunciation.english.model.LessonWord;
import com.galdaren.elearning.pronunciation.english.util.Base64Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PronunciationDatabase extends SQLiteOpenHelper {

    private final Context context;
    /**
     * Set by every constructor call to the parent of the database file path plus a trailing slash;
     * being static, deleteDatabaseFile and all instances see the value written by the most recent
     * construction.
     */
    public static String databasePath;
    public static String categoryTableName = "category";
    public static String countryTableName = "country";
    private static String databaseName = "database.db";
    /**
     * Replaced by each openDatabase call and closed at the end of each query method; this is not
     * the connection SQLiteOpenHelper manages.
     */
    private SQLiteDatabase database;

    public PronunciationDatabase(Context context) {
        super(context, databaseName, null, 1);
        this.context = context;
        // The path must be set before prepareDatabase runs, because databaseExists and the copy
        // build the file name from it.
        databasePath = context.getDatabasePath(databaseName).getParent() + "/";
        try {
            prepareDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only that a file exists at databasePath plus databaseName, not what it contains.
     */
    private boolean databaseExists() {
        boolean exist = false;
        try {
            String myPath = databasePath + databaseName;
            File dbFile = new File(myPath);
            exist = dbFile.exists();
        } catch (SQLiteException e) {
        }
        return exist;
    }

    /**
     * Streams the asset of the same name into the database file 1024 bytes at a time, overwriting
     * any file already there.
     */
    private void copyDatabaseFromAssets() throws IOException {
        String myPath = databasePath + databaseName;
        try (OutputStream myOutput = new FileOutputStream(myPath);
             InputStream myInput = context.getAssets().open(databaseName)) {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the asset, which ends the loop; a zero-byte read would
            // end it too.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } catch (IOException e) {
            // A failed copy leaves no file behind, so the next start copies again.
            new File(myPath).delete();
            throw e;
        }
    }

    /**
     * Takes the first pho row whose sb equals the word with a leading space and returns null when
     * none matches; the title joins the label AdUtils gives for the row's Cat with the word
     * between slashes, so word "ab" gives "<label> /ab/".
     */
    public LessonTopic findPhoneticByWord(String word) {
        LessonTopic phonetic = null;
        this.openDatabase();
        String query = "SELECT ID,Cat from pho where sb = ?";
        Cursor c = database.rawQuery(query, new String[]{" " + word});
        if (c.moveToFirst()) {
            phonetic = new LessonTopic();
            phonetic.setId(c.getInt(0));
            phonetic.setTitle(AdUtils.getPhonemeLabel(context, c.getString(1)) +" /" + word + "/");
        }
        c.close();
        database.close();
        return phonetic;
    }

    /**
     * Builds one LessonWord per android_tem row whose pid equals id; an empty list means no row
     * matched.
     */
    public ArrayList<LessonWord> getWordsByPid(int id){
        ArrayList<LessonWord> arrayList = new ArrayList<LessonWord>();
        this.openDatabase();
        String query = "SELECT w,sb,m,ID FROM android_tem where pid = " + id;
        Cursor c = database.rawQuery(query, null);

        if (c.moveToFirst()) {
            do {
                LessonWord lessonWord = new LessonWord();
                lessonWord.setId(c.getInt(3));
                // Stored text is padded and encoded: strip the padding, decode, then reverse
                String word = new StringBuilder(Base64Util.decodeBase64(c.getString(0).substring(9, c.getString(0).length() - 10))).reverse().toString();
                // Only the first character is upper-cased, so the decoded word must be non-empty
                // or charAt(0) throws; w loses 9 leading and 10 trailing characters, so a
                // 30-character value keeps the 11 at indexes 9 through 19.
                lessonWord.setWord(new StringBuilder().append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).toString());
                // Each column has its own padding widths: 7 and 8 characters for sb, 5 and 6 for
                // m, so those values must be at least 15 and 11 characters long.
                lessonWord.setSentence(new StringBuilder(Base64Util.decodeBase64(c.getString(1).substring(7, c.getString(1).length() - 8))).reverse().toString());
                lessonWord.setMeaning(new StringBuilder(Base64Util.decodeBase64(c.getString(2).substring(5, c.getString(2).length() - 6))).reverse().toString());
                arrayList.add(lessonWord);
            } while (c.moveToNext());
        }
        c.close();
        database.close();

        return  arrayList;
    }

    /**
     * Lists every pho row whose Cat equals url; titles prefixes each row's trimmed sb set between
     * slashes, and the same trimmed sb becomes the audio url.
     */
    public ArrayList<LessonTopic> getPhoneticsByCategory(String titles, String url) {
        ArrayList<LessonTopic> ribbons = new ArrayList<>();
        openDatabase();
        String query = "SELECT ID,IT,sb FROM pho" + " where Cat = ?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(url)});
        LessonTopic ribbon;

        if (cursor.moveToFirst()) {
            do {
                ribbon = new LessonTopic();
                ribbon.setId(cursor.getInt(0));
                // IT is unwrapped in the opposite order to the android_tem columns: reversed
                // first, then 7 characters cut from each end, then decoded.
                String decodeThumbnailStr = new StringBuilder(cursor.getString(1)).reverse().toString();
                ribbon.setTitle(titles +
                        " /" + cursor.getString(2).trim() + "/");
                ribbon.setThumbnail(Base64Util.decodeBase64(decodeThumbnailStr.substring(7, decodeThumbnailStr.length() - 7)));
                ribbon.setAudioUrl(cursor.getString(2).trim());
                ribbons.add(ribbon);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        return ribbons;
    }

    /**
     * Copies the asset only when no file exists yet, so a file already on disk from an earlier run
     * is kept as is.
     */
    public void prepareDatabase() throws IOException {

        boolean dbExist = databaseExists();

        if (dbExist) {
            Log.v("DB Exists", "db exists");
        }
        boolean dbExist1 = databaseExists();
        if (!dbExist1) {
            // Opening through the helper first makes it create the database directory and file, so
            // the FileOutputStream in copyDatabaseFromAssets has a place to write; close then
            // releases the helper's connection before the file is overwritten.
            this.getReadableDatabase();
            try {
                this.close();
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // A copy failure becomes an Error, which the constructor's IOException catch does
                // not intercept, so it propagates out of construction.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Deletes the whole file rather than migrating it; the next construction finds no file and
     * copies the asset again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
            deleteDatabaseFile();
        }
    }

    public void deleteDatabaseFile() {

        String fullPathFromContext;
        fullPathFromContext = PronunciationDatabase.databasePath + PronunciationDatabase.databaseName;

        File database = new File(fullPathFromContext);

        if (database.exists()) {

            database.delete();
            System.out.println("delete database file.");
        }
    }

    /**
     * Left empty because the schema and data come from the copied asset, not from statements run
     * here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Writes the topic's count into Fav on the pho row with the same ID; loadFavorites lists only
     * rows whose Fav is 1, so a count of 1 puts the row on that list and any other value leaves it
     * off.
     */
    public void updateFavorite(LessonTopic ribbon) {
        ContentValues cv = new ContentValues();
        cv.put("Fav", ribbon.getCount());
        this.openDatabase();
        database.update("pho", cv, "ID = ?", new String[]{ribbon.getId() + ""});
        database.close();
    }

    public void loadFavorites(ArrayList<LessonTopic> favorites) {
        this.openDatabase();
        Cursor cursor = database.rawQuery("SELECT IT,sb,Cat,ID FROM pho where Fav = 1", null);
        LessonTopic lessonTopic;
        // The caller's list is emptied and refilled in place, so anything holding the same list
        // object sees the new contents.
        favorites.clear();
        if (cursor.moveToFirst()) {

            do {
                lessonTopic = new LessonTopic();
                String url = new StringBuilder(cursor.getString(0)).reverse().toString();
                lessonTopic.setThumbnail(Base64Util.decodeBase64(url.substring(7, url.length() - 7)));
                lessonTopic.setAudioUrl(cursor.getString(1).trim());
                lessonTopic.setUrl(cursor.getString(2));
                lessonTopic.setId(cursor.getInt(3));
                lessonTopic.setTitle(AdUtils.getPhonemeLabel(context, cursor.getString(2)) +
                        " /" + cursor.getString(1).trim() + "/");
                favorites.add(lessonTopic);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
    }

    /**
     * Returns the text after the first '#' of the first v row whose n starts with url; for n
     * "abc#def#ghi" that is "def", and null when no row matches or the value has no '#'.
     */
    public String getNote(String url){
        String note =null;
        this.openDatabase();
        String query = "SELECT n from v where n like ?";
        Cursor cursor = database.rawQuery(query, new String[]{url + "%"});

        if (cursor.moveToFirst()) {
            do {
                String notes = cursor.getString(0) ;
                String parts[] = notes.split("#");
                if (parts.length > 1){
                    note = parts[1];
                }
                // The break stops after the first row, so the loop body runs at most once.
                break;
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        return note;
    }

    /**
     * Returns up to 10 android_tem rows whose ID is at least id, so id 25 asks for rows from ID 25
     * on; values are unwrapped the same way as in getWordsByPid.
     */
    public ArrayList<LessonWord> getWordsFromId(int id) {
        this.openDatabase();
        String query = "SELECT w,sb,m,ID FROM android_tem where ID >= " +id+" limit 10";
        Cursor cursor = database.rawQuery(query, null);
        ArrayList<LessonWord> favorites = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                LessonWord lessonWord = new LessonWord();
                lessonWord.setId(cursor.getInt(3));
                String word = new StringBuilder(Base64Util.decodeBase64(cursor.getString(0).substring(9, cursor.getString(0).length() - 10))).reverse().toString();
                lessonWord.setWord(new StringBuilder().append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).toString());
                lessonWord.setSentence(new StringBuilder(Base64Util.decodeBase64(cursor.getString(1).substring(7, cursor.getString(1).length() - 8))).reverse().toString());
                lessonWord.setMeaning(new StringBuilder(Base64Util.decodeBase64(cursor.getString(2).substring(5, cursor.getString(2).length() - 6))).reverse().toString());
                favorites.add(lessonWord);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        return  favorites;
    }
    public ArrayList<LessonWord> getWordsBeforeId(int id) {
        this.openDatabase();
        // The lower bound is id minus 10, so id 25 asks for up to 10 rows from ID 15 on.
        String query = "SELECT w,sb,m,ID FROM android_tem where ID >= " +(id-10)+" limit 10";
        Cursor cursor = database.rawQuery(query, null);
        ArrayList<LessonWord> favorites = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                LessonWord lessonWord = new LessonWord();
                lessonWord.setId(cursor.getInt(3));
                String word = new StringBuilder(Base64Util.decodeBase64(cursor.getString(0).substring(9, cursor.getString(0).length() - 10))).reverse().toString();
                lessonWord.setWord(new StringBuilder().append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).toString());
                lessonWord.setSentence(new StringBuilder(Base64Util.decodeBase64(cursor.getString(1).substring(7, cursor.getString(1).length() - 8))).reverse().toString());
                lessonWord.setMeaning(new StringBuilder(Base64Util.decodeBase64(cursor.getString(2).substring(5, cursor.getString(2).length() - 6))).reverse().toString());
                favorites.add(lessonWord);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();

        return  favorites;
    }

    /**
     * Opens the file directly by path rather than through the helper, replacing the reference in
     * database; each caller must call this before using database and close it afterward.
     */
    public void openDatabase() {
        this.database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    /**
     * Fills a LessonTopic for the pho row with this ID; when no row matches, the object is
     * returned with none of the row fields set.
     */
    public LessonTopic getPhoneticById(int id) {
        this.openDatabase();
        // The self left join brings in the row named by similar: its sb becomes the icon url and
        // its ID the position, while a row without such a match still loads.
        String query = "SELECT a.IT,a.sb,a.Cat,a.Fav,b.sb,a.IC,b.ID FROM pho a left join pho b on a.similar = b.ID where a.ID = " + id;
        Cursor c = database.rawQuery(query, null);
        LessonTopic phonetic = new LessonTopic();

        if (c.moveToFirst()) {
            phonetic.setId(id);
            String detail = new StringBuilder(c.getString(0)).reverse().toString();
            phonetic.setThumbnail(Base64Util.decodeBase64(detail.substring(7, detail.length() - 7)));
            phonetic.setAudioUrl(c.getString(1).trim());
            phonetic.setUrl(c.getString(2));
            phonetic.setCount(c.getInt(3));
            phonetic.setIconUrl(c.getString(4));
            phonetic.setLabel(c.getString(5));
            phonetic.setPosition(c.getInt(6));
        }
        // Unlike getNote, this matches url anywhere inside n and stores the whole first matching
        // value, '#' parts included, as the subtitle.
        String query2 = "SELECT n FROM v where n LIKE ?";
        Cursor c2 = database.rawQuery(query2, new String[]{"%" + phonetic.getUrl() + "%"});
        if (c2.moveToFirst()){
            String notes = c2.getString(0);
            phonetic.setSubtitle(notes);
        }
        c2.close();
        c.close();
        database.close();

        return phonetic;
    }
}
