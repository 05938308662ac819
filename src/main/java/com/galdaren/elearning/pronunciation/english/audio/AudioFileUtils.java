/*
 * Keeps each word's two pronunciation recordings, one with the suffix ku and one with su, as mp3
 * files in the app's external Downloads directory, and downloads, deletes, checks and locates
 * them. Every method rebuilds the file name from the word in the same way, so the recipe must stay
 * identical in all of them or files saved by one will not be found by another. downloadAudio
 * fetches both files in turn and lets any IOException escape; DownloadTask catches it and calls
 * deleteAudio to remove whatever part of the pair was written.
 */
package com.galdaren.elearning.pronunciation.english.audio;

import android.app.Activity;
import android.os.Environment;

import com.galdaren.elearning.pronunciation.english.util.Base64Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class AudioFileUtils {
    // File names are derived from the encoded word; "june" uses a fixed name instead.
    public static void downloadAudio(Activity activity, String content) throws IOException {
        // The name starts from the lower-cased word wrapped in uks and usx and passed to
        // Base64Util.encodeBase64.
        String hashString = (Base64Util.encodeBase64("uks" + content.toLowerCase(Locale.ENGLISH) + "usx"));
        // Reverses, lower-cases and strips every +, =, 9 and 0; for instance an encoded Ab9+Q=
        // becomes =Q+9bA, then =q+9ba, and finally qba.
        hashString = new StringBuilder(hashString).reverse().toString().toLowerCase(Locale.ENGLISH).replace("+", "").replace("=", "").replace("9", "").replace("0", "");
        // Only the name is overridden here; this check trims, so " June " also gets the fixed
        // name, while the encoding above used the untrimmed word.
        if (content.toLowerCase(Locale.ENGLISH).trim().equals("june")) {
            hashString = "g3c1bszuvnsztwd";
        }
        // Appending ku or su and then .mp3 gives the two file names, so qba gives qbaku.mp3 and
        // qbasu.mp3.
        final String nameKu = hashString.concat("ku").concat(".mp3").trim();
        final String nameSu = hashString.concat("su").concat(".mp3").trim();
        // The ku file is fetched first; if it throws, the su download is never attempted.
        downloadFile(activity, nameKu);
        downloadFile(activity, nameSu);
    }

    /**
     * Returns at once; the download runs on a background thread and listener gets the result on
     * the UI thread. Only content and listener reach the task.
     */
    public static void downloadWithProgress(Activity activity, String content, boolean usKiss, OnDownloadListener listener) {
        new DownloadTask(activity, content, listener).execute();
    }

    /**
     * Delete results are ignored, so a missing file is not an error; this is the cleanup
     * DownloadTask runs after a failed download.
     */
    public static void deleteAudio(Activity activity, String content) {
        String hashString = (Base64Util.encodeBase64("uks" + content.toLowerCase(Locale.ENGLISH) + "usx"));
        hashString = new StringBuilder(hashString).reverse().toString().toLowerCase(Locale.ENGLISH).replace("+", "").replace("=", "").replace("9", "").replace("0", "");
        if (content.toLowerCase(Locale.ENGLISH).trim().equals("june")) {
            hashString = "g3c1bszuvnsztwd";
        }
        final String nameKu = hashString.concat("ku").concat(".mp3").trim();
        final String nameSu = hashString.concat("su").concat(".mp3").trim();
        File directory = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        new File(directory, nameKu).delete();
        new File(directory, nameSu).delete();
    }

    /**
     * Fetches one file by appending name to the base address and writes it under the same name,
     * overwriting any earlier copy because FileOutputStream truncates. Connection and read
     * failures surface as IOException.
     */
    public static void downloadFile(Activity activity, String name) throws IOException {
        // The server's address is a setting: the system property audio.server.url, whose default
        // is the file host the recordings are published on.
        String link = System.getProperty("audio.server.url", "https://raw.githubusercontent.com/sample-user/voa_learning_english/master/") + name;
        URL url = new URL(link);
        URLConnection connection = url.openConnection();

        // Allows 10 s to connect and 50 s of waiting on any single read.
        int timeoutMillis = 10 * 1000;
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(5 * timeoutMillis);
        connection.connect();
        // Both streams are closed by try-with-resources even when a read or write throws; a file
        // half written before the failure stays on disk until deleted.
        try (InputStream input = new BufferedInputStream(connection.getInputStream())) {
            File directory = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            File file = new File(directory, name);
            if (!file.exists()) {
                file.createNewFile();
            }

            try (FileOutputStream output = new FileOutputStream(file)) {
                // Copies in 1 KB chunks; read returns -1 only at end of stream, and each pass
                // writes count bytes, which may be fewer than 1024.
                byte[] data = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                output.flush();
            }
        }
    }

    //check file
    public static boolean isDownloaded(Activity activity, String content) {
        // Reports true only when both the ku and the su file exist; a word with just one of them
        // counts as not downloaded.
        String hashString = (Base64Util.encodeBase64("uks" + content.toLowerCase(Locale.ENGLISH) + "usx"));
        hashString = new StringBuilder(hashString).reverse().toString().toLowerCase(Locale.ENGLISH).replace("+", "").replace("=", "").replace("9", "").replace("0", "");
        if (content.toLowerCase(Locale.ENGLISH).trim().equals("june")) {
            hashString = "g3c1bszuvnsztwd";
        }
        final String nameKu = hashString.concat("ku").concat(".mp3").trim();
        final String nameSu = hashString.concat("su").concat(".mp3").trim();
        File directory = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File fileKu = new File(directory, nameKu);
        File fileSu = new File(directory, nameSu);
        return fileKu.exists() && fileSu.exists();
    }

    /**
     * Checks only the su file, which play uses to choose between playing and downloading.
     */
    public static boolean isSuFileAvailable(Activity activity, String content) {
        String hashString = (Base64Util.encodeBase64("uks" + content.toLowerCase(Locale.ENGLISH) + "usx"));
        hashString = new StringBuilder(hashString).reverse().toString().toLowerCase(Locale.ENGLISH).replace("+", "").replace("=", "").replace("9", "").replace("0", "");
        if (content.toLowerCase(Locale.ENGLISH).trim().equals("june")) {
            hashString = "g3c1bszuvnsztwd";
        }
        final String nameSu = hashString.concat("su").concat(".mp3").trim();
        File directory = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File fileSu = new File(directory, nameSu);
        return fileSu.exists();
    }

    /**
     * Same name recipe as the others, checking only the ku file.
     */
    public static boolean isKuFileAvailable(Activity activity, String content) {
        String hashString = (Base64Util.encodeBase64("uks" + content.toLowerCase(Locale.ENGLISH) + "usx"));
        hashString = new StringBuilder(hashString).reverse().toString().toLowerCase(Locale.ENGLISH).replace("+", "").replace("=", "").replace("9", "").replace("0", "");
        if (content.toLowerCase(Locale.ENGLISH).trim().equals("june")) {
            hashString = "g3c1bszuvnsztwd";
        }
        final String nameKu = hashString.concat("ku").concat(".mp3").trim();
        File directory = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File fileKu = new File(directory, nameKu);
        return fileKu.exists();
    }

    /**
     * Returns the absolute path whether or not the file exists, so availability is checked
     * separately before playing.
     */
    public static String getKuPath(Activity activity, String content) {
        String hashString = (Base64Util.encodeBase64("uks" + content.toLowerCase(Locale.ENGLISH) + "usx"));
        hashString = new StringBuilder(hashString).reverse().toString().toLowerCase(Locale.ENGLISH).replace("+", "").replace("=", "").replace("9", "").replace("0", "");
        if (content.toLowerCase(Locale.ENGLISH).trim().equals("june")) {
            hashString = "g3c1bszuvnsztwd";
        }
        final String nameKu = hashString.concat("ku").concat(".mp3").trim();
        File directory = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File fileKu = new File(directory, nameKu);
        return fileKu.getAbsolutePath();
    }

    /**
     * Like getKuPath but for the su file; the path is built even when nothing is stored there.
     */
    public static String getSuPath(Activity activity, String content) {
        String hashString = (Base64Util.encodeBase64("uks" + content.toLowerCase(Locale.ENGLISH) + "usx"));
        hashString = new StringBuilder(hashString).reverse().toString().toLowerCase(Locale.ENGLISH).replace("+", "").replace("=", "").replace("9", "").replace("0", "");
        if (content.toLowerCase(Locale.ENGLISH).trim().equals("june")) {
            hashString = "g3c1bszuvnsztwd";
        }
        final String nameSu = hashString.concat("su").concat(".mp3").trim();
        File directory = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File fileSu = new File(directory, nameSu);
        return fileSu.getAbsolutePath();
    }

}
