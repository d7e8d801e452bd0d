package com.lanbefen.dmt.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanbefen.aepsSettlement.aepsBankSettlement.addBankDetails.AddBankDetailsActivity;
import com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.AEPSBankSettlementActivity;
import com.lanbefen.aepsSettlement.walletSettlement.WalletSettlementActivity;
import com.lanbefen.aepsTransaction.AEPSActivity;
import com.lanbefen.allEDMT.aMoneyTransfer.AMoneyTransferActivity;

import in.brironia.R;

/**
 * The DMT tab of the retailer's home: its Money Transfer tile opens the money transfer screen for
 * the sender and beneficiary held in userContent.SessionData; the AEPS tiles open the AEPS
 * transaction, the AEPS wallet and bank settlements and the settlement bank account form.
 */
public class DmtFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dmt, container, false);
        rootView.findViewById(R.id.btnMoneyTransfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AMoneyTransferActivity.class));
            }
        });
        open(rootView, R.id.btnAeps, AEPSActivity.class);
        open(rootView, R.id.btnWalletSettlement, WalletSettlementActivity.class);
        open(rootView, R.id.btnBankSettlement, AEPSBankSettlementActivity.class);
        open(rootView, R.id.btnAddBank, AddBankDetailsActivity.class);
        return rootView;
    }

    /** The AEPS and settlement tiles: each opens its screen. */
    private void open(View rootView, int tileId, final Class<?> screen) {
        rootView.findViewById(tileId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), screen));
            }
        });
    }
}
