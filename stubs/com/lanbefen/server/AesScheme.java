package com.lanbefen.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in, part of the replacement server (see ReplacementServer): the server side of the app's
 * request encryption (com.lanbefen.crypto.AesCipher). AES/CBC/PKCS5Padding; the first 16 bytes of
 * the key's UTF-8 form (zero-padded when shorter) are both the AES key and the IV; the cipher text
 * travels as Base64. The app writes Base64 with line breaks, so decoding skips them.
 */
public class AesScheme {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final SecretKeySpec keySpec;
    private final IvParameterSpec iv;

    public AesScheme(String key) {
        byte[] keyData = new byte[16];
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, keyData, 0, Math.min(bytes.length, keyData.length));
        keySpec = new SecretKeySpec(keyData, "AES");
        iv = new IvParameterSpec(keyData);
    }

    public String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Throws when the text is not Base64 of a cipher text made with this key. */
    public String decrypt(String base64) throws Exception {
        // A '+' that reached the server unescaped was read as a space; Base64 has no spaces.
        byte[] data = Base64.getMimeDecoder().decode(base64.replace(' ', '+'));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }
}
