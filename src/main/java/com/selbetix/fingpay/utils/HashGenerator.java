package com.selbetix.fingpay.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 of a request body, sent Base64-encoded as the "hash" header.
 */
public class HashGenerator {

    public byte[] generateSha256Hash(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }
}
