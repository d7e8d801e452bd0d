/*
 * Delivers push messages to MyFireBaseMessagingService by hand, the way FCM hands them over, and
 * checks the three effects: a posted system notification plus a stored inbox entry for
 * notification messages, and updated ticker and balances for data messages. It then opens the
 * drawer's notification inbox, which lists the stored entry from NotificationDatabase and clears
 * it. The steps are ordered: the message counts, the stored row and the inbox contents below each
 * depend on the deliveries made before them.
 */
package com.lanbefen.firebase;

import static com.lanbefen.JobTestSupport.dialogText;
import static com.lanbefen.JobTestSupport.loginToHome;
import static com.lanbefen.JobTestSupport.opened;
import static com.lanbefen.JobTestSupport.visibleTexts;
import static com.lanbefen.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.lanbefen.JobTestSupport;
import com.lanbefen.MainActivity;
import com.lanbefen.database.NotificationDatabase;
import com.lanbefen.fcmNotificationHistory.NotificationHistory;
import com.lanbefen.userContent.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import in.brironia.R;

/**
 * Push messages delivered to MyFireBaseMessagingService (the served
 * firebase-messaging) as FCM delivers them, and the notification inbox in the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /**
     * Starts the replacement server before each test, ahead of the login the test performs.
     */
    @Before
    public void startServer() {
        JobTestSupport.server();
    }

    /**
     * Hands the service the intent FCM delivers for one message (what onStartCommand takes from
     * the library's own queue and runs on its executor).
     */
    private static void deliver(MyFireBaseMessagingService service, String id, String... extras) {
        // The intent mimics FCM's receive broadcast, with a sender and a message id.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("from", "1000");
        intent.putExtra("google.message_id", id);
        // Extras come in key-value pairs: even indexes are keys, odd ones their values, so an odd
        // count would throw.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // handleIntent runs the service's message handling on the test thread, skipping the
        // library's queue and executor.
        service.handleIntent(intent);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPushIsPostedStoredAndShownAndTheInboxListsAndClearsIt() {
        MainActivity home = loginToHome("9000000104", "retail104");
        MyFireBaseMessagingService service = Robolectric.setupService(MyFireBaseMessagingService.class);
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);

        // A notification message: posted on the app's channel and stored for the inbox.
        deliver(service, "m1", "gcm.n.e", "1", "gcm.n.body", "Your KYC has been approved.");
        // Polled, because the notification is posted through the app's own code rather than
        // directly by the delivery.
        waitFor(() -> shadowOf(manager).size() == 1);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("M_CH_ID", posted.getChannelId());
        assertEquals("Your KYC has been approved.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A new database helper reads what the service stored, so this checks the stored data, not
        // anything the screen holds.
        List<?> stored = new NotificationDatabase(home).getNotifications();
        assertEquals(1, stored.size());

        // A data message: the ticker and the balances change; a non-numeric balance changes only the ticker.
        deliver(service, "m2", "balance", "1400.5", "dmrBalance", "650", "ScrollNotification", "Diwali offer: 2% extra");
        // The balance text shows two decimals, so 1400.5 reads as 1400.50.
        waitFor(() -> text(home, R.id.txtNotification).equals("Diwali offer: 2% extra"));
        waitFor(() -> text(home, R.id.txtAccountBalance).equals("RCH : \u20B9 1400.50"));
        assertEquals("DMR : \u20B9 650.00", text(home, R.id.txtDMRBalance));
        assertEquals(1400.5, AppState.rchBalance, 0.001);
        deliver(service, "m3", "balance", "abc", "dmrBalance", "10", "ScrollNotification", "Offer ends today");
        waitFor(() -> text(home, R.id.txtNotification).equals("Offer ends today"));
        // "abc" cannot be parsed, so the RCH balance stays at its previous value while the ticker
        // still changes.
        assertEquals("RCH : \u20B9 1400.50", text(home, R.id.txtAccountBalance));
        // The two data messages posted no notification, so only the first remains.
        assertEquals(1, shadowOf(manager).size());

        // The drawer's notification inbox lists the stored message and clears it.
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_notification_inbox, 0);
        NotificationHistory inbox = opened(home);
        RecyclerView rows = inbox.findViewById(R.id.listView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(visibleTexts(rows).contains("Your KYC has been approved."));
        // Clearing empties the stored history and hides the button.
        inbox.findViewById(R.id.btnClearHistory).performClick();
        assertEquals("Notification history deleted successfully.", dialogText());
        assertEquals(View.GONE, inbox.findViewById(R.id.btnClearHistory).getVisibility());
        assertEquals(0, new NotificationDatabase(home).getNotifications().size());

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_notification_inbox, 0);
        // Reopening the inbox with nothing stored shows a "No data found" dialog instead of rows.
        opened(home);
        assertEquals("No data found", dialogText());
    }
}
