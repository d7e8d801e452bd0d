package com.selbetix.fingpay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A request body encoded by EncrptionMethodV2 reads back on the server side: the eskey header
 * unwraps with the server's private key, and the body decrypts with that session key.
 */
@RunWith(RobolectricTestRunner.class)
public class EncrptionMethodV2Test {

    private static final String SERVER_KEY = "stubs/com/selbetix/fingpay/fingpay-server-private-key.pem";

    @Test
    public void serverRecoversTheBody() throws Exception {
        String json = "{\"merchantId\":\"m1\",\"merchantPin\":\"81DC9BDB52D04DC20036DBD8313ED055\"}";

        byte[] sessionKey = EncrptionMethodV2.generateSessionKey();
        String body = EncrptionMethodV2.encryptUsingSessionKey(sessionKey, json.getBytes(StandardCharsets.UTF_8));
        String eskey = EncrptionMethodV2.encryptUsingPublicKey(sessionKey, RuntimeEnvironment.getApplication());
        assertNotEquals(json, body);

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, serverKey());
        byte[] unwrapped = rsa.doFinal(Base64.getDecoder().decode(eskey));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(unwrapped, "AES"));
        String decrypted = new String(aes.doFinal(Base64.getDecoder().decode(body)), StandardCharsets.UTF_8);

        assertEquals(json, decrypted);
    }

    private static PrivateKey serverKey() throws Exception {
        String pem = new String(Files.readAllBytes(Paths.get(SERVER_KEY)), StandardCharsets.US_ASCII);
        String base64 = pem.substring(pem.indexOf("-----BEGIN PRIVATE KEY-----"))
                .replace("-----BEGIN PRIVATE KEY-----", "")
                .replace("-----END PRIVATE KEY-----", "")
                .replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }
}
