/*
 * End-to-end Robolectric tests of the money jobs against the ReplacementServer returned by
 * JobTestSupport.server(). Each test logs in as a seeded user and drives the real screens by
 * typing into fields, selecting spinner and autocomplete entries and clicking buttons. It then
 * asserts field errors, message dialog texts, and the balances and records held in the server's
 * ServerState. setUp also grants location permission and sets a last GPS fix, and balanceTransfer
 * expects that fix inside the recorded transfer. The main looper is paused, so posted work runs
 * only when the looper is advanced; the tests step it through waitFor or idleFor between actions.
 * Several assertions lean on the seeded data: three transfers already stored and fixed starting
 * balances for users 101 to 105.
 */
package com.lanbefen.balanceTransfer;

import static com.lanbefen.JobTestSupport.message;
import static com.lanbefen.JobTestSupport.messageText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.JobTestSupport;
import com.lanbefen.MainActivity;
import com.lanbefen.server.ReplacementServer;
import com.lanbefen.server.ServerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import in.brironia.R;

/** The jobs (money: transfer, reverse, requests, add user, downline, bank accounts), from the login on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TransferJobsTest {

    /**
     * Set in setUp and read after UI actions to check users, transfers, cash collections and
     * requests in the server's state.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = JobTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and the secure location mode is set to high
        // accuracy, so a location read is permitted and location reports as switched on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // The device's last GPS fix, which LocationTracker sends as the transfer's Location.
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        // These exact coordinates are what balanceTransfer later looks for, digit for digit, in
        // the recorded transfer's location text.
        fix.setLatitude(18.5204);
        fix.setLongitude(73.8567);
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    private static ServerState.User user(ReplacementServer server, int id) {
        return server.state().user(id);
    }

    /** Waits for a message dialog containing text, then taps its button (btn_dialog). */
    private static void answer(String text) {
        // The wait matches text contained in the dialog, not equal to it, so callers can give the
        // start or the whole of a longer message. The waitFor with an always-true condition after
        // the tap follows the pattern the tests use after a tap or selection, before the next step
        // reads the screen.
        JobTestSupport.waitFor(() -> messageText().contains(text));
        message().findViewById(R.id.btn_dialog).performClick();
        JobTestSupport.waitFor(() -> true);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static CharSequence error(View root, int id) {
        // getError returns null when no error is set. The callers wrap it in String.valueOf, so a
        // missing error fails as a mismatch against "null" rather than as a NullPointerException.
        return ((TextView) root.findViewById(id)).getError();
    }

    /** Picks the suggestion whose text contains label from an autocomplete field, as a tap in its drop-down does. */
    private static void pick(AutoCompleteTextView field, String label) {
        // The field's suggestions must already be loaded; the tests wait for a non-null adapter
        // before calling this.
        ListAdapter adapter = field.getAdapter();
        assertNotNull("no suggestions", adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            // The first item whose toString contains the label is taken, so the label must single
            // out one entry.
            if (adapter.getItem(i).toString().contains(label)) {
                // The field's text is set before the listener runs, as a drop-down completion
                // does, so a listener that reads the field sees the chosen entry.
                field.setText(adapter.getItem(i).toString());
                // onItemClick needs an AdapterView as its parent argument, so a new ListView over
                // the same adapter serves as the drop-down. The row view is null and the id equals
                // the position, so a listener that reads the item from the parent's adapter at i
                // gets the matched entry.
                ListView list = new ListView(field.getContext());
                list.setAdapter(adapter);
                AdapterView.OnItemClickListener listener = field.getOnItemClickListener();
                listener.onItemClick(list, null, i, i);
                return;
            }
        }
        // Reached only when no item matches; the failure message names the missing label.
        throw new AssertionError("no suggestion " + label);
    }

    /** Selects the home tab at index; returns the home. */
    private static MainActivity tab(MainActivity home, int index) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(index).select();
        // The always-true waitFor after the selection lets the tab's content appear before callers
        // look up its views.
        JobTestSupport.waitFor(() -> true);
        return home;
    }

    /**
     * Distributor 103 transfers Rs 500 of Recharge balance to member 104 from the
     * "Balance Tx." tab, with Rs 300 cash collected; the form's checks first, in its order.
     */
    @Test
    public void balanceTransfer() {
        MainActivity home = JobTestSupport.loginToHome("9000000103", "dist103");
        tab(home, 0);
        // The form's views live in the tab's content. Both the member field and its suggestions
        // adapter must exist before any click, or pick would fail on a null adapter.
        JobTestSupport.waitFor(() -> home.findViewById(R.id.editMemberId) != null
                && ((AutoCompleteTextView) home.findViewById(R.id.editMemberId)).getAdapter() != null);
        // The loop climbs parents from the transfer button until it reaches a view whose subtree
        // holds spType. Every later lookup through root then stays within this form rather than
        // searching the whole home.
        View form = (View) home.findViewById(R.id.btnTransfer).getParent();
        while (form.findViewById(R.id.spType) == null) {
            form = (View) form.getParent();
        }
        final View root = form;
        Spinner type = root.findViewById(R.id.spType);
        View transfer = root.findViewById(R.id.btnTransfer);

        // Each click stops at the first unmet check, which is asserted and then satisfied before
        // the next click. The sequence therefore pins down the check order: balance type, member,
        // amount, confirm amount, equality, remark, PIN, cash remark, balance.
        transfer.performClick();
        assertEquals("Please select balance type", messageText());
        message().findViewById(R.id.btn_dialog).performClick();
        // Index 1 is the Recharge type, as the recorded transfer's balanceType shows at the end.
        type.setSelection(1);
        JobTestSupport.waitFor(() -> true);
        transfer.performClick();
        assertEquals("Please select member from downline", String.valueOf(error(root, R.id.editMemberId)));
        pick(root.findViewById(R.id.editMemberId), "Ravi Shinde");
        // Picking a member fills the receiver line with the member's name and role, which shows
        // the item listener ran.
        assertEquals("Ravi Shinde - Retailer", ((TextView) root.findViewById(R.id.txtReceiverName)).getText().toString());
        transfer.performClick();
        assertEquals("Please enter valid amount", String.valueOf(error(root, R.id.editAmount)));
        // A lone dot goes in before the real amount, so the amount field's reactions must take
        // text that isn't a number; any exception they throw fails the test. Typing 500 then fills
        // the amount in words and copies 500 into the confirm field.
        type(root, R.id.editAmount, ".");
        type(root, R.id.editAmount, "500");
        assertEquals("Five Hundred Only", ((TextView) root.findViewById(R.id.txtBalanceTxAmountInWords)).getText().toString());
        assertEquals("500", ((EditText) root.findViewById(R.id.editConfirmAmount)).getText().toString());
        // The confirm field is emptied on purpose, because the copy from the amount field would
        // otherwise skip its empty check.
        type(root, R.id.editConfirmAmount, "");
        transfer.performClick();
        assertEquals("Please enter confirm amount", String.valueOf(error(root, R.id.editConfirmAmount)));
        // A confirm amount of 50 against 500 fails the equality check, which shows as a dialog
        // rather than a field error.
        type(root, R.id.editConfirmAmount, "50");
        transfer.performClick();
        assertEquals("Amount and confirm amount must be same", messageText());
        message().findViewById(R.id.btn_dialog).performClick();
        // Retyping 500 copies it into the confirm field again, which is why the next click passes
        // equality and stops at the remark.
        type(root, R.id.editAmount, "500");
        transfer.performClick();
        assertEquals("Please enter balance transfer remark", String.valueOf(error(root, R.id.editBalanceTxRemark)));
        type(root, R.id.editBalanceTxRemark, "Weekly stock");
        transfer.performClick();
        assertEquals("Please enter valid pin", String.valueOf(error(root, R.id.editPin)));
        type(root, R.id.editPin, "1234");
        // A collected cash amount of 300 makes the cash collection remark required, the next error
        // asserted.
        type(root, R.id.editCashCollectedAmount, "300");
        transfer.performClick();
        assertEquals("Please enter cash collection remark", String.valueOf(error(root, R.id.editCashCollectionRemark)));
        type(root, R.id.editCashCollectionRemark, "Cash at shop");
        // An amount of 30000 is above distributor 103's Recharge balance of 25000, which the
        // assertion below shows unchanged. The refusal dialog is read at once, with no wait.
        type(root, R.id.editAmount, "30000");
        type(root, R.id.editPin, "1234");
        transfer.performClick();
        assertEquals("Insufficient balance to transfer amount", messageText());
        message().findViewById(R.id.btn_dialog).performClick();
        assertEquals(25000.0, user(server, 103).rchBalance, 0.001);

        // A wrong PIN passes the form and is refused by the server; the form is cleared.
        fillTransfer(root, "9999");
        transfer.performClick();
        answer("Name : Ravi Shinde\nMember ID: 104\nAmount: 500");
        JobTestSupport.waitFor(() -> messageText().equals("Invalid PIN"));
        message().findViewById(R.id.btn_dialog).performClick();
        assertEquals("", ((EditText) root.findViewById(R.id.editAmount)).getText().toString());
        // The server holds three transfers before this test, so size minus three staying zero
        // shows the refused PIN recorded nothing. It also means the later success lands at index
        // 3.
        assertEquals(0, server.state().transfers().size() - 3);

        // fillTransfer sets every field again, since the refusal cleared the form, as the empty
        // amount asserted above shows.
        fillTransfer(root, "1234");
        transfer.performClick();
        answer("Name : Ravi Shinde\nMember ID: 104\nAmount: 500");
        // The first answer taps the confirmation summary and the second taps the server's result.
        // 25000 minus 500 leaves the 24500 the result text reports.
        answer("Balance transferred successfully. Rs. 500.00 Recharge to Ravi Shinde (104). Your Recharge balance: Rs. 24500.00");
        // OK on the success dialog sends the cash collected.
        JobTestSupport.waitFor(() -> messageText().startsWith("Cash collected successfully. Rs. 300.00 from Ravi Shinde"));
        assertEquals(24500.0, user(server, 103).rchBalance, 0.001);
        // Member 104's Recharge goes from its starting 1500.5, which the wallet test also reads,
        // to 2000.5 after the 500.
        assertEquals(2000.5, user(server, 104).rchBalance, 0.001);
        assertEquals(500.0, user(server, 104).osBalance, 0.001);
        ServerState.Transfer recorded = server.state().transfers().get(3);
        assertEquals(Integer.valueOf(103), recorded.senderId);
        assertEquals(104, recorded.receiverId);
        assertEquals("Recharge", recorded.balanceType);
        assertEquals(500.0, recorded.amount, 0.001);
        // The location is stored as JSON text, and the fragment must equal the fix from setUp
        // exactly, including the key order.
        assertTrue(recorded.location, recorded.location.contains("\"latitude\":18.5204,\"longitude\":73.8567"));
        assertEquals(300.0, server.state().cashCollections().get(0).amount, 0.001);
        // The success dialog refreshed the home's balance (fetched again 2 s later).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        JobTestSupport.waitFor(() -> ((TextView) home.findViewById(R.id.txtAccountBalance)).getText().toString().equals("\u20B9 24500.00 :  RCH"));
    }

    /** The rows of a list, each bound by the list's adapter as it does for the screen. */
    @SuppressWarnings("unchecked")
    private static java.util.List<View> rows(androidx.recyclerview.widget.RecyclerView list) {
        // The adapter is cast to a raw ViewHolder type so createViewHolder and bindViewHolder can
        // be called for any row type the adapter reports.
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter =
                (androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) list.getAdapter();
        java.util.List<View> rows = new java.util.ArrayList<>();
        // A new holder is built and bound for each position instead of reading the RecyclerView's
        // laid-out children, so every row is present even if the list hasn't laid it out. Clicks
        // on these views reach the listeners set while binding. The views aren't the ones on
        // screen, so callers fetch rows again after the list changes.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog shown last and still showing that has the view id. */
    private static Dialog dialogWith(int id) {
        // Dialogs are scanned from the newest back, and ones no longer showing are skipped. After
        // a retry this finds the new dialog rather than the earlier one, which stays in the shown
        // list.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog with that view");
    }

    /**
     * Master distributor 102 reverses DMT balance from member 103 (Extras tab, Balance
     * Reverse tile): the form's checks, more than the member holds refused by the server, then
     * Rs 2000 moved back.
     */
    @Test
    public void balanceReverse() {
        MainActivity home = JobTestSupport.loginToHome("9000000102", "master102");
        // extrasTile returns the screen typed as the variable it is assigned to.
        BalanceReverseActivity screen = JobTestSupport.extrasTile(home, R.id.btnBalanceReverse);
        AutoCompleteTextView member = screen.findViewById(R.id.editMemberId);
        // Both the member suggestions and the screen's Recharge balance must be loaded before the
        // first click; the form's checks run against them.
        JobTestSupport.waitFor(() -> member.getAdapter() != null && screen.getRchBalance() != null);
        View reverse = screen.findViewById(R.id.btnReverse);
        View root = screen.getWindow().getDecorView();

        reverse.performClick();
        assertEquals("Please select member from downline", String.valueOf(error(root, R.id.editMemberId)));
        pick(member, "Dinesh Kulkarni");
        reverse.performClick();
        assertEquals("Please select Type", messageText());
        message().findViewById(R.id.btn_dialog).performClick();
        ((Spinner) screen.findViewById(R.id.spType)).setSelection(2);
        // spType now sits at index 2, which records as DMT, as the balanceType assertion at the
        // end shows.
        reverse.performClick();
        assertEquals("Please enter amount", String.valueOf(error(root, R.id.editAmount)));
        // 6000 passes the form but is above member 103's DMT balance of 5000. The server refuses
        // it after the confirmation dialog and names the available amount.
        type(root, R.id.editAmount, "6000");
        reverse.performClick();
        assertEquals("Please enter valid pin", String.valueOf(error(root, R.id.editPin)));
        type(root, R.id.editPin, "1234");
        reverse.performClick();
        answer("Name : Dinesh Kulkarni\nMember ID: 103\nAmount: 6000");
        JobTestSupport.waitFor(() -> messageText().equals("Insufficient balance in member's account. Available Rs. 5000.00"));
        message().findViewById(R.id.btn_dialog).performClick();
        // After the refusal the amount field is empty and 103's DMT balance is still 5000.
        assertEquals("", text(root, R.id.editAmount));
        assertEquals(5000.0, user(server, 103).dmrBalance, 0.001);

        // The member and type are set again before the second try, which uses an amount within the
        // balance.
        pick(member, "Dinesh Kulkarni");
        ((Spinner) screen.findViewById(R.id.spType)).setSelection(2);
        type(root, R.id.editAmount, "2000");
        type(root, R.id.editPin, "1234");
        reverse.performClick();
        answer("Name : Dinesh Kulkarni\nMember ID: 103\nAmount: 2000");
        JobTestSupport.waitFor(() -> messageText().equals("Balance reversed successfully. Rs. 2000.00 DMT from Dinesh Kulkarni (103) to Meena Joshi (102)"));
        // 5000 minus 2000 leaves 3000 for 103, and 102's DMT goes from 20000 to 22000. The record
        // at index 3, after the three seeded ones, has the member as sender and the parent as
        // receiver.
        assertEquals(3000.0, user(server, 103).dmrBalance, 0.001);
        assertEquals(22000.0, user(server, 102).dmrBalance, 0.001);
        ServerState.Transfer recorded = server.state().transfers().get(3);
        assertEquals(Integer.valueOf(103), recorded.senderId);
        assertEquals(102, recorded.receiverId);
        assertEquals("DMT", recorded.balanceType);
    }

    /**
     * Retailer 104 sends Rs 100 of Recharge balance to 105 from the wallet-to-wallet
     * screen (the Extras tab's Wallet Transfer tile); its own number is refused. The Wallet
     * Transfer Report tile then lists the transfer.
     */
    @Test
    public void walletToWalletTransfer() {
        MainActivity home = JobTestSupport.loginToHome("9000000104", "retail104");
        WalletToWalletTransferActivity screen = JobTestSupport.extrasTile(home, R.id.btnWalletTransfer);
        View root = screen.getWindow().getDecorView();
        // The retailer's Recharge balance, 1500.5, appearing on screen is the sign the screen
        // finished loading.
        JobTestSupport.waitFor(() -> text(root, R.id.txtBalance).equals("1500.5"));

        // A five-digit contact number fails the form's check before any search runs.
        type(root, R.id.editContactNo, "98765");
        screen.findViewById(R.id.btnSearch).performClick();
        assertEquals("Please enter Contact No", String.valueOf(error(root, R.id.editContactNo)));
        // The user's own number passes the form but is refused after the search, and the amount
        // section stays GONE.
        type(root, R.id.editContactNo, "9000000104");
        screen.findViewById(R.id.btnSearch).performClick();
        JobTestSupport.waitFor(() -> messageText().equals("User should be different"));
        message().findViewById(R.id.btn_dialog).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.layoutAmount).getVisibility());

        type(root, R.id.editContactNo, "9000000105");
        screen.findViewById(R.id.btnSearch).performClick();
        // A different member's number reveals the amount section once the search answers, and the
        // receiver line shows the name and id.
        JobTestSupport.waitFor(() -> screen.findViewById(R.id.layoutAmount).getVisibility() == View.VISIBLE);
        assertEquals("Neha Pawar-(105)", text(root, R.id.txtReceiverName));
        screen.findViewById(R.id.btnTransfer).performClick();
        assertEquals("Please enter Amount", String.valueOf(error(root, R.id.editAmount)));
        type(root, R.id.editAmount, "100");
        screen.findViewById(R.id.btnTransfer).performClick();
        answer("MemberId: 105\nAmount: 100");
        JobTestSupport.waitFor(() -> messageText().startsWith("Balance transferred successfully. Rs. 100.00 Recharge to Neha Pawar (105)"));
        // 1500.5 minus 100 gives 1400.5. The record at index 3 carries the fixed remark the wallet
        // screen sends.
        assertEquals(1400.5, user(server, 104).rchBalance, 0.001);
        assertEquals(100.0, user(server, 105).rchBalance, 0.001);
        assertEquals("Wallet transfer", server.state().transfers().get(3).remark);
        message().findViewById(R.id.btn_dialog).performClick();
        // The screen is finished so the report tile can be opened from the same home next.
        screen.finish();

        // The Wallet Transfer Report tile lists it for today, with 104's own balances.
        com.lanbefen.report.balanceReport.WalletTransferReport report = JobTestSupport.extrasTile(home, R.id.btnWalletTransferReport);
        java.time.LocalDate today = java.time.LocalDate.now();
        // From and to dates both set to today, so the listing is limited to today and shows the
        // single transfer just made.
        JobTestSupport.pickDate(report.findViewById(R.id.txtFromDate), today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        JobTestSupport.pickDate(report.findViewById(R.id.txtToDate), today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        report.findViewById(R.id.btnShow).performClick();
        androidx.recyclerview.widget.RecyclerView rows = report.findViewById(R.id.listView);
        // Unlike rows(), this reads the RecyclerView's laid-out child, so it waits for at least
        // one child to exist.
        JobTestSupport.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("(104)Ravi Shinde", text(row, R.id.txtSenderName));
        assertEquals("(105)Neha Pawar", text(row, R.id.txtReceiverName));
        // The row shows the sender's balance before and after: 1500.50 opening, 1400.50 closing.
        assertEquals("Op: \u20B9 1500.50", text(row, R.id.txtOpenbalance));
        assertEquals("Cl: \u20B9 1400.50", text(row, R.id.txtClosebalance));
    }

    /**
     * Distributor 103 requests balance from parent 102 (Extras tab, Balance Request tile):
     * the form's checks, a bank transfer and a cash request; then 102 opens the Balance Request
     * Report tile, accepts the first (a wrong MPIN refused by the server first) and rejects the
     * second.
     */
    @Test
    public void balanceRequestAndReport() {
        MainActivity home = JobTestSupport.loginToHome("9000000103", "dist103");
        com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity screen = JobTestSupport.extrasTile(home, R.id.btnBalanceRequest);
        View root = screen.getWindow().getDecorView();
        Spinner bank = screen.findViewById(R.id.spBank);
        JobTestSupport.waitFor(() -> bank.getAdapter() != null);
        // The bank spinner holds three entries, and the request-to line shows parent 102 before
        // any input.
        assertEquals(3, bank.getAdapter().getCount());
        assertEquals("(102) -Meena Joshi", text(root, R.id.txtRequestTo));
        View send = screen.findViewById(R.id.btnRequest);

        // The clicks walk the request form's checks in order: amount, balance type, paymode, bank,
        // UTR number, remark.
        send.performClick();
        assertEquals("Please enter amount", String.valueOf(error(root, R.id.editAmount)));
        type(root, R.id.editAmount, "2000");
        send.performClick();
        assertEquals("Please select balance type", messageText());
        message().findViewById(R.id.btn_dialog).performClick();
        ((Spinner) screen.findViewById(R.id.spBalanceType)).setSelection(1);
        send.performClick();
        assertEquals("Please select paymode", messageText());
        message().findViewById(R.id.btn_dialog).performClick();
        ((Spinner) screen.findViewById(R.id.spPaymode)).setSelection(2);
        JobTestSupport.waitFor(() -> true);
        // Paymode index 2, set just above, is recorded as Bank Transfer, and with it the bank and
        // UTR checks follow.
        send.performClick();
        assertEquals("Please select a bank", messageText());
        message().findViewById(R.id.btn_dialog).performClick();
        bank.setSelection(1);
        JobTestSupport.waitFor(() -> true);
        send.performClick();
        assertEquals("Please enter UTR number", String.valueOf(error(root, R.id.editUTRNo)));
        type(root, R.id.editUTRNo, "UTR778899");
        send.performClick();
        assertEquals("Please enter remark", String.valueOf(error(root, R.id.editRemark)));
        type(root, R.id.editRemark, "Stock for June");
        send.performClick();
        answer("Request To:(102)Meena Joshi\nAmount: 2000");
        JobTestSupport.waitFor(() -> messageText().equals("Balance request of Rs. 2000.00 sent to Meena Joshi. Request ID: 1"));
        message().findViewById(R.id.btn_dialog).performClick();
        // After a sent request the amount field is empty, so the second request types its own
        // amount.
        assertEquals("", text(root, R.id.editAmount));

        // The second request uses a decimal amount, balance type index 2 (DMT) and paymode index
        // 1. Both the confirmation and the result show 1000.25, and it gets request ID 2.
        type(root, R.id.editAmount, "1000.25");
        ((Spinner) screen.findViewById(R.id.spBalanceType)).setSelection(2);
        ((Spinner) screen.findViewById(R.id.spPaymode)).setSelection(1);
        JobTestSupport.waitFor(() -> true);
        type(root, R.id.editRemark, "Cash given");
        send.performClick();
        answer("Request To:(102)Meena Joshi\nAmount: 1000.25");
        JobTestSupport.waitFor(() -> messageText().equals("Balance request of Rs. 1000.25 sent to Meena Joshi. Request ID: 2"));
        List<ServerState.BalanceRequest> requests = server.state().balanceRequests();
        assertEquals(2, requests.size());
        // Both requests are stored in order: the first with its pay mode, UTR number and Recharge
        // type, the second as DMT and still Pending toward 102.
        assertEquals("Bank Transfer", requests.get(0).payMode);
        assertEquals("UTR778899", requests.get(0).utrNo);
        assertEquals("Recharge", requests.get(0).balanceType);
        assertEquals("DMT", requests.get(1).balanceType);
        assertEquals(102, requests.get(1).toId);
        assertEquals("Pending", requests.get(1).status);

        MainActivity parent = JobTestSupport.loginToHome("9000000102", "master102");
        com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity report = JobTestSupport.extrasTile(parent, R.id.btnStockReport);
        androidx.recyclerview.widget.RecyclerView list = report.findViewById(R.id.listView);
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Tomorrow as the from date is refused as not valid; today is then picked and accepted.
        day.add(java.util.Calendar.DATE, 1);
        pickDate(report.findViewById(R.id.txtFromDate), day);
        report.findViewById(R.id.btnShow).performClick();
        assertEquals("Please select valid from date", messageText());
        message().findViewById(R.id.btn_dialog).performClick();
        pickDate(report.findViewById(R.id.txtFromDate), java.util.Calendar.getInstance());
        report.findViewById(R.id.btnShow).performClick();
        // Both pending requests are listed. Request 1, the 2000.00 from 103, is the row at index
        // 1, so "first" means the first request, not the first row.
        JobTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<View> shown = rows(list);
        View first = shown.get(1);
        assertEquals("Dinesh Kulkarni (103) ", text(first, R.id.txtRequestFrom));
        assertEquals("2000.00", text(first, R.id.txtAmount));
        assertEquals("Pending", text(first, R.id.txtStatus));

        first.findViewById(R.id.btnAccept).performClick();
        Dialog accept = dialogWith(R.id.edtMPin);
        ((EditText) accept.findViewById(R.id.edtRemark)).setText("");
        // The remark was emptied just above. The accept dialog then checks remark, then amount
        // (1500 against the 2000 request is refused), then MPIN.
        accept.findViewById(R.id.btnAccept).performClick();
        assertEquals("Please enter valid remark", String.valueOf(((EditText) accept.findViewById(R.id.edtRemark)).getError()));
        ((EditText) accept.findViewById(R.id.edtRemark)).setText("Paid");
        ((EditText) accept.findViewById(R.id.edtAmount)).setText("1500");
        accept.findViewById(R.id.btnAccept).performClick();
        assertEquals("Please enter valid amount", String.valueOf(((EditText) accept.findViewById(R.id.edtAmount)).getError()));
        ((EditText) accept.findViewById(R.id.edtAmount)).setText("2000");
        accept.findViewById(R.id.btnAccept).performClick();
        assertEquals("Please enter valid MPin", String.valueOf(((EditText) accept.findViewById(R.id.edtMPin)).getError()));
        ((EditText) accept.findViewById(R.id.edtMPin)).setText("9999");
        accept.findViewById(R.id.btnAccept).performClick();
        // The server refuses the wrong MPIN, and both requests stay listed.
        answer("Invalid MPIN");
        JobTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Rows are bound afresh and dialogWith finds the new accept dialog, passing over any
        // earlier one no longer showing.
        rows(list).get(1).findViewById(R.id.btnAccept).performClick();
        accept = dialogWith(R.id.edtMPin);
        ((EditText) accept.findViewById(R.id.edtRemark)).setText("Paid by NEFT");
        ((EditText) accept.findViewById(R.id.edtMPin)).setText("1234");
        accept.findViewById(R.id.btnAccept).performClick();
        answer("Balance request accepted. Rs. 2000.00 Recharge sent to Dinesh Kulkarni (103)");
        JobTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Accepting moves the 2000: 102's Recharge ends at 98000 and 103's rises from 25000 to
        // 27000. The pending list drops to one row.
        assertEquals(98000.0, user(server, 102).rchBalance, 0.001);
        assertEquals(27000.0, user(server, 103).rchBalance, 0.001);

        // The reject dialog is confirmed through a button that also has the btnAccept id.
        // Rejecting the DMT request moves nothing, as 102's DMT staying at 20000 shows.
        rows(list).get(0).findViewById(R.id.btnReject).performClick();
        Dialog reject = dialogWith(R.id.edtMPin);
        ((EditText) reject.findViewById(R.id.edtRemark)).setText("No cash received");
        ((EditText) reject.findViewById(R.id.edtMPin)).setText("1234");
        reject.findViewById(R.id.btnAccept).performClick();
        answer("Balance request 2 rejected");
        assertEquals("Accepted", server.state().balanceRequests().get(0).status);
        assertEquals("Rejected", server.state().balanceRequests().get(1).status);
        assertEquals("Paid by NEFT", server.state().balanceRequests().get(0).answerRemark);
        assertEquals("No cash received", server.state().balanceRequests().get(1).answerRemark);
        assertEquals(20000.0, user(server, 102).dmrBalance, 0.001);

        ((Spinner) report.findViewById(R.id.spType)).setSelection(1);
        JobTestSupport.waitFor(() -> true);
        // With spType at index 1, set above, the list holds only the accepted request, and its
        // accept button is INVISIBLE.
        report.findViewById(R.id.btnShow).performClick();
        JobTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && text(rows(list).get(0), R.id.txtStatus).equals("Accepted"));
        assertEquals(View.INVISIBLE, rows(list).get(0).findViewById(R.id.btnAccept).getVisibility());
    }

    /** True when a showing message dialog has exactly this text. */
    private static boolean showing(String text) {
        // Every dialog still showing is checked, so the match doesn't depend on which dialog was
        // created last.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.text_dialog) != null
                    && ((TextView) d.findViewById(R.id.text_dialog)).getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    private static void dismissMessages() {
        // Closes every message dialog still showing, so a later showing() check can't match an old
        // message.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.text_dialog) != null) {
                d.dismiss();
            }
        }
    }

    /**
     * Distributor 103 asks for two reverses from member 104 (Extras tab, Reverse Request
     * tile; an unknown member refused by the server), whose own report offers no answer; parent 102
     * opens the Reverse Request Report tile, accepts the first (a wrong PIN refused first) and
     * rejects the second, after which nothing pending is listed.
     */
    @Test
    public void reverseRequestAndReport() {
        MainActivity home = JobTestSupport.loginToHome("9000000103", "dist103");
        com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestActivity screen = JobTestSupport.extrasTile(home, R.id.btnBalanceReverseRequest);
        View root = screen.getWindow().getDecorView();
        View send = screen.findViewById(R.id.btnReverse);
        Spinner type = screen.findViewById(R.id.spType);

        // The clicks walk the reverse request form's checks in order: member id, balance type,
        // amount, remark.
        send.performClick();
        assertEquals("Please enter member id", String.valueOf(error(root, R.id.editMemberId)));
        // Member 101 passes the form's checks, but the server refuses it as not in 103's downline.
        type(root, R.id.editMemberId, "101");
        send.performClick();
        assertEquals("Please select balance type", messageText());
        message().findViewById(R.id.btn_dialog).performClick();
        type.setSelection(1);
        send.performClick();
        assertEquals("Please enter amount", String.valueOf(error(root, R.id.editAmount)));
        type(root, R.id.editAmount, "300");
        send.performClick();
        assertEquals("Please enter remark", String.valueOf(error(root, R.id.editRemark)));
        type(root, R.id.editRemark, "Sent twice by mistake");
        send.performClick();
        answer("Member not found in your downline");

        // With member 104 the request is sent. The member id field is then empty, so it is typed
        // again for the second request, which uses type index 2, a new amount and a new remark.
        type(root, R.id.editMemberId, "104");
        send.performClick();
        answer("Reverse request sent to Meena Joshi. Request ID: 1");
        assertEquals("", text(root, R.id.editMemberId));
        type(root, R.id.editMemberId, "104");
        type.setSelection(2);
        type(root, R.id.editAmount, "100");
        type(root, R.id.editRemark, "Wrong member");
        send.performClick();
        answer("Reverse request sent to Meena Joshi. Request ID: 2");
        // Both requests are stored for member 104 toward parent 102, in the order sent, and both
        // are still Pending.
        List<ServerState.ReverseRequest> requests = server.state().reverseRequests();
        assertEquals(2, requests.size());
        assertEquals(104, requests.get(0).memberId);
        assertEquals(102, requests.get(0).toId);
        assertEquals("Pending", requests.get(1).status);

        // The requester sees his own pending requests with nothing to answer.
        screen.finish();
        // The requester's own report lists both requests, but their rows hide the accept and
        // reject buttons.
        Activity own = JobTestSupport.extrasTile(home, R.id.btnBalanceReverseRequestReport);
        androidx.recyclerview.widget.RecyclerView ownList = own.findViewById(R.id.listView);
        own.findViewById(R.id.btnShow).performClick();
        JobTestSupport.waitFor(() -> ownList.getAdapter() != null && ownList.getAdapter().getItemCount() == 2);
        assertEquals(View.INVISIBLE, rows(ownList).get(0).findViewById(R.id.btnAccept).getVisibility());
        assertEquals(View.INVISIBLE, rows(ownList).get(0).findViewById(R.id.btnReject).getVisibility());
        own.finish();

        MainActivity parent = JobTestSupport.loginToHome("9000000102", "master102");
        com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity report = JobTestSupport.extrasTile(parent, R.id.btnBalanceReverseRequestReport);
        View reportRoot = report.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView list = report.findViewById(R.id.listView);
        // The report fills today's date in on its own. The text is saved, cleared to reach the
        // empty-date error, then put back.
        String today = text(reportRoot, R.id.txtFromDate);
        ((TextView) report.findViewById(R.id.txtFromDate)).setText("");
        report.findViewById(R.id.btnShow).performClick();
        assertEquals("Please select from date", String.valueOf(error(reportRoot, R.id.txtFromDate)));
        ((TextView) report.findViewById(R.id.txtFromDate)).setText(today);
        report.findViewById(R.id.btnShow).performClick();
        JobTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // As in the balance request report, request 1 is the row at index 1.
        View first = rows(list).get(1);
        assertEquals("Ravi Shinde (104)", text(first, R.id.txtRequestFrom));
        assertEquals("Dinesh Kulkarni (103)", text(first, R.id.txtRequestTo));
        assertEquals("300.00", text(first, R.id.txtAmount));
        assertEquals("Pending", text(first, R.id.txtStatus));

        first.findViewById(R.id.btnAccept).performClick();
        Dialog accept = dialogWith(R.id.edtMPin);
        // Confirming with no MPIN entered gives the MPIN field error before any server call.
        accept.findViewById(R.id.btnAccept).performClick();
        assertEquals("Please enter valid MPin", String.valueOf(((EditText) accept.findViewById(R.id.edtMPin)).getError()));
        ((EditText) accept.findViewById(R.id.edtMPin)).setText("9999");
        accept.findViewById(R.id.btnAccept).performClick();
        // The wrong MPIN gets "Invalid PIN". Messages are then dismissed so later showing() checks
        // only see new ones.
        JobTestSupport.waitFor(() -> showing("Invalid PIN"));
        dismissMessages();
        rows(list).get(1).findViewById(R.id.btnAccept).performClick();
        accept = dialogWith(R.id.edtMPin);
        ((EditText) accept.findViewById(R.id.edtMPin)).setText("1234");
        accept.findViewById(R.id.btnAccept).performClick();
        // The 300 moves back up the chain: 104's Recharge falls from 1500.5 to 1200.5, and 103's
        // rises from 25000 to 25300.
        JobTestSupport.waitFor(() -> showing("Balance reversed successfully. Rs. 300.00 Recharge from Ravi Shinde (104) to Dinesh Kulkarni (103)"));
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        dismissMessages();
        assertEquals(1200.5, user(server, 104).rchBalance, 0.001);
        assertEquals(25300.0, user(server, 103).rchBalance, 0.001);

        // The reject dialog's remark check is reached after its MPIN is set. Its confirm button
        // also carries the btnAccept id.
        rows(list).get(0).findViewById(R.id.btnReject).performClick();
        Dialog reject = dialogWith(R.id.edtMPin);
        ((EditText) reject.findViewById(R.id.edtMPin)).setText("1234");
        reject.findViewById(R.id.btnAccept).performClick();
        assertEquals("Please enter valid remark", String.valueOf(((EditText) reject.findViewById(R.id.edtRemark)).getError()));
        ((EditText) reject.findViewById(R.id.edtRemark)).setText("Member already used it");
        reject.findViewById(R.id.btnAccept).performClick();
        JobTestSupport.waitFor(() -> showing("Reverse request 2 rejected"));
        // Nothing is pending any more: the list makes way for the empty image, with no error.
        JobTestSupport.waitFor(() -> report.findViewById(R.id.layoutListView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, report.findViewById(R.id.imgDataNotFound).getVisibility());
        // The empty list gives no "Unable to find data" message.
        assertTrue(!showing("Unable to find data"));
        assertEquals("Accepted", server.state().reverseRequests().get(0).status);
        assertEquals("Rejected", server.state().reverseRequests().get(1).status);
        // The rejected request moved nothing, so 104's DMT stays at 750.
        assertEquals(750.0, user(server, 104).dmrBalance, 0.001);
    }

    /**
     * Distributor 103 adds a retailer from the "Add User" tab of "Balance Tx.": the
     * form's checks in the presenter's order, a mobile number already in use refused by the
     * server, then the user created under 103.
     */
    @Test
    public void addUser() {
        MainActivity home = JobTestSupport.loginToHome("9000000103", "dist103");
        tab(home, 0);
        // The Add User form is the second inner tab of tab 0. The state field's suggestions must
        // have loaded, all four of them, before any click.
        JobTestSupport.waitFor(() -> home.findViewById(R.id.tabs_recharge) != null);
        ((TabLayout) home.findViewById(R.id.tabs_recharge)).getTabAt(1).select();
        AutoCompleteTextView state = home.findViewById(R.id.editState);
        JobTestSupport.waitFor(() -> state != null && state.getAdapter() != null && state.getAdapter().getCount() == 4);
        View form = state;
        // The loop climbs from the state field until a parent holds the submit button, so root
        // covers the whole form.
        while (form.findViewById(R.id.btnSubmit) == null) {
            form = (View) form.getParent();
        }
        final View root = form;
        View submit = root.findViewById(R.id.btnSubmit);

        // The clicks walk the form's checks in order: name, shop name, address, mobile number,
        // state, email presence, email format.
        submit.performClick();
        assertEquals("Please enter name", String.valueOf(error(root, R.id.editName)));
        type(root, R.id.editName, "Sunil More");
        submit.performClick();
        assertEquals("Please enter shop name", String.valueOf(error(root, R.id.editShopName)));
        type(root, R.id.editShopName, "More Mobile Shop");
        submit.performClick();
        assertEquals("Please enter address", String.valueOf(error(root, R.id.editAddress)));
        type(root, R.id.editAddress, "Station Road, Satara");
        type(root, R.id.editMobileNo, "98765");
        submit.performClick();
        assertEquals("Please enter a valid mobile number", String.valueOf(error(root, R.id.editMobileNo)));
        // This number already belongs to user 105. The server refuses it after the confirmation
        // and clears only the mobile field, keeping the rest of the form.
        type(root, R.id.editMobileNo, "9000000105");
        submit.performClick();
        assertEquals("Please select state", String.valueOf(error(root, R.id.editState)));
        pick(state, "Maharashtra");
        submit.performClick();
        assertEquals("Please enter email", String.valueOf(error(root, R.id.editEmailID)));
        type(root, R.id.editEmailID, "sunil");
        submit.performClick();
        assertEquals("Please enter valid email", String.valueOf(error(root, R.id.editEmailID)));
        type(root, R.id.editEmailID, "sunil@example.com");
        submit.performClick();
        answer("Name: Sunil More\nAddress: Station Road, Satara\nMobile No: 9000000105\nEmail: sunil@example.com");
        answer("This mobile number already exist");
        assertEquals("", text(root, R.id.editMobileNo));
        assertEquals("Sunil More", text(root, R.id.editName));

        type(root, R.id.editMobileNo, "9000000106");
        submit.performClick();
        answer("Name: Sunil More\nAddress: Station Road, Satara\nMobile No: 9000000106\nEmail: sunil@example.com");
        // On success the form is cleared and the result text starts with the new user's id, 106.
        JobTestSupport.waitFor(() -> messageText().startsWith("User activated successfully. User ID: 106"));
        assertEquals("", text(root, R.id.editName));
        // The user is looked up by the mobile number. It is created as a Retailer under 103, with
        // an address ending in the picked state and initialPassword set.
        ServerState.User created = server.state().userByName("9000000106");
        assertEquals("Sunil More", created.name);
        assertEquals("Retailer", created.role);
        assertEquals(Integer.valueOf(103), created.parentId);
        assertTrue(created.address.endsWith("Maharashtra"));
        assertTrue(created.initialPassword);
    }

    /** Master distributor 102 lists the whole downline (Extras tab, Downline List tile), searches and sorts it. */
    @Test
    public void downlineList() {
        MainActivity home = JobTestSupport.loginToHome("9000000102", "master102");
        com.lanbefen.downlinelist.DownlineListActivity screen = JobTestSupport.extrasTile(home, R.id.btnDownlineList);
        View root = screen.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.listView);
        // 102's downline has three members. They first appear ordered by name, so the ids come out
        // 103, 105, 104.
        JobTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        List<View> shown = rows(list);
        assertEquals("Dinesh Kulkarni (103)", text(shown.get(0), R.id.txtName));
        assertEquals("Neha Pawar (105)", text(shown.get(1), R.id.txtName));
        assertEquals("Ravi Shinde (104)", text(shown.get(2), R.id.txtName));
        // Commas are removed, so the check holds whether or not the amount is shown with grouping.
        assertEquals("O/S: \u20b9 800.00", text(shown.get(2), R.id.txtOSAmount).replace(",", ""));

        // A lower-case search finds a name written with a capital, and searching by the mobile
        // number finds the other member.
        type(root, R.id.editSearch, "ravi");
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("9000000104", text(rows(list).get(0), R.id.txtMobileNo));
        type(root, R.id.editSearch, "9000000105");
        assertEquals("Neha Pawar (105)", text(rows(list).get(0), R.id.txtName));
        type(root, R.id.editSearch, "");
        ((Spinner) screen.findViewById(R.id.spSortBy)).setSelection(3);
        JobTestSupport.waitFor(() -> true);
        // Sort index 3 orders the rows by id: 103, 104, 105.
        shown = rows(list);
        assertEquals("Dinesh Kulkarni (103)", text(shown.get(0), R.id.txtName));
        assertEquals("Ravi Shinde (104)", text(shown.get(1), R.id.txtName));
        assertEquals("Neha Pawar (105)", text(shown.get(2), R.id.txtName));
    }

    /**
     * The drawer's "Bank accounts": retailer 104 sees the accounts of the upline chain;
     * the top user 101 has none and sees the not-found image.
     */
    @Test
    public void bankAccounts() {
        MainActivity home = JobTestSupport.loginToHome("9000000104", "retail104");
        com.lanbefen.bankDetails.BankDetailsActivity screen = openDrawerItem(home, R.id.nav_bankAccounts,
                com.lanbefen.bankDetails.BankDetailsActivity.class);
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.listView);
        JobTestSupport.waitFor(() -> list.getAdapter() != null);
        List<View> shown = rows(list);
        // Retailer 104 sees two accounts from its upline, and the not-found image stays GONE.
        assertEquals(2, shown.size());
        assertEquals("Meena Joshi Traders", text(shown.get(0), R.id.txtAccHolderName));
        assertEquals("State Bank of India", text(shown.get(0), R.id.txtBankName));
        assertEquals("HDFC0000123", text(shown.get(1), R.id.txtIFSCode));
        assertEquals(View.GONE, screen.findViewById(R.id.imgDataNotFound).getVisibility());

        MainActivity top = JobTestSupport.loginToHome("9000000101", "super101");
        com.lanbefen.bankDetails.BankDetailsActivity empty = openDrawerItem(top, R.id.nav_bankAccounts,
                com.lanbefen.bankDetails.BankDetailsActivity.class);
        // User 101 has no accounts: the image turns VISIBLE and the list is GONE.
        JobTestSupport.waitFor(() -> empty.findViewById(R.id.imgDataNotFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.listView).getVisibility());
    }

    /** Taps a date field and picks the day in the date picker it opens. */
    private static void pickDate(View field, java.util.Calendar day) {
        field.performClick();
        // The tap's date picker is the latest dialog. Calendar.MONTH is zero-based like
        // updateDate's month argument, so the month passes through unchanged.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        JobTestSupport.waitFor(() -> true);
    }

    /** Taps a drawer item of the home and opens the screen it starts. */
    private static <T extends Activity> T openDrawerItem(MainActivity home, int itemId, Class<T> screen) {
        com.google.android.material.navigation.NavigationView drawer = home.findViewById(R.id.nav_view);
        // The drawer item's action runs without opening the drawer. The activity it starts is
        // taken from the shadow, its class is checked, and the screen is built from that same
        // intent, so it gets the extras the home put in.
        drawer.getMenu().performIdentifierAction(itemId, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Fills every field balanceTransfer's form checks, with type index 1 (Recharge), member 104,
     * 500, a 300 cash collection and the given PIN. The confirm amount isn't typed, since typing
     * the amount copies it there.
     */
    private static void fillTransfer(View root, String pin) {
        ((Spinner) root.findViewById(R.id.spType)).setSelection(1);
        JobTestSupport.waitFor(() -> true);
        pick(root.findViewById(R.id.editMemberId), "Ravi Shinde");
        type(root, R.id.editAmount, "500");
        type(root, R.id.editBalanceTxRemark, "Weekly stock");
        type(root, R.id.editPin, pin);
        type(root, R.id.editCashCollectedAmount, "300");
        type(root, R.id.editCashCollectionRemark, "Cash at shop");
    }
}
