package com.solnonia.minkspayaepslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personal details form's date conversions and checks. */
@RunWith(RobolectricTestRunner.class)
public class FormUtilsTest {

    @Test
    public void datesGoFromPickerToDisplayToIso() {
        String shown = FormUtils.convertSlashDateToDisplay("5/3/1990");
        assertEquals("05-03-1990", shown);
        assertEquals("1990-03-05", FormUtils.convertDisplayDateToIso(shown));
        // a date of birth the server sent back is already ISO
        assertEquals("1990-03-05", FormUtils.convertDisplayDateToIso("1990-03-05"));
    }

    @Test
    public void pinCodesMobilesAndEmails() {
        assertFalse(FormUtils.isInvalidPassword("560001"));
        assertTrue(FormUtils.isInvalidPassword("56000"));
        assertTrue(FormUtils.isInvalidPassword("060001"));
        assertFalse(FormUtils.isInvalidMobile("9876543210"));
        assertTrue(FormUtils.isInvalidMobile("98765"));
        assertFalse(FormUtils.isInvalidEmail("agent@shop.in"));
        assertTrue(FormUtils.isInvalidEmail("agent@"));
    }
}
