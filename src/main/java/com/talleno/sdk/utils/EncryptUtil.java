/*
 * Hashes text with MD5 over its UTF-8 bytes.
 */
package com.talleno.sdk.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {

    /**
     * md5，32位小写十六进制
     */
    public static String md5ToChannel(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes BigInteger treat the digest as positive. %032x restores the leading
            // zeros BigInteger drops, so a digest starting with byte 0x0a still prints as "0a".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
