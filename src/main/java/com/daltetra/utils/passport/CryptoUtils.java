/*
 * Builds a privacy key by joining the program id, the member id, an embedded shared secret and a
 * timestamp in seconds into one labelled string. That string is hashed with SHA-512 and the digest
 * is Base64-encoded. genTimeStamp supplies the seconds value that callers pass in.
 */
package com.daltetra.utils.passport;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

import org.apache.commons.codec.binary.Base64;

public class CryptoUtils {

    private static final String API_KEY = "YOUR_SHARED_SECRET";

    private CryptoUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Example: programID 7, memberID 42 and timeStamp 1000 give
     * "ProgramID:7|MemberID:42|SharedSecret:<API_KEY>|TimeStamp:1000" before hashing. It returns
     * null if SHA-512 or UTF-8 is unavailable, because those exceptions are swallowed.
     */
    public static String generatePrivacyKey(int programID, int memberID, long timeStamp) {
        StringBuilder temp = new StringBuilder();
        temp.append("ProgramID:");
        temp.append(String.valueOf(programID));
        temp.append("|MemberID:");
        temp.append(String.valueOf(memberID));
        temp.append("|SharedSecret:");
        temp.append(API_KEY);
        temp.append("|TimeStamp:");
        temp.append(String.valueOf(timeStamp));

        String privacyKey = null;
        try {
            privacyKey = HMACSHA512(temp.toString());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException ignored) {
        }
        return privacyKey;
    }

    /**
     * Integer division drops the milliseconds: 1,234,567 ms gives 1,234 s.
     */
    public static long genTimeStamp() {
        return Calendar.getInstance().getTimeInMillis() / 1000;
    }

    private static String SHA1(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        sha1.update(text.getBytes("UTF-8"), 0, text.length());
        byte[] sha1hash = sha1.digest();
        return new String(Base64.encodeBase64(sha1hash));
    }

    /**
     * Computes a plain SHA-512 digest with no key. The 64-byte result becomes an 88-character
     * Base64 string.
     */
    public static String HMACSHA512(String data) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest sha512 = MessageDigest.getInstance("SHA-512");
        sha512.update(data.getBytes("UTF-8"), 0, data.length());
        byte[] sha512hash = sha512.digest();
        return new String(Base64.encodeBase64(sha512hash));
    }
}
