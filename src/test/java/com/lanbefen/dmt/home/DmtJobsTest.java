/*
 * Drives one retailer's whole money-transfer job through the DMT tab of the home screen against
 * the replacement server, typing into the app's own dialogs and then reading the server's state to
 * see what the app sent. The small helpers share one pattern: act on whatever AlertDialog was
 * shown last, and treat "no dialog" as an empty message so polling with JobTestSupport.waitFor
 * keeps retrying instead of failing. Paused looper mode means posted UI work runs only when the
 * test idles the main looper or waits. Server records are read while holding the ServerState
 * monitor.
 */
package com.lanbefen.dmt.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.JobTestSupport;
import com.lanbefen.MainActivity;
import com.lanbefen.allEDMT.aMoneyTransfer.AMoneyTransferActivity;
import com.lanbefen.server.DmtEndpoints;
import com.lanbefen.server.ReplacementServer;
import com.lanbefen.server.ServerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import in.brironia.R;

/** Money transfer from the DMT tab, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DmtJobsTest {

    /** The shown AlertDialog's field (registration name, OTP) typed and its button tapped. */
    private static void answer(String text) {
        // Always the most recent AlertDialog, so this must run only after the dialog that asks for
        // the value is showing; the cast requires that dialog's custom view to be a bare EditText.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        // The positive button submits the typed value, as a user's tap would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // An empty string when no AlertDialog has appeared yet lets waitFor conditions such as
        // startsWith simply stay false rather than throw.
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The list's row at the position, the list laid out with room for all rows. */
    private static TextView row(RecyclerView list, int position) {
        // Zero specs are UNSPECIFIED, so the list measures freely; without a measure and layout
        // pass the RecyclerView has created no child views and getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Child index stands for the adapter position only because the list has just been laid out
        // from the top and not scrolled.
        return (TextView) list.getChildAt(position);
    }

    /** Long-presses the row and picks the action (0 Delete, 1 Verify) in the menu it offers. */
    private static void longPress(RecyclerView list, int position, int action) {
        // The long click must open a list AlertDialog; clickOnItem picks its entry by index.
        row(list, position).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(action);
    }

    /**
     * A new sender registered with its OTP (resent first: the first one is then refused), a
     * beneficiary added (the form's checks first) and verified with its OTP (a wrong one first), a
     * second one added, then Rs 500 by NEFT: the amount check, the confirm, the result dialog, the
     * DMT balance and the recorded transfer, and the sender's limits looked up again on the way
     * back. Then the rows' long-press: the second one's account is unknown to the banks (refused)
     * and it is deleted; the first one's account answers the name its bank holds.
     */
    @Test
    public void registerSenderAddBeneficiaryAndTransfer() {
        // The user looked up at the end is id 104, which matches the retailer logged in here.
        ReplacementServer server = JobTestSupport.server();
        MainActivity home = JobTestSupport.loginToHome("9000000104", "retail104");
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        // The tab's views appear only after the selection is processed, so the test polls instead
        // of looking them up at once.
        JobTestSupport.waitFor(() -> home.findViewById(R.id.editSearchNumber) != null);
        EditText number = home.findViewById(R.id.editSearchNumber);
        TextView senderName = home.findViewById(R.id.txtSenderName);
        TextView add = home.findViewById(R.id.txtAddBeneficiary);
        RecyclerView list = home.findViewById(R.id.listView);

        // A nine-digit number must not start a lookup: the latest dialog is remembered, the looper
        // is drained so any posted lookup could run, and the same dialog must still be the latest.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        number.setText("987654321");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        number.setText("9876543210");
        JobTestSupport.waitFor(() -> alertMessage().startsWith("Sender not found"));
        answer("Ravi Kumar");
        JobTestSupport.waitFor(() -> alertMessage().equals("OTP sent to 9876543210"));
        // The first OTP is captured before the resend, so the test can prove below that resending
        // makes it stale: answering with it yields "Invalid OTP".
        String first = DmtEndpoints.otpOf(server.state(), "9876543210");
        // The neutral button of the OTP dialog is the resend action.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        JobTestSupport.waitFor(() -> alertMessage().equals("OTP resent to 9876543210"));
        answer(first);
        JobTestSupport.waitFor(() -> alertMessage().equals("Invalid OTP"));
        // The server is asked for the sender's current OTP, the one issued by the resend.
        answer(DmtEndpoints.otpOf(server.state(), "9876543210"));
        JobTestSupport.waitFor(() -> senderName.getText().toString().equals("Ravi Kumar"));
        // Read right after registration, before any transfer, so this is the sender's full limit.
        assertEquals("Remaining Limit : \u20B9 25000.0", ((TextView) home.findViewById(R.id.txtRemainingLimit)).getText().toString());
        JobTestSupport.waitFor(() -> add.getText().toString().equals("No beneficiary found\nAdd Beneficiary"));

        add.performClick();
        View form = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        EditText name = form.findViewById(R.id.editBenifName);
        EditText account = form.findViewById(R.id.editAccNo);
        // Submitting the empty form must stop at the name check first; the account check is only
        // reached once a name is typed.
        form.findViewById(R.id.btnAdd).performClick();
        assertEquals("Please enter beneficiary name", String.valueOf(name.getError()));
        name.setText("Sunita Patil");
        account.setText("123");
        form.findViewById(R.id.btnAdd).performClick();
        // Three digits are refused as an account number.
        assertEquals("Please enter valid account number", String.valueOf(account.getError()));
        account.setText("30098765432");
        ((EditText) form.findViewById(R.id.editIFSC)).setText("SBIN0004321");
        ((EditText) form.findViewById(R.id.editBankName)).setText("State Bank of India");
        form.findViewById(R.id.btnAdd).performClick();
        JobTestSupport.waitFor(() -> alertMessage().equals("Beneficiary added. Enter the OTP sent to 9876543210 to verify it"));
        ServerState state = server.state();
        String otp;
        // Reading the stored beneficiary's OTP holds the same lock the later checks of the
        // server's records hold.
        synchronized (state) {
            otp = DmtEndpoints.records(state).beneficiaries.get(0).otp;
        }
        // A wrong OTP first, to see the dialog reject it and stay open for the right one.
        answer("000000");
        JobTestSupport.waitFor(() -> alertMessage().equals("Invalid OTP"));
        answer(otp);
        assertEquals("Beneficiary Sunita Patil verified successfully", JobTestSupport.dialogText());
        add.performClick();
        form = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ((EditText) form.findViewById(R.id.editBenifName)).setText("Anil More");
        ((EditText) form.findViewById(R.id.editAccNo)).setText("40011122233");
        ((EditText) form.findViewById(R.id.editIFSC)).setText("BARB0WAIXXX");
        ((EditText) form.findViewById(R.id.editBankName)).setText("Bank of Baroda");
        form.findViewById(R.id.btnAdd).performClick();
        // The second beneficiary is not verified; the test only waits until both rows are listed.
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        TextView row = row(list, 0);
        assertEquals("Sunita Patil\nState Bank of India A/C 30098765432 SBIN0004321", row.getText().toString());

        row.performClick();
        // Robolectric records the started activity instead of launching it, so the transfer screen
        // is built here from the very intent the row click produced.
        Intent intent = shadowOf(home).getNextStartedActivity();
        AMoneyTransferActivity transfer = Robolectric.buildActivity(AMoneyTransferActivity.class, intent).setup().get();
        assertEquals("Ravi Kumar", ((TextView) transfer.findViewById(R.id.txtSenderName)).getText().toString());
        assertEquals("30098765432", ((TextView) transfer.findViewById(R.id.txtAccNumber)).getText().toString());
        EditText amount = transfer.findViewById(R.id.edtAmount);
        amount.setText("1");
        transfer.findViewById(R.id.btnTransfer).performClick();
        // One rupee lies below the range of 2 to 25000 the message names, so the check answers
        // with a dialog; it is dismissed before the next try.
        assertEquals("Please enter amount between \u20B9 2 and \u20B9 25000", JobTestSupport.dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        amount.setText(".");
        transfer.findViewById(R.id.btnTransfer).performClick();
        // "." is not empty but is not a number, so this check marks the field with an error
        // instead of opening a dialog.
        assertEquals("Please enter valid amount", String.valueOf(amount.getError()));
        amount.setText("500");
        ((Spinner) transfer.findViewById(R.id.spTransType)).setSelection(1);
        // Draining the looper lets the spinner's selection reach the screen before Transfer is
        // tapped; position 1 is the type reported as NEFT below.
        shadowOf(Looper.getMainLooper()).idle();
        transfer.findViewById(R.id.btnTransfer).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Confirm Transfer", ((TextView) confirm.findViewById(R.id.a)).getText().toString());
        confirm.findViewById(R.id.btnYes).performClick();
        // The latest dialog may not be the result dialog yet, so the title view is checked for
        // null before its text is compared.
        JobTestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.a) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.a)).getText().toString().equals("NEFT SUCCESS"));
        // The dialog shows 510.0 while the transfer recorded at the server holds the 500 that was
        // entered.
        assertEquals("Beneficiary : Sunita Patil\nA/C : 30098765432\nAmount : 510.0\nType : NEFT\nRef No : DMT60001", JobTestSupport.dialogText());
        synchronized (state) {
            assertTrue(DmtEndpoints.records(state).beneficiaries.get(0).verified);
            assertEquals(240.0, state.user(104).dmrBalance, 0.001);
            DmtEndpoints.Transfer recorded = DmtEndpoints.records(state).transfers.get(0);
            assertEquals("SUCCESS", recorded.status);
            assertEquals("NEFT", recorded.transferType);
            assertEquals(500.0, recorded.amount, 0.001);
            // The recorded date must start with a dd/MM/yyyy-style date followed by a space and
            // anything else.
            assertTrue(recorded.date.matches("\\d\\d/\\d\\d/\\d{4} .*"));
        }

        // Closing the result dialog finishes the transfer screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        assertTrue(transfer.isFinishing());
        // Robolectric does not return results on its own, so the finished screen's code and data
        // are handed to home by hand, and home reacts by looking up the sender's limits again.
        shadowOf(home).receiveResult(intent, shadowOf(transfer).getResultCode(), shadowOf(transfer).getResultIntent());
        JobTestSupport.waitFor(() -> ((TextView) home.findViewById(R.id.txtConsumeLimit)).getText().toString().equals("Consumed Limit : \u20B9 500.0"));

        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the second beneficiary, Anil More; action 1 verifies it and the banks do not
        // know its account.
        longPress(list, 1, 1);
        assertEquals("Account not found at the bank", JobTestSupport.dialogText());
        longPress(list, 1, 0);
        assertEquals("Beneficiary Anil More deleted", JobTestSupport.dialogText());
        // Deleting triggers a reload, so the test waits for the list to shrink and then checks
        // that the server dropped the record too.
        JobTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        synchronized (state) {
            assertEquals(1, DmtEndpoints.records(state).beneficiaries.size());
        }
        // Verifying the remaining row reports the name held at the bank, which is longer than the
        // name typed when it was added.
        longPress(list, 0, 1);
        assertEquals("Account verified. Name at the bank: Sunita Ramesh Patil", JobTestSupport.dialogText());
    }
}
