/*
 * Drives the AEPS wallet settlement screen, and then the settlement bank account and bank
 * settlement screens, as a signed-in retailer. It checks the form messages, the records the server
 * stores and the reloaded toolbar balances. setUp starts the replacement server and logs in user
 * 104, keeping the home activity in a field. openTile reaches each screen from that home, and
 * tapDialogButton answers the dialogs the screens raise. With the looper paused, asynchronous
 * results are awaited through JobTestSupport.waitFor, and server figures are read while
 * synchronized on the server's state.
 */
package com.lanbefen.aepsTransaction;

import static com.lanbefen.JobTestSupport.message;
import static com.lanbefen.JobTestSupport.messageText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.JobTestSupport;
import com.lanbefen.MainActivity;
import com.lanbefen.server.AepsEndpoints;
import com.lanbefen.server.ReplacementServer;
import com.lanbefen.server.ServerState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import in.brironia.R;

/** The AEPS wallet and bank settlement jobs, from the login on, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AepsJobsTest {

    /**
     * Kept so the tests can read balances and stored records after each request.
     */
    private ReplacementServer server;
    private MainActivity home;

    @Before
    public void setUp() {
        server = JobTestSupport.server();
        // The assertions below imply that user 104 starts with 750.00 in DMT and 1500.50 in RCH.
        home = JobTestSupport.loginToHome("9000000104", "retail104");
    }

    /** Opens the DMT tab of the home and taps the tile; returns the screen it starts. */
    private <T extends Activity> T openTile(int tileId, Class<T> screen) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        // Selects tab index 1, then waits for the tile, because the tab's content is not there as
        // soon as select() returns.
        tabs.getTabAt(1).select();
        JobTestSupport.waitFor(() -> home.findViewById(tileId) != null);
        home.findViewById(tileId).performClick();
        // Robolectric only records the started intent. The test checks the intent's target class,
        // then builds and fully sets up that screen itself with the same intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void tapDialogButton(int id) {
        // Clicks btn_dialog on the latest message dialog. The same id serves both the confirm step
        // and the dismiss step in these flows.
        message().findViewById(id).performClick();
    }

    /**
     * AEPS wallet settlement: the form's checks, a wrong MPIN refused by the server, then
     * Rs 200 moved from the AEPS wallet (DMT balance) to the main wallet.
     */
    @Test
    public void walletSettlement() {
        com.lanbefen.aepsSettlement.walletSettlement.WalletSettlementActivity screen =
                openTile(R.id.btnWalletSettlement, com.lanbefen.aepsSettlement.walletSettlement.WalletSettlementActivity.class);
        // The fields are found by their layout ids; the variable names give the role each one
        // plays in the form.
        EditText amount = screen.findViewById(R.id.editAmount);
        EditText mpin = screen.findViewById(R.id.editSpurpose);
        EditText remark = screen.findViewById(R.id.editTransferAmount);
        TextView submit = screen.findViewById(R.id.btnCancel);

        // An empty submit stops at the amount check before the MPIN is looked at.
        submit.performClick();
        assertEquals("Please enter amount", String.valueOf(amount.getError()));
        amount.setText("200.50");
        // With 200.50 the words label still reads "Amount in words"; a whole amount is entered
        // next.
        assertEquals("Amount in words", ((TextView) screen.findViewById(R.id.txtAvlbBalance)).getText().toString());
        amount.setText("200");
        // A two-digit MPIN gets past the amount check but is refused by the form itself.
        mpin.setText("12");
        submit.performClick();
        assertEquals("Please enter valid mpin", String.valueOf(mpin.getError()));

        // A four-digit MPIN passes the form, so the confirm dialog appears and the request reaches
        // the server, which refuses 9999 with "Invalid MPIN".
        mpin.setText("9999");
        submit.performClick();
        assertEquals("Do you want to continue?", messageText());
        tapDialogButton(R.id.btn_dialog);
        JobTestSupport.waitFor(() -> messageText().equals("Invalid MPIN"));

        mpin.setText("1234");
        remark.setText("to main wallet");
        submit.performClick();
        tapDialogButton(R.id.btn_dialog);
        // The success message shows the amount with two decimals.
        JobTestSupport.waitFor(() -> messageText().startsWith("Wallet settlement of Rs 200.00 successful"));
        ServerState state = server.state();
        // Worked numbers: the DMT wallet goes 750 - 200 = 550, and the RCH wallet goes 1500.50 +
        // 200 = 1700.50.
        synchronized (state) {
            assertEquals(550.0, state.user(104).dmrBalance, 0.001);
            assertEquals(1700.5, state.user(104).rchBalance, 0.001);
            AepsEndpoints.Settlement s = AepsEndpoints.records(state).settlements.get(0);
            assertEquals("WALLETSETTLEMENT", s.type);
            assertEquals("SUCCESS", s.status);
            assertEquals("to main wallet", s.remark);
            // The stored date is two digits, two digits and four digits separated by slashes, then
            // a space and whatever follows.
            assertTrue(s.date.matches("\\d\\d/\\d\\d/\\d{4} .*"));
        }
        // Dismisses the success dialog before the reloaded toolbar and the cleared amount field
        // are checked.
        tapDialogButton(R.id.btn_dialog);
        final TextView balance = screen.findViewById(R.id.txtToolbarBalance);
        JobTestSupport.waitFor(() -> balance.getText().toString().equals("RCH : \u20B9 1700.50\nDMT : \u20B9 550.00"));
        assertEquals("", amount.getText().toString());
    }

    /**
     * A settlement bank account added (the form's checks, then recorded), then an AEPS bank
     * settlement of Rs 300 by IMPS to it (the bank list's and the form's checks; a wrong MPIN is
     * refused by the server), taken from the AEPS wallet and recorded as Pending.
     */
    @Test
    public void addBankThenBankSettlement() {
        com.lanbefen.aepsSettlement.aepsBankSettlement.addBankDetails.AddBankDetailsActivity add =
                openTile(R.id.btnAddBank, com.lanbefen.aepsSettlement.aepsBankSettlement.addBankDetails.AddBankDetailsActivity.class);
        EditText bank = add.findViewById(R.id.editBankName);
        EditText account = add.findViewById(R.id.editAccountNo);
        // The bank name is checked first; after that, a five-digit account number fails the
        // account check.
        add.findViewById(R.id.btnAddBank).performClick();
        assertEquals("Please enter bank name", String.valueOf(bank.getError()));
        bank.setText("State Bank of India");
        account.setText("12345");
        add.findViewById(R.id.btnAddBank).performClick();
        assertEquals("Please enter valid account number", String.valueOf(account.getError()));
        account.setText("30012345678");
        ((EditText) add.findViewById(R.id.editIFSCCode)).setText("SBIN0001234");
        ((EditText) add.findViewById(R.id.editAccountName)).setText("Ravi Shinde");
        ((EditText) add.findViewById(R.id.editBranchName)).setText("Wai");
        ((EditText) add.findViewById(R.id.editRemark)).setText("settlement account");
        add.findViewById(R.id.btnAddBank).performClick();
        assertEquals("Do you want to add bank?", messageText());
        tapDialogButton(R.id.btn_dialog);
        JobTestSupport.waitFor(() -> messageText().equals("Bank account added successfully"));
        // A successful add clears the form, as the emptied bank name shows.
        assertEquals("", bank.getText().toString());
        synchronized (server.state()) {
            AepsEndpoints.BankAccount saved = AepsEndpoints.records(server.state()).bankAccounts.get(0);
            assertEquals(104, saved.userId);
            assertEquals("30012345678", saved.accountNo);
            assertEquals("SBIN0001234", saved.ifsc);
        }
        tapDialogButton(R.id.btn_dialog);
        // Finishing the add screen leaves the home ready for the next tile to be tapped.
        add.finish();

        com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.AEPSBankSettlementActivity screen =
                openTile(R.id.btnBankSettlement, com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.AEPSBankSettlementActivity.class);
        final android.widget.Spinner banks = screen.findViewById(R.id.spBankList);
        // The spinner has two entries, and position 1 is the account just added, as the account
        // number shown after selecting it confirms. Sending without a selection reports "Please
        // select bank.".
        JobTestSupport.waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 2);
        EditText amount = screen.findViewById(R.id.editAmount);
        screen.findViewById(R.id.btnSend).performClick();
        assertEquals("Please select bank.", messageText());
        tapDialogButton(R.id.btn_dialog);
        banks.setSelection(1);
        // The paused looper is idled so the spinner's selection callback runs before the account
        // number is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("30012345678", ((TextView) screen.findViewById(R.id.txtAccountNumber)).getText().toString());
        screen.findViewById(R.id.btnSend).performClick();
        assertEquals("Please select transaction type.", messageText());
        tapDialogButton(R.id.btn_dialog);
        ((android.widget.Spinner) screen.findViewById(R.id.spTransferType)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btnSend).performClick();
        assertEquals("Please enter amount", String.valueOf(amount.getError()));
        amount.setText("300.75");
        // For 300.75 the words label drops the fraction and reads "Three Hundred Only".
        assertEquals("Three Hundred Only", ((TextView) screen.findViewById(R.id.txtBalanceTxAmountInWords)).getText().toString());
        amount.setText("300");
        EditText mpin = screen.findViewById(R.id.editMPin);
        mpin.setText("9999");
        screen.findViewById(R.id.btnSend).performClick();
        assertEquals("Do you want to continue?", messageText());
        tapDialogButton(R.id.btn_dialog);
        JobTestSupport.waitFor(() -> messageText().equals("Invalid MPIN"));
        // Dismisses the Invalid MPIN dialog before the correct MPIN is tried.
        tapDialogButton(R.id.btn_dialog);
        mpin.setText("1234");
        screen.findViewById(R.id.btnSend).performClick();
        tapDialogButton(R.id.btn_dialog);
        JobTestSupport.waitFor(() -> messageText().startsWith("Bank settlement request of Rs 300.00 to State Bank of India (IMPS)"));
        synchronized (server.state()) {
            // Worked number: 750 - 300 = 450 comes out of the DMT wallet, and the request is
            // stored as Pending rather than completed.
            assertEquals(450.0, server.state().user(104).dmrBalance, 0.001);
            AepsEndpoints.Settlement s = AepsEndpoints.records(server.state()).settlements.get(0);
            assertEquals("BankSettlement", s.type);
            assertEquals("Pending", s.status);
            assertEquals("IMPS", s.payMode);
        }
        final TextView balance = screen.findViewById(R.id.txtToolbarBalance);
        // RCH stays at its starting 1500.50, so only the DMT side moved.
        JobTestSupport.waitFor(() -> balance.getText().toString().equals("RCH : \u20B9 1500.50\nDMT : \u20B9 450.00"));
    }
}
