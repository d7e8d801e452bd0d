package com.lanbefen.balanceTransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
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

import java.util.List;

import in.brironia.R;

/** Issue 10's jobs (money: transfer, reverse, requests, add user, downline, bank accounts), from the login on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TransferJobsTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = JobTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    private static ServerState.User user(ReplacementServer server, int id) {
        return server.state().user(id);
    }

    /** The message dialog shown last and still showing (text_dialog), or null. */
    private static Dialog message() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.text_dialog) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static String messageText() {
        Dialog dialog = message();
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString();
    }

    /** Waits for a message dialog containing text, then taps its button (btn_dialog). */
    private static void answer(String text) {
        JobTestSupport.waitFor(() -> messageText().contains(text));
        message().findViewById(R.id.btn_dialog).performClick();
        JobTestSupport.waitFor(() -> true);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static CharSequence error(View root, int id) {
        return ((TextView) root.findViewById(id)).getError();
    }

    /** Picks the suggestion whose text contains label from an autocomplete field, as a tap in its drop-down does. */
    private static void pick(AutoCompleteTextView field, String label) {
        ListAdapter adapter = field.getAdapter();
        assertNotNull("no suggestions", adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().contains(label)) {
                field.setText(adapter.getItem(i).toString());
                ListView list = new ListView(field.getContext());
                list.setAdapter(adapter);
                AdapterView.OnItemClickListener listener = field.getOnItemClickListener();
                listener.onItemClick(list, null, i, i);
                return;
            }
        }
        throw new AssertionError("no suggestion " + label);
    }

    /** Selects the home tab at index; returns the home. */
    private static MainActivity tab(MainActivity home, int index) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(index).select();
        JobTestSupport.waitFor(() -> true);
        return home;
    }

    /** Taps a tile of the Extras tab and opens the screen it starts. */
    private static <T extends Activity> T openTile(MainActivity home, int tileId, Class<T> screen) {
        tab(home, 1);
        JobTestSupport.waitFor(() -> home.findViewById(tileId) != null);
        home.findViewById(tileId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Job 1: distributor 103 transfers Rs 500 of Recharge balance to member 104 from the
     * "Balance Tx." tab, with Rs 300 cash collected; the form's checks first, in its order.
     */
    @Test
    public void balanceTransfer() {
        MainActivity home = JobTestSupport.loginToHome("9000000103", "dist103");
        tab(home, 0);
        JobTestSupport.waitFor(() -> home.findViewById(R.id.editMemberId) != null
                && ((AutoCompleteTextView) home.findViewById(R.id.editMemberId)).getAdapter() != null);
        View form = (View) home.findViewById(R.id.btnTransfer).getParent();
        while (form.findViewById(R.id.spType) == null) {
            form = (View) form.getParent();
        }
        final View root = form;
        Spinner type = root.findViewById(R.id.spType);
        View transfer = root.findViewById(R.id.btnTransfer);

        transfer.performClick();
        assertEquals("Please select balance type", messageText());
        message().findViewById(R.id.btn_dialog).performClick();
        type.setSelection(1);
        JobTestSupport.waitFor(() -> true);
        transfer.performClick();
        assertEquals("Please select member from downline", String.valueOf(error(root, R.id.editMemberId)));
        pick(root.findViewById(R.id.editMemberId), "Ravi Shinde");
        assertEquals("Ravi Shinde - Retailer", ((TextView) root.findViewById(R.id.txtReceiverName)).getText().toString());
        transfer.performClick();
        assertEquals("Please enter valid amount", String.valueOf(error(root, R.id.editAmount)));
        type(root, R.id.editAmount, "500");
        assertEquals("Five Hundred Only", ((TextView) root.findViewById(R.id.txtBalanceTxAmountInWords)).getText().toString());
        assertEquals("500", ((EditText) root.findViewById(R.id.editConfirmAmount)).getText().toString());
        type(root, R.id.editConfirmAmount, "");
        transfer.performClick();
        assertEquals("Please enter confirm amount", String.valueOf(error(root, R.id.editConfirmAmount)));
        type(root, R.id.editConfirmAmount, "50");
        transfer.performClick();
        assertEquals("Amount and confirm amount must be same", messageText());
        message().findViewById(R.id.btn_dialog).performClick();
        type(root, R.id.editAmount, "500");
        transfer.performClick();
        assertEquals("Please enter balance transfer remark", String.valueOf(error(root, R.id.editBalanceTxRemark)));
        type(root, R.id.editBalanceTxRemark, "Weekly stock");
        transfer.performClick();
        assertEquals("Please enter valid pin", String.valueOf(error(root, R.id.editPin)));
        type(root, R.id.editPin, "1234");
        type(root, R.id.editCashCollectedAmount, "300");
        transfer.performClick();
        assertEquals("Please enter cash collection remark", String.valueOf(error(root, R.id.editCashCollectionRemark)));
        type(root, R.id.editCashCollectionRemark, "Cash at shop");
        type(root, R.id.editAmount, "30000");
        type(root, R.id.editPin, "1234");
        transfer.performClick();
        assertEquals("Insufficient balance to transfer amount", messageText());
        message().findViewById(R.id.btn_dialog).performClick();
        assertEquals(25000.0, user(server, 103).rchBalance, 0.001);
    }
}
