package com.lanbefen.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request encoding that every server call uses reads back with the same scheme. */
@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    @Test
    public void encryptedRequestDecryptsToTheSameJson() throws Exception {
        AesCipher cipher = new AesCipher();
        String request = "{\"MobileNo\":\"9876543210\",\"Amount\":\"100\"}";
        String encrypted = cipher.encrypt(request);
        assertNotEquals(request, encrypted);
        assertEquals(request, cipher.decrypt(encrypted));
    }
}
