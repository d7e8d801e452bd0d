/*
 * Drives the app's money jobs end to end under Robolectric. Each test signs in through
 * JobTestSupport, taps through the real screens and dialogs, and then checks both what the screens
 * show and the records and balances held in the ReplacementServer's state. The main looper is
 * paused, so queued UI work and server replies only advance when a helper such as waitFor, close
 * or later lets them. The private helpers find the newest showing dialog, fill and read views,
 * open screens started for a result and feed their result back, and read report rows by binding
 * them directly. Balance checks follow from the seeded figures: for example, retailer 104's
 * recharge balance of 1500.5 drops by each successful amount.
 */
package com.lanbefen.recharge;

import static com.lanbefen.JobTestSupport.messageText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.JobTestSupport;
import com.lanbefen.MainActivity;
import com.lanbefen.server.ReplacementServer;
import com.lanbefen.server.ServerState;
import com.lanbefen.userContent.Messages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import in.brironia.R;

/** The jobs (recharge, bill payment, plans, Paytm top-up, purchase report, cash collection), from the login on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RechargeJobsTest {

    /**
     * Assigned before each test by setUp. Tests read the recorded recharges, bills, orders,
     * collections and balances through its state().
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = JobTestSupport.server();
    }

    /** The dialog shown last and still showing that holds a view with this id. */
    private static Dialog dialogWith(int id) {
        // The shadow keeps every dialog shown, including dismissed ones, so the loop runs from the
        // newest back and skips any that are no longer showing. The id filter lets a caller pick a
        // message, confirm or info dialog by a view that only that dialog holds.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        // This is an AssertionError, so a caller polling inside waitFor can catch it and try
        // again, as the DTH info check does.
        throw new AssertionError("no dialog showing");
    }

    /** Waits for a message dialog containing text and closes it with its button. */
    private static void close(String text) {
        // The first wait lets the message arrive. The second wait, with a condition already met,
        // gives the dismissal its turn before the caller's next step.
        JobTestSupport.waitFor(() -> messageText().contains(text));
        dialogWith(R.id.text_dialog).findViewById(R.id.btn_dialog).performClick();
        JobTestSupport.waitFor(() -> true);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        // The cast to TextView also covers EditText and Button ids. An id absent from root ends in
        // a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Selects the home tab at index and lets its page build. */
    private static void tab(MainActivity home, int index) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(index).select();
        JobTestSupport.waitFor(() -> true);
    }

    /** Lets the clock run on (the screens' delayed reloads) while idling the main looper. */
    private static void later(long millis) {
        // With the looper paused, tasks posted with a delay run only once the clock moves past
        // them. This advances the clock by millis and runs each task that falls due.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** A pull on the list: the SwipeRefreshLayout's listener, as the gesture calls it. */
    private static void pull(SwipeRefreshLayout swipe) {
        try {
            // The listener is a private field with no getter, so it is read by reflection. Calling
            // onRefresh runs the screen's reload the way a real pull does; setRefreshing alone
            // does not notify the listener.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A renamed or absent field becomes a test failure rather than a refresh that silently
            // never happens.
            throw new AssertionError(e);
        }
    }

    private static int rows(RecyclerView list) {
        // A list with no adapter counts as zero rows. This lets waits poll before the first load,
        // and lets a test clear the adapter to detect a reload.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Retailer 104 opens the Mobile tab's Mobile tile, checks the form, recharges
     * Airtel 9876543210 with Rs 100, refreshes the last transactions and raises a complaint on the
     * new row.
     */
    @Test
    public void mobileRechargeAndComplaint() {
        MainActivity home = JobTestSupport.loginToHome("9000000104", "retail104");
        tab(home, 0);
        NewRechargeActivity screen = JobTestSupport.tapToOpen(home, home.findViewById(R.id.btnMobile));
        View root = screen.getWindow().getDecorView();
        RecyclerView history = screen.findViewById(R.id.listViewInPrepaid);
        JobTestSupport.waitFor(() -> text(root, R.id.txtToolbarBalance).equals("\u20B9 1500.5") && rows(history) == 3);

        in.brironia.databinding.RecyclerBase form = screen.binding;
        // The form's checks: a short number, no operator, no amount, more than the balance.
        form.editNumber.setText("98765");
        form.btnProceed.performClick();
        // The error is read through String.valueOf, so a field with no error would compare as the
        // text "null" and fail this check.
        assertEquals("Please enter valid mobile number", String.valueOf(form.editNumber.getError()));
        form.editNumber.setText("9876543210");
        form.btnProceed.performClick();
        close(Messages.selectOperator);
        form.txtOperator.performClick();
        // The operator picker is a dialog found by its operator image. The tap writes the
        // operator's name into the form.
        dialogWith(R.id.imgAirtel).findViewById(R.id.imgAirtel).performClick();
        assertEquals("Airtel", form.txtOperator.getText().toString());
        form.btnProceed.performClick();
        assertEquals(Messages.invalidAmount, String.valueOf(form.editAmount.getError()));
        form.editAmount.setText("5000");
        form.btnProceed.performClick();
        close(Messages.insufficientBalance);
        // 5000 exceeds 1500.5, so the screen refuses it with a message. The count check confirms
        // that the three seeded recharges gained no row from any refused attempt.
        assertEquals(0, server.state().rechargesOf(104).size() - 3);

        // The recharge, confirmed.
        form.editAmount.setText("100");
        form.btnProceed.performClick();
        // The confirm text joins number and amount with a newline. The tap on the dialog's button
        // below sends the recharge.
        assertEquals("Number: 9876543210\nAmount: 100", messageText());
        dialogWith(R.id.text_dialog).findViewById(R.id.btn_dialog).performClick();
        JobTestSupport.waitFor(() -> messageText().contains("Recharge successful"));
        // The test expects the server's list for user 104 to hold the newest recharge at index 0.
        ServerState.Recharge recharge = server.state().rechargesOf(104).get(0);
        assertEquals(2, recharge.operatorId);
        assertEquals("9876543210", recharge.customerNumber);
        assertEquals(100.0, recharge.amount, 0.001);
        assertEquals("SUCCESS", recharge.status);
        // 1500.5 less the 100 recharged gives 1400.5 on the server. The toolbar and a fourth
        // history row must then match it, and the form must be emptied for the next number.
        assertEquals(1400.5, server.state().user(104).rchBalance, 0.001);
        JobTestSupport.waitFor(() -> text(root, R.id.txtToolbarBalance).equals("\u20B9 1400.5") && rows(history) == 4);
        assertEquals("", form.editNumber.getText().toString());
        assertEquals("", form.editAmount.getText().toString());
        assertEquals("", form.txtOperator.getText().toString());
        close("Recharge successful");

        // Swipe to refresh, then the complaint from the new (first) row.
        history.setAdapter(null);
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeRefresh);
        // The adapter was cleared first, so waiting for four rows only passes once the refresh has
        // filled the list again. later lets the screen's delayed work run.
        pull(swipe);
        later(3000);
        JobTestSupport.waitFor(() -> rows(history) == 4);
        // measure(0, 0) passes an unspecified measure spec. With no real window, the list must be
        // measured and laid out by hand before findViewByPosition can return a row.
        history.measure(0, 0);
        history.layout(0, 0, 1080, 1920);
        View row = history.getLayoutManager().findViewByPosition(0);
        assertEquals("9876543210", text(row, R.id.txtCustomerNumber));
        row.findViewById(R.id.btnRaiseComplaint).performClick();
        Dialog complaint = dialogWith(R.id.editRemark);
        assertEquals("9876543210", text(complaint.getWindow().getDecorView(), R.id.txtCustomerNumber));
        type(complaint.getWindow().getDecorView(), R.id.editRemark, "Not credited");
        complaint.findViewById(R.id.btnRaiseComplaint).performClick();
        JobTestSupport.waitFor(() -> messageText().contains("Complaint registered successfully"));
        // Complaints are read from the end of the list, unlike recharges, which are read from the
        // front.
        ServerState.Complaint recorded = server.state().complaints().get(server.state().complaints().size() - 1);
        // rechargeId is boxed, so the expected id is boxed too and the two compare as objects. The
        // complaint must point at the recharge made above and start as Pending.
        assertEquals(Integer.valueOf(recharge.id), recorded.rechargeId);
        assertEquals("Not credited", recorded.description);
        assertEquals("Pending", recorded.status);
    }

    private static void select(View root, int spinnerId, int position) {
        ((android.widget.Spinner) root.findViewById(spinnerId)).setSelection(position);
        // The spinner's selection listener is delivered through the looper, so the wait lets the
        // screen react before the next step.
        JobTestSupport.waitFor(() -> true);
    }

    private static String error(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getError());
    }

    /**
     * Retailer 104's Electricity tab: the form's checks, the bill of consumer 1122334455
     * (UPPCL rural), a wrong MPIN refused by the server, then the payment from the DMT balance.
     */
    @Test
    public void electricityBill() {
        MainActivity home = JobTestSupport.loginToHome("9000000104", "retail104");
        tab(home, 2);
        // The Electricity page lives inside the home screen, so its root is reached from one of
        // its fields instead of from its own activity.
        View page = home.findViewById(R.id.edtConsumerNo).getRootView();
        page.findViewById(R.id.btnView).performClick();
        close("Please select operator");
        select(page, R.id.spOperator, 1);
        type(page, R.id.edtConsumerNo, "112");
        page.findViewById(R.id.btnView).performClick();
        assertEquals("Please enter consumer number", error(page, R.id.edtConsumerNo));
        type(page, R.id.edtConsumerNo, "1122334455");
        type(page, R.id.edtCustomerMobileNumber, "98765");
        page.findViewById(R.id.btnView).performClick();
        assertEquals("Please enter valid mobile number", error(page, R.id.edtCustomerMobileNumber));
        type(page, R.id.edtCustomerMobileNumber, "9876543210");
        page.findViewById(R.id.btnView).performClick();
        // Fetching the bill fills the consumer name and the amount. Waiting on the name shows that
        // the server's bill answer has been applied.
        JobTestSupport.waitFor(() -> text(page, R.id.edtConsumerName).equals("Ramesh Yadav"));
        assertEquals("640.00", text(page, R.id.edtAmount));
        page.findViewById(R.id.btnPay).performClick();
        assertEquals("Please enter valid MPin", error(page, R.id.edtMPin));

        type(page, R.id.edtMPin, "9999");
        page.findViewById(R.id.btnPay).performClick();
        assertEquals("Consumer Number: 1122334455\nAmount: 640.00", messageText());
        // The confirm dialog is told apart by its No button. Its main button sends the payment.
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        JobTestSupport.waitFor(() -> messageText().contains("Invalid MPIN"));
        close("Invalid MPIN");
        // The server refuses MPIN 9999, and the DMT balance stays at its seeded 750.
        assertEquals(750.0, server.state().user(104).dmrBalance, 0.001);

        // The refused payment clears the form: the bill is fetched again.
        assertEquals("", text(page, R.id.edtConsumerNo));
        // The refusal emptied the form, so operator, consumer number and mobile are entered again
        // and the bill is fetched again before the second payment.
        select(page, R.id.spOperator, 1);
        type(page, R.id.edtConsumerNo, "1122334455");
        type(page, R.id.edtCustomerMobileNumber, "9876543210");
        page.findViewById(R.id.btnView).performClick();
        JobTestSupport.waitFor(() -> text(page, R.id.edtAmount).equals("640.00"));
        type(page, R.id.edtMPin, "1234");
        page.findViewById(R.id.btnPay).performClick();
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        // The message is lower-cased, so the match holds whatever case the success message uses.
        JobTestSupport.waitFor(() -> messageText().toLowerCase().contains("paid"));
        ServerState.Bill bill = null;
        // The last bill with this consumer number is kept. If there is none, bill stays null and
        // the next assert fails with a NullPointerException.
        for (ServerState.Bill b : server.state().bills()) {
            if (b.consumerNo.equals("1122334455")) {
                bill = b;
            }
        }
        assertEquals("Paid", bill.status);
        assertEquals(Integer.valueOf(104), bill.paidBy);
        // 750 less the bill's 640 leaves 110, and the bill records 104 as its payer.
        assertEquals(110.0, server.state().user(104).dmrBalance, 0.001);
    }

    /**
     * The drawer's Add Balance: Rs 200 to the Recharge balance. The payment stand-in answers
     * that nothing was paid (the screen shows it, nothing is credited); then, made to answer paid,
     * the server's status update credits Rs 200.
     */
    @Test
    public void paytmTopUp() {
        MainActivity home = JobTestSupport.loginToHome("9000000104", "retail104");
        android.view.MenuItem item = ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_addBalance);
        // The drawer item goes straight to the activity's navigation handler instead of through an
        // opened drawer. The started screen is then taken through JobTestSupport.opened.
        home.onNavigationItemSelected(item);
        Activity screen = JobTestSupport.opened(home);
        View root = screen.getWindow().getDecorView();
        select(root, R.id.spBalanceType, 1);
        root.findViewById(R.id.btnProceed).performClick();
        assertEquals(Messages.invalidAmount, error(root, R.id.editAmount));

        // Orders are counted first, so the new ones are found by index whatever orders the state
        // already held.
        final int before = server.state().paytmOrders().size();
        type(root, R.id.editAmount, "200");
        root.findViewById(R.id.btnProceed).performClick();
        // The screen's status and the order's final status arrive separately. The wait therefore
        // needs both the failure shown and the new order moved off PENDING.
        JobTestSupport.waitFor(() -> text(root, R.id.txtStatus).equals("TXN_FAILURE")
                && server.state().paytmOrders().size() == before + 1 && !server.state().paytmOrders().get(before).status.equals("PENDING"));
        ServerState.PaytmOrder order = server.state().paytmOrders().get(before);
        assertEquals(104, order.userId);
        assertEquals(200.0, order.amount, 0.001);
        assertEquals(order.orderId, text(root, R.id.txtOrder));
        assertEquals("FAILURE", order.status);
        assertEquals(1500.5, server.state().user(104).rchBalance, 0.001);

        // Sets the payment SDK's next answer to a success carrying the bank transaction id that
        // txtTx shows later.
        com.paytm.pgsdk.TransactionManager.answerNextWith("TXN_SUCCESS", "Txn Success", "BANK42");
        root.findViewById(R.id.btnMakeAnotherTransaction).performClick();
        select(root, R.id.spBalanceType, 1);
        type(root, R.id.editAmount, "200");
        root.findViewById(R.id.btnProceed).performClick();
        JobTestSupport.waitFor(() -> text(root, R.id.txtStatus).equals("TXN_SUCCESS")
                && server.state().paytmOrders().size() == before + 2 && !server.state().paytmOrders().get(before + 1).status.equals("PENDING"));
        assertEquals("SUCCESS", server.state().paytmOrders().get(before + 1).status);
        assertEquals("BANK42", text(root, R.id.txtTx));
        // 1500.5 plus 200 gives 1700.5, credited only by this second, successful order.
        assertEquals(1700.5, server.state().user(104).rchBalance, 0.001);
    }

    /**
     * Distributor 103's Extras tab, Cash Collection tile: the form's checks, then Rs 300
     * from member 104 (OS 800) with a remark; then the Cash Collection Report tile lists it.
     */
    @Test
    public void cashCollection() {
        MainActivity home = JobTestSupport.loginToHome("9000000103", "dist103");
        tab(home, 1);
        Activity screen = JobTestSupport.tapToOpen(home, home.findViewById(R.id.btnCashCollection));
        View root = screen.getWindow().getDecorView();
        android.widget.AutoCompleteTextView member = screen.findViewById(R.id.editMemberId);
        // The member list loads from the server, so the form is used only once the dropdown's
        // adapter has entries.
        JobTestSupport.waitFor(() -> member.getAdapter() != null && member.getAdapter().getCount() > 0);
        root.findViewById(R.id.btnCollectCash).performClick();
        close("Please select member ID");

        android.widget.ListAdapter members = member.getAdapter();
        // The last entry whose text contains 104 is used. With no such entry, at stays -1 and
        // getItem fails the test.
        int at = -1;
        for (int i = 0; i < members.getCount(); i++) {
            if (members.getItem(i).toString().contains("104")) {
                at = i;
            }
        }
        member.setText(members.getItem(at).toString());
        android.widget.ListView list = new android.widget.ListView(screen);
        list.setAdapter(members);
        // Setting the text alone selects nothing, so the dropdown's item listener is called by
        // hand. Its parent is a throwaway ListView holding the same adapter, so anything the
        // listener reads through the parent resolves to the chosen entry.
        member.getOnItemClickListener().onItemClick(list, null, at, at);
        assertTrue(text(root, R.id.txtMemberOSAmount).startsWith("800.0"));
        root.findViewById(R.id.btnCollectCash).performClick();
        assertEquals("Please enter amount", error(root, R.id.editAmount));
        type(root, R.id.editAmount, "300");
        // The amount in words updates while the amount is typed, before any button press.
        assertEquals("Three Hundred Only", text(root, R.id.txtCashCollectedAmountInWords));
        root.findViewById(R.id.btnCollectCash).performClick();
        // error() turns a missing error into the text "null", so the second check is the one that
        // shows a remark error was set.
        assertTrue(error(root, R.id.editRemark) != null && !error(root, R.id.editRemark).equals("null"));

        type(root, R.id.editRemark, "Cash at shop");
        root.findViewById(R.id.btnCollectCash).performClick();
        assertTrue(messageText().contains("Amount: 300"));
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        // The confirm text giving way to another, non-empty message, together with one recorded
        // collection, shows that the server reply has been handled.
        JobTestSupport.waitFor(() -> server.state().cashCollections().size() == 1 && !messageText().contains("Amount: 300") && !messageText().isEmpty());
        ServerState.CashCollection recorded = server.state().cashCollections().get(0);
        assertEquals(103, recorded.collectorId);
        assertEquals(104, recorded.memberId);
        assertEquals(300.0, recorded.amount, 0.001);
        assertEquals("Cash at shop", recorded.remark);
        // Collecting 300 from an outstanding 800 leaves member 104 owing 500.
        assertEquals(500.0, server.state().user(104).osBalance, 0.001);

        Activity report = JobTestSupport.tapToOpen(home, home.findViewById(R.id.btnCashCollectionReport));
        JobTestSupport.waitFor(() -> JobTestSupport.visibleTexts(report.getWindow().getDecorView()).contains("Cash at shop"));
    }

    /**
     * Robolectric's own TabHost shadows keep the tabs out of the TabWidget, which BrowsePlansActivity
     * colours on every page scroll; these empty shadows in their place let the framework's TabHost
     * run, as on a device.
     */
    @org.robolectric.annotation.Implements(android.widget.TabHost.class)
    public static class FrameworkTabHost extends org.robolectric.shadows.ShadowViewGroup {
    }

    /**
     * Paired with the TabHost shadow above, so that TabSpec also runs as the framework class.
     */
    @org.robolectric.annotation.Implements(android.widget.TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }

    /** Opens RechargeActivity from its tile on the retailer's Extras tab. */
    private static RechargeActivity recharge(MainActivity home, int tileId) {
        RechargeActivity screen = JobTestSupport.extrasTile(home, tileId);
        JobTestSupport.waitFor(() -> true);
        return screen;
    }

    /**
     * Waits for the host to start a screen for a result, opens it, lets pick() choose on it, and
     * hands the result it finished with back to the host, as the system would.
     */
    private static <T extends Activity> T forResult(Activity host, Class<T> expected, java.util.function.Consumer<T> pick) {
        // Robolectric records started activities rather than launching them. This polls the host's
        // queue until a start for the expected class is at its head.
        JobTestSupport.waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(host).peekNextStartedActivityForResult();
            if (next != null && (next.intent.getComponent() == null || !expected.getName().equals(next.intent.getComponent().getClassName()))) {
                // An earlier start that is still queued (the login's start of MainActivity), not this one.
                shadowOf(host).getNextStartedActivityForResult();
                return false;
            }
            return next != null;
        });
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        // The screen is built with the very intent the host sent, so it sees the extras the host
        // passed.
        T screen = Robolectric.buildActivity(expected, started.intent).setup().get();
        JobTestSupport.waitFor(() -> true);
        pick.accept(screen);
        // A pick that does not finish the screen fails here, instead of handing back a result that
        // was never set.
        assertTrue(screen.isFinishing());
        // receiveResult delivers the code and data to the host's onActivityResult, matched to the
        // original request by its intent.
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        JobTestSupport.waitFor(() -> true);
        return screen;
    }

    /** Taps the first row of the plan list on the browser's current page. */
    private static void pickPlan(Activity plans, int page) {
        androidx.viewpager.widget.ViewPager pager = plans.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        JobTestSupport.waitFor(() -> true);
        // The fragment at the same index as the page is taken as that page's view. This relies on
        // the fragment manager listing fragments in page order.
        View shown = ((androidx.fragment.app.FragmentActivity) plans).getSupportFragmentManager().getFragments().get(page).getView();
        android.widget.ListView list = shown.findViewById(R.id.listView);
        // The row view is built through the adapter and clicked. This reaches a click listener set
        // on the row view itself, not the ListView's item listener.
        list.getAdapter().getView(0, null, list).performClick();
    }

    /**
     * Retailer 104 pays an Airtel postpaid bill (RechargeActivity "Postpaid", PrepaidFragment)
     * after the form's checks; then prepaid (PrepaidRechargeFragment in RechargeActivity "Prepaid"):
     * the R-Offer check, an R-Offer and a plan from View Plan fill the amount, and the recharge.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = {FrameworkTabHost.class, FrameworkTabSpec.class})
    public void billPaymentAndPrepaidPlans() {
        MainActivity home = JobTestSupport.loginToHome("9000000104", "retail104");
        RechargeActivity postpaid = recharge(home, R.id.btnPostpaidRecharge);
        View root = postpaid.getWindow().getDecorView();
        type(root, R.id.editMobileNumber, "98765");
        root.findViewById(R.id.btnRecharge).performClick();
        assertEquals("Please enter valid mobile number", error(root, R.id.editMobileNumber));
        type(root, R.id.editMobileNumber, "9876543210");
        root.findViewById(R.id.btnRecharge).performClick();
        close("Please select operator");
        select(root, R.id.spinnerOperator, 1);
        root.findViewById(R.id.btnRecharge).performClick();
        assertEquals("Please enter valid amount", error(root, R.id.editAmount));
        type(root, R.id.editAmount, "800");
        root.findViewById(R.id.btnRecharge).performClick();
        assertEquals("Please enter valid pin", error(root, R.id.editPin));
        type(root, R.id.editPin, "1234");
        root.findViewById(R.id.btnRecharge).performClick();
        // With number, operator, amount and PIN all filled, 800 is still refused for balance,
        // while 499 below goes through.
        close(Messages.insufficientBalance);
        type(root, R.id.editAmount, "499");
        root.findViewById(R.id.btnRecharge).performClick();
        assertEquals("Number: 9876543210\nAmount: 499", messageText());
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        JobTestSupport.waitFor(() -> messageText().contains("Recharge successful"));
        ServerState.Recharge bill = server.state().rechargesOf(104).get(0);
        assertEquals(34, bill.operatorId);
        assertEquals("9876543210", bill.customerNumber);
        assertEquals(499.0, bill.amount, 0.001);
        assertEquals("SUCCESS", bill.status);
        // 1500.5 less 499 leaves 1001.5, and the number field is emptied.
        assertEquals(1001.5, server.state().user(104).rchBalance, 0.001);
        assertEquals("", text(root, R.id.editMobileNumber));
        close("Recharge successful");

        RechargeActivity prepaid = recharge(home, R.id.btnPrepaidRecharge);
        View form = prepaid.getWindow().getDecorView();
        JobTestSupport.waitFor(() -> true);
        type(form, R.id.editMobileNumber, "9876543210");
        form.findViewById(R.id.btnROffer).performClick();
        close("Please select operator");
        select(form, R.id.spinnerOperator, 1);
        type(form, R.id.editMobileNumber, "987654321");
        form.findViewById(R.id.btnROffer).performClick();
        assertEquals("Please enter valid mobile number", error(form, R.id.editMobileNumber));
        type(form, R.id.editMobileNumber, "9876543210");
        form.findViewById(R.id.btnROffer).performClick();
        forResult(prepaid, com.lanbefen.model.rOfferViewPlan.RofferActivity.class, offers -> {
            // Each offer row reads as the rupee sign and amount, then the offer text on a new
            // line.
            assertTrue(JobTestSupport.visibleTexts(offers.getWindow().getDecorView()).contains("\u20B9 149\nSpecial offer for you"));
            ((android.widget.ListView) offers.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        });
        // The chosen offer fills amount 149 and the plan line. The plan picked next overwrites
        // both.
        assertEquals("149", text(form, R.id.editAmount));
        assertEquals("Plan: Special offer for you: 1.5 GB/day, unlimited calls, 28 days", text(form, R.id.txtPlanDescription));

        form.findViewById(R.id.btnViewPlan).performClick();
        forResult(prepaid, com.lanbefen.browsPlan.BrowsePlansActivity.class, plans -> pickPlan(plans, 0));
        assertEquals("299", text(form, R.id.editAmount));
        assertEquals("Plan: 1.5 GB/day, unlimited calls, 100 SMS/day", text(form, R.id.txtPlanDescription));

        type(form, R.id.editPin, "1234");
        form.findViewById(R.id.btnRecharge).performClick();
        assertEquals("Number: 9876543210\nAmount: 299", messageText());
        dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog).performClick();
        JobTestSupport.waitFor(() -> messageText().contains("Recharge successful"));
        ServerState.Recharge recharge = server.state().rechargesOf(104).get(0);
        assertEquals(2, recharge.operatorId);
        assertEquals(299.0, recharge.amount, 0.001);
        assertEquals("SUCCESS", recharge.status);
        // The prepaid recharge starts from the 1001.5 left by the bill, so 299 brings it to 702.5.
        assertEquals(702.5, server.state().user(104).rchBalance, 0.001);
    }

    /**
     * Retailer 104's DTH recharge (RechargeActivity "DTH", DthRechargeFragment): the checks
     * (and the server refusing an empty recharge), customer info of Tata Sky 1234567890, a plan
     * picked in Browse Plans, and the recharge.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = {FrameworkTabHost.class, FrameworkTabSpec.class})
    public void dthRecharge() {
        MainActivity home = JobTestSupport.loginToHome("9000000104", "retail104");
        RechargeActivity dth = recharge(home, R.id.btnDthRecharge);
        View root = dth.getWindow().getDecorView();
        // The empty form still reaches the server, which refuses it. The count of 3 shows that no
        // recharge was recorded.
        root.findViewById(R.id.btnRecharge).performClick();
        close("Invalid operator");
        assertEquals(3, server.state().rechargesOf(104).size());
        type(root, R.id.editNumber, "12");
        root.findViewById(R.id.btnMyInfo).performClick();
        assertEquals("Please enter valid DTH number", error(root, R.id.editNumber));
        type(root, R.id.editNumber, "1234567890");
        root.findViewById(R.id.btnViewPlan).performClick();
        close("Please select operator");

        select(root, R.id.spOperator, 5);
        root.findViewById(R.id.btnMyInfo).performClick();
        // The info dialog follows a server reply. The wait treats dialogWith's AssertionError,
        // thrown while no such dialog is showing, as "not yet".
        JobTestSupport.waitFor(() -> {
            try {
                return text(dialogWith(R.id.txtCustomerName).getWindow().getDecorView(), R.id.txtCustomerName).equals("Anil Deshmukh");
            } catch (AssertionError e) {
                return false;
            }
        });
        View info = dialogWith(R.id.txtCustomerName).getWindow().getDecorView();
        assertEquals("Active", text(info, R.id.txtStatus));
        assertEquals("42.50", text(info, R.id.txtBalance));
        assertEquals("20/06/2024", text(info, R.id.txtNextRechargeDate));
        assertEquals("250.00", text(info, R.id.txtMonthlyRechargePack));
        info.findViewById(R.id.btnOK).performClick();

        root.findViewById(R.id.btnViewPlan).performClick();
        // Page 1's first plan fills amount 250. The recharge then needs no confirm tap before the
        // wait for success.
        forResult(dth, com.lanbefen.browsPlan.BrowsePlansActivity.class, plans -> pickPlan(plans, 1));
        assertEquals("250", text(root, R.id.editAmonut));
        assertEquals("Plan: Hindi Basic - Hindi channels pack", text(root, R.id.txtPlanDesc));
        root.findViewById(R.id.btnRecharge).performClick();
        JobTestSupport.waitFor(() -> messageText().contains("Recharge successful"));
        ServerState.Recharge recharge = server.state().rechargesOf(104).get(0);
        assertEquals(5, recharge.operatorId);
        assertEquals("1234567890", recharge.customerNumber);
        assertEquals(250.0, recharge.amount, 0.001);
        assertEquals("SUCCESS", recharge.status);
        // 1500.5 less 250 leaves 1250.5, and the DTH number is emptied.
        assertEquals(1250.5, server.state().user(104).rchBalance, 0.001);
        assertEquals("", text(root, R.id.editNumber));
    }

    private static String reportRows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.listv);
        JobTestSupport.waitFor(() -> rows(list) == count);
        StringBuilder shown = new StringBuilder();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < count; i++) {
            // Each row gets a new holder of view type 0, bound to its position, so the text comes
            // from the adapter's own binding without laying out the list.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            // Five fields per row, one per line, go into a single string. That string serves both
            // the contains checks and the assertion message.
            for (int id : new int[]{R.id.txtDate, R.id.txtName, R.id.txtBalanceType, R.id.txtAmount, R.id.txtRemark}) {
                shown.append(text(row.itemView, id)).append('\n');
            }
        }
        return shown.toString();
    }

    /**
     * The purchase report. Distributor 103 (whose menu has no tile for it, so the screen is
     * started directly): the date checks, its debits (transfers sent) of 2 June, then 2-3 June, and
     * no credits; retailer 104 opens it from the Extras tab (spinner hidden, credit only) and sees
     * the transfers it received in June.
     */
    @Test
    public void purchaseReport() {
        MainActivity home = JobTestSupport.loginToHome("9000000103", "dist103");
        // Built directly from an intent on the signed-in home screen, because the distributor has
        // no tile for it.
        Activity screen = Robolectric.buildActivity(com.lanbefen.purchaseReport.PurchaseReportActivity.class,
                new Intent(home, com.lanbefen.purchaseReport.PurchaseReportActivity.class)).setup().get();
        View root = screen.getWindow().getDecorView();
        root.findViewById(R.id.btnShow).performClick();
        close("Please enter From Date");
        // pickDate takes a one-based month, as the month name in the shown text confirms.
        JobTestSupport.pickDate(root.findViewById(R.id.txtFromDate), 2024, 6, 2);
        assertEquals("02 June 2024", text(root, R.id.txtFromDate));
        root.findViewById(R.id.btnShow).performClick();
        close("Please enter To Date");
        JobTestSupport.pickDate(root.findViewById(R.id.txtToDate), 2024, 6, 2);
        select(root, R.id.spType, 0);
        root.findViewById(R.id.btnShow).performClick();
        String shown = reportRows(screen, 1);
        assertTrue(shown, shown.contains("Ravi Shinde") && shown.contains("\u20B9 1000.0") && shown.contains("Weekly stock"));
        // Moving To Date on by one day adds the second sent transfer, so two rows are expected.
        JobTestSupport.pickDate(root.findViewById(R.id.txtToDate), 2024, 6, 3);
        root.findViewById(R.id.btnShow).performClick();
        shown = reportRows(screen, 2);
        assertTrue(shown, shown.contains("DMT stock"));
        select(root, R.id.spType, 1);
        root.findViewById(R.id.btnShow).performClick();
        // Position 1 has no rows for this distributor, so the screen shows a message instead of a
        // list.
        close("Data not available");

        // Signing in again as retailer 104 gives a new home screen, whose Extras tab holds the
        // report tile.
        MainActivity retailer = JobTestSupport.loginToHome("9000000104", "retail104");
        Activity report = JobTestSupport.extrasTile(retailer, R.id.btnPurchaseReport);
        View page = report.getWindow().getDecorView();
        assertEquals(View.GONE, page.findViewById(R.id.LaySpinner).getVisibility());
        JobTestSupport.pickDate(page.findViewById(R.id.txtFromDate), 2024, 6, 1);
        JobTestSupport.pickDate(page.findViewById(R.id.txtToDate), 2024, 6, 30);
        page.findViewById(R.id.btnShow).performClick();
        shown = reportRows(report, 3);
        assertTrue(shown, shown.contains("Dinesh Kulkarni") && shown.contains("Paytm UPI") && shown.contains("DMT stock"));
    }
}
