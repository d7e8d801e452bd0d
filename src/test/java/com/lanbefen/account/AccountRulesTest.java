package com.lanbefen.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.changePassword.ChangePasswordPresenterImpl;
import com.lanbefen.changePassword.ChangePinView;
import com.lanbefen.currentLocationService.GetCurrentLocationService;
import com.lanbefen.location.LocationData;
import com.lanbefen.userContent.AppState;
import com.lanbefen.model.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** Rules held by the classes written for the account screens (issue 3, part A2). */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /** Records which outcome the presenter chose for the given field values. */
    static class Form implements ChangePinView {
        final String oldPin, newPin, confirmPin;
        String outcome = "none";

        Form(String oldPin, String newPin, String confirmPin) {
            this.oldPin = oldPin;
            this.newPin = newPin;
            this.confirmPin = confirmPin;
        }

        public String getOldPin() { return oldPin; }
        public String getNewPin() { return newPin; }
        public String getConfirmPin() { return confirmPin; }
        public String getMobileNumber() { return null; }
        public void showOldPinRequired() { outcome = "old"; }
        public void showNewPinRequired() { outcome = "new"; }
        public void showPasswordFormatError() { outcome = "pattern"; }
        public void showConfirmPinRequired() { outcome = "confirm"; }
        public void onValidationPassed() { outcome = "ok"; }
        public void showLoader() { }
        public void hideLoader() { }
        public void showMessage(String message) { outcome = "message: " + message; }
        public void onChangeSuccess(String message) { }
        public void onChangeCompleted() { }
    }

    private static String check(boolean pin, String oldPin, String newPin, String confirmPin) {
        Form form = new Form(oldPin, newPin, confirmPin);
        new ChangePasswordPresenterImpl(form, pin).validateAndSubmit();
        return form.outcome;
    }

    @Test
    public void passwordChangeStopsAtTheFirstFailingField() {
        assertEquals("old", check(false, " ", "", ""));
        assertEquals("new", check(false, "old1", "", ""));
        assertEquals("pattern", check(false, "old1", "abcdefgh", ""));
        assertEquals("pattern", check(false, "old1", "abc123", ""));
        assertEquals("confirm", check(false, "old1", "abcd1234", ""));
        assertEquals("message: New and confirm password should be same", check(false, "old1", "abcd1234", "abcd1235"));
        assertEquals("ok", check(false, "old1", "abcd1234", "abcd1234"));
    }

    @Test
    public void pinChangeSkipsThePasswordPattern() {
        assertEquals("ok", check(true, "1234", "5678", "5678"));
        assertEquals("message: New and confirm password should be same", check(true, "1234", "5678", "5679"));
    }

    @Test
    public void downlineSortsPutTheHighestAmountFirst() {
        ArrayList<Member> members = new Gson().fromJson(
                "[{\"Name\":\"A\",\"OSAmount\":5,\"DmrBalance\":1,\"RchBalance\":30},"
                        + "{\"Name\":\"B\",\"OSAmount\":50,\"RchBalance\":3},"
                        + "{\"Name\":\"C\",\"OSAmount\":0.5,\"DmrBalance\":9,\"RchBalance\":300}]",
                new TypeToken<ArrayList<Member>>() {}.getType());
        Collections.sort(members, Member.OUTSTANDING_COMPARATOR);
        assertEquals("B A C", names(members));
        Collections.sort(members, Member.DMT_BALANCE_COMPARATOR);
        assertEquals("C A B", names(members));
        Collections.sort(members, Member.RCH_BALANCE_COMPARATOR);
        assertEquals("C A B", names(members));
    }

    private static String names(ArrayList<Member> members) {
        StringBuilder names = new StringBuilder();
        for (Member member : members) {
            names.append(names.length() == 0 ? "" : " ").append(member.getName());
        }
        return names.toString();
    }

    @Test
    public void currentLocationComesFromTheLastFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(19.07);
        fix.setLongitude(72.87);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        final LocationData[] received = new LocationData[1];
        new GetCurrentLocationService(app, new com.lanbefen.currentLocationService.LocationCallback() {
            public void onLocationReceived(LocationData locationData) { received[0] = locationData; }
            public void showProgress() { }
        }).requestLocation();
        assertEquals(19.07, received[0].getLatitude(), 1e-9);
        assertEquals(72.87, received[0].getLongitude(), 1e-9);
        assertEquals(received[0], AppState.session);
    }
}
