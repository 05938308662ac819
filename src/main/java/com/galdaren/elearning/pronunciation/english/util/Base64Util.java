/*
 * Converts strings to and from Base64 text with Android's DEFAULT flags and the platform default
 * charset, returning "" for null or blank input.
 */
package com.galdaren.elearning.pronunciation.english.util;

import android.util.Base64;

public class Base64Util {

    public static String decodeBase64(String base64String) {
        String content = "";
        try {
            if (base64String != null && base64String.trim().length() > 0) {
                // Any exception from decoding leaves the empty result in place.
                content = new String(Base64.decode(base64String.getBytes(), Base64.DEFAULT));
            }
        }catch (Exception e){}

        return content;
    }

    public static String encodeBase64(String content) {
        String base64String = "";
        if (content != null && content.trim().length() > 0) {
            // DEFAULT output contains line breaks, including a trailing newline.
            base64String = new String(Base64.encode(content.getBytes(), Base64.DEFAULT));
        }
        return base64String;
    }
}
