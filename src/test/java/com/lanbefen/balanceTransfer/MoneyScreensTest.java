package com.lanbefen.balanceTransfer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ViewDataBinding;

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
        AppState.operatorId = 2;
        AppState.rchBalance = 100.0;
        AppState.dmrBalance = 50.0;
    }

    /** The runtime keeps the binding of each root; its lookup is package-private. */
    private static Object bindingOf(View root) {
        try {
            java.lang.reflect.Method lookup = ViewDataBinding.class.getDeclaredMethod("getBinding", View.class);
            lookup.setAccessible(true);
            return lookup.invoke(null, root);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void screensOpen() {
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
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            Activity activity = Robolectric.buildActivity(type).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(type.getSimpleName() + " has its toolbar", activity.findViewById(R.id.toolbar));
            if ((Boolean) screen[1]) {
                View root = ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
                assertNotNull(type.getSimpleName() + " has its binding", bindingOf(root));
            }
        }
    }
}
