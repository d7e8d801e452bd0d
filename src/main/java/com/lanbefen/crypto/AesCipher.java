/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, carrying the ciphertext as
 * Base64 text. Both methods build the same 16-byte key material from the static key string, so
 * text from encrypt comes back through decrypt. Key and IV never change, so equal input always
 * gives equal ciphertext. Each call gets a fresh Cipher, so instances share only the two static
 * strings.
 */
package com.lanbefen.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static String transformation = "AES/CBC/PKCS5Padding";
    private static String key = "YOUR_AES_KEY_HERE";

    public String decrypt(String value) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        String data = "";
        Cipher cipher;
        cipher = Cipher.getInstance(transformation);

        // The first 16 bytes of the key serve as both AES key and IV
        byte[] keyData = new byte[16];
        int secrateByteLen = key.getBytes("UTF-8").length;
        // Copies at most 16 bytes: a 20-byte key keeps its first 16, while a 10-byte key fills
        // bytes 0 to 9 and leaves bytes 10 to 15 as the array's initial zeros.
        System.arraycopy(key.getBytes("UTF-8"), 0, keyData, 0, secrateByteLen > keyData.length ? keyData.length : secrateByteLen);
        SecretKeySpec keySpec = new SecretKeySpec(keyData, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(keyData);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
        // Base64.DEFAULT decoding accepts the line breaks that encrypt's DEFAULT encoding inserts.
        byte[] decodeBase64 = Base64.decode(value, Base64.DEFAULT);
        // Throws IllegalBlockSizeException when the decoded length is not a multiple of 16, and
        // usually BadPaddingException when the text was made with other key bytes.
        byte[] decode = cipher.doFinal(decodeBase64);
        data = new String(decode, "UTF-8");
        return data;
    }

    public String encrypt(String value) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(transformation);
        byte[] keyData = new byte[16];
        int secrateByteLen = key.getBytes("UTF-8").length;
        System.arraycopy(key.getBytes("UTF-8"), 0, keyData, 0,
                secrateByteLen > keyData.length ? keyData.length : secrateByteLen);
        SecretKeySpec keySpec = new SecretKeySpec(keyData, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(keyData);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
        // PKCS5 always adds 1 to 16 bytes, so a 20-byte input becomes 32 bytes and a 16-byte input
        // also becomes 32.
        byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));
        // DEFAULT wraps lines at 76 characters and ends with a newline, so 32 bytes give 44 Base64
        // characters plus that newline.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }
}
