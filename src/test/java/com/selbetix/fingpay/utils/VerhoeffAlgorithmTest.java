package com.selbetix.fingpay.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Aadhaar numbers pass only with the right Verhoeff check digit. */
public class VerhoeffAlgorithmTest {

    @Test
    public void checkDigitDecides() {
        assertTrue(VerhoeffAlgorithm.validateVerhoeff("999941057058"));
        assertTrue(VerhoeffAlgorithm.validateVerhoeff("2363"));
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("999941057059"));
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("999941057085"));
    }

    @Test
    public void nonDigitsAndEmptyFail() {
        assertFalse(VerhoeffAlgorithm.validateVerhoeff(""));
        assertFalse(VerhoeffAlgorithm.validateVerhoeff(null));
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("9999 4105 7058"));
    }
}
