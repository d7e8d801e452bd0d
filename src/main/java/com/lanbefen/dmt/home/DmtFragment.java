package com.lanbefen.dmt.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lanbefen.allEDMT.aMoneyTransfer.AMoneyTransferActivity;

import in.brironia.R;

/**
 * The DMT tab of the retailer's home: its Money Transfer tile opens the money transfer screen for
 * the sender and beneficiary held in userContent.SessionData.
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
        return rootView;
    }
}
