/*
 * Robolectric tests for the money screens. screensOpen passes each activity class in a table to
 * JobTestSupport.openScreen, along with a flag from the same row. The layout test logs in as three
 * users in turn and reaches screens through the home's Extras tiles, the DMT tab's tiles, drawer
 * items or a direct build. For each screen it asserts through assertFitsWindow that the named
 * button lies inside the window on a 360x720 dp xhdpi configuration. signIn calls server() first
 * and then writes a user id and two balances straight into AppState's static fields, so screens
 * opened without a login step find them set.
 */
package com.lanbefen.balanceTransfer;

import static com.lanbefen.JobTestSupport.assertFitsWindow;
import static com.lanbefen.JobTestSupport.extrasTile;
import static com.lanbefen.JobTestSupport.loginToHome;
import static com.lanbefen.JobTestSupport.opened;
import static com.lanbefen.JobTestSupport.tapToOpen;
import static com.lanbefen.JobTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;


import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.MainActivity;
import com.lanbefen.aepsSettlement.aepsBankSettlement.addBankDetails.AddBankDetailsActivity;
import com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.AEPSBankSettlementActivity;
import com.lanbefen.aepsSettlement.walletSettlement.WalletSettlementActivity;
import com.lanbefen.aepsTransaction.AEPSActivity;
import com.lanbefen.allEDMT.aMoneyTransfer.AMoneyTransferActivity;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.userContent.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import in.brironia.R;

/**
 * Each screen of the money area opens with its layout; where it uses data binding, a binding is
 * attached to its root. The server settings point at the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {

    @Before
    public void signIn() {
        com.lanbefen.JobTestSupport.server();
        // AppState's fields are static, so these values are what every screen opened by
        // screensOpen reads; that test never goes through a login.
        AppState.currentUserId = 2;
        AppState.rchBalance = 100.0;
        AppState.dmrBalance = 50.0;
    }

    @Test
    public void screensOpen() {
        // Each row pairs an activity class with the flag passed as openScreen's third argument.
        // Only the balance request report's row carries false.
        Object[][] screens = {
                {WalletToWalletTransferActivity.class, true},
                {BalanceRequestActivity.class, true},
                {BalanceRequestReportActivity.class, false},
                {BalReverseRequestReportActivity.class, true},
                {BalanceReverseRequestActivity.class, true},
                {WalletSettlementActivity.class, true},
                {AEPSBankSettlementActivity.class, true},
                {AddBankDetailsActivity.class, true},
                {AEPSActivity.class, true},
                {AMoneyTransferActivity.class, true},
        };
        for (Object[] screen : screens) {
            // The row holds plain Objects, so the class is cast back here. The cast checks at run
            // time only that the cell is a Class; the Activity bound is erased and not checked.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            // Each screen gets a new empty Intent, so it receives no extras. The Boolean cast
            // unboxes the row's flag.
            com.lanbefen.JobTestSupport.openScreen(type, new android.content.Intent(), (Boolean) screen[1]);
        }
    }

    /** Selects the home's DMT tab and taps a tile on it to open its screen. */
    private static Activity dmtTile(MainActivity home, int tileId) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        // The tile is waited for rather than looked up at once, because it appears in the tab's
        // content only after the selection. tapToOpen then returns the screen the tap starts.
        waitFor(() -> home.findViewById(tileId) != null);
        return tapToOpen(home, home.findViewById(tileId));
    }

    private static void fits(Activity screen, int buttonId) {
        // The decor view is passed, not the content view, so the check runs over the window's
        // whole view tree.
        assertFitsWindow(screen.getWindow().getDecorView(), buttonId);
    }

    /**
     * On a 360x720 dp screen, each money screen, opened from its control (the
     * transfer form directly: it needs a sender and a beneficiary first), keeps its main button in
     * the window and shows no view id as text; the home's name reads whole beside the balances.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void moneyScreensKeepTheirButtonsInTheWindow() {
        // Each block logs in as a different user and opens only screens reached from that user's
        // home: first the master distributor, then the distributor, then the retailer.
        MainActivity master = loginToHome("9000000102", "master102");
        fits(extrasTile(master, R.id.btnBalanceReverse), R.id.btnReverse);
        fits(extrasTile(master, R.id.btnStockReport), R.id.btnShow);
        fits(extrasTile(master, R.id.btnBalanceReverseRequestReport), R.id.btnShow);

        MainActivity distributor = loginToHome("9000000103", "dist103");
        fits(extrasTile(distributor, R.id.btnBalanceRequest), R.id.btnRequest);
        fits(extrasTile(distributor, R.id.btnBalanceReverseRequest), R.id.btnReverse);
        Activity balanceReport = extrasTile(distributor, R.id.btnBalanceReport);
        fits(balanceReport, R.id.btnShow);
        // Beyond fitting, the report's type spinner must actually be shown on the small screen,
        // not hidden or pushed out.
        assertTrue("the balance report's type can be picked", balanceReport.findViewById(R.id.spType).isShown());
        NavigationView drawer = distributor.findViewById(R.id.nav_view);
        // Drawer items are run through the menu directly, without opening the drawer; opened()
        // then returns the screen the item started.
        drawer.getMenu().performIdentifierAction(R.id.nav_home, 0);
        fits(opened(distributor), R.id.btnSearch);
        drawer.getMenu().performIdentifierAction(R.id.nav_changePin, 0);
        fits(opened(distributor), R.id.btnChange);

        MainActivity retailer = loginToHome("9000000104", "retail104");
        TextView name = retailer.findViewById(R.id.txtUserName);
        // The check compares the first laid-out line's width with the text area, which is the view
        // width less the total left and right padding. A name whose first line runs into the
        // padding fails it. NATIVE graphics mode makes the line width a real text measurement at
        // 360 dp.
        assertTrue(name.getText() + " reads whole", name.getLayout().getLineWidth(0) <= name.getWidth() - name.getTotalPaddingLeft() - name.getTotalPaddingRight());
        fits(retailer, 0);
        fits(extrasTile(retailer, R.id.btnWalletTransfer), R.id.btnSearch);
        fits(extrasTile(retailer, R.id.btnLastTransaction), 0);
        fits(extrasTile(retailer, R.id.btnWalletTransferReport), R.id.btnShow);
        fits(extrasTile(retailer, R.id.btnBankSettlementReport), R.id.btnShow);
        fits(extrasTile(retailer, R.id.btnMoneyTransferReport), R.id.btnShow);
        fits(dmtTile(retailer, R.id.btnWalletSettlement), R.id.btnCancel);
        fits(dmtTile(retailer, R.id.btnBankSettlement), R.id.btnSend);
        fits(dmtTile(retailer, R.id.btnAddBank), R.id.btnAddBank);
        fits(dmtTile(retailer, R.id.btnAeps), R.id.btnBalanceEnquiry);
        // This screen is built on its own with setup() rather than through a home control.
        fits(Robolectric.buildActivity(AMoneyTransferActivity.class).setup().get(), R.id.btnTransfer);

        // The DTH screen is used for its info dialog. A number and an operator index are set
        // before the info button is clicked, so the dialog has input to look up.
        View dth = extrasTile(retailer, R.id.btnDthRecharge).getWindow().getDecorView();
        ((EditText) dth.findViewById(R.id.editNumber)).setText("1234567890");
        ((Spinner) dth.findViewById(R.id.spOperator)).setSelection(5);
        dth.findViewById(R.id.btnMyInfo).performClick();
        // The fit is checked only once btnOK exists and the customer name field has text. That way
        // the dialog is measured with its loaded content, not as an empty layout.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnOK) != null);
        Dialog info = ShadowDialog.getLatestDialog();
        waitFor(() -> ((TextView) info.findViewById(R.id.txtCustomerName)).getText().length() > 0);
        assertFitsWindow(info.getWindow().getDecorView(), R.id.btnOK);
    }
}
