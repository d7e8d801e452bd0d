package com.lanbefen.server;

import static com.lanbefen.server.ReplacementServer.amount;
import static com.lanbefen.server.ReplacementServer.money;

import com.lanbefen.server.ReplacementServer.Call;
import com.lanbefen.server.ReplacementServer.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in, part of the replacement server (see ReplacementServer): the app-backend endpoints of
 * the AEPS area: the AEPS transaction id and the service's enabling (aepsTransaction),
 * the wallet settlement (AEPS wallet = the DMT balance, to the main = RCH balance), the bank
 * settlement and the settlement bank accounts (aepsSettlement). Request keys are those the app's
 * presenters send; reply keys those its models read (aepsTransaction.e.TransactionData and
 * TransactionErrorResponse, aepsBankSettlement.d.BankAccount). The records live per server state
 * (records(state)), so reset() drops them.
 */
public class AepsEndpoints {

    /** A settlement as recorded: WALLETSETTLEMENT (done at once) or BankSettlement (Pending). */
    public static class Settlement {
        public int id, userId;
        public String type, payMode, bankName, remark, status, date;
        public double amount;
    }

    /** A bank account a user added for bank settlements. */
    public static class BankAccount {
        public int userId;
        public String bankName, accountNo, ifsc, accountName, branchName, remark, date;
    }

    /** An AEPS transaction id issued to a user (TxnReqId), with the amount asked for. */
    public static class TransactionId {
        public String txnReqId, partnerAgentId, date;
        public int userId;
        public String amount;
    }

    /** What the AEPS area recorded on one server state. */
    public static class Records {
        public final List<Settlement> settlements = new ArrayList<>();
        public final List<BankAccount> bankAccounts = new ArrayList<>();
        public final List<TransactionId> transactionIds = new ArrayList<>();
        /** Users whose AEPS service is switched off (enabling it costs SERVICE_CHARGE). */
        public final List<Integer> disabled = new ArrayList<>();
    }

    /** What enabling the AEPS service costs, from the RCH balance. */
    public static final double SERVICE_CHARGE = 100.0;

    private static final Map<ServerState, Records> RECORDS = new WeakHashMap<>();

    /** The AEPS records of this state (read them under the state's lock: synchronized (state)). */
    public static synchronized Records records(ServerState state) {
        Records records = RECORDS.get(state);
        if (records == null) {
            records = new Records();
            RECORDS.put(state, records);
        }
        return records;
    }

    static void register(ReplacementServer server) {
        server.add("AEPSSettlement.asmx/WalletSettlement", true, AepsEndpoints::walletSettlement);
        server.add("AEPSSettlement.asmx/BankSettlementRequest", true, AepsEndpoints::bankSettlement);
        server.add("BankDetails.asmx/SelectBankDetails", true, AepsEndpoints::bankList);
        server.add("BankDetails.asmx/InsertBankDetails", true, AepsEndpoints::addBank);
        server.add("AEPSTransactionInit.asmx/InitiateTransactionV2", true, AepsEndpoints::transactionId);
        server.add("Services.asmx/EnableDisable", true, AepsEndpoints::enable);
    }

    /**
     * Wallet settlement. Request {"SenderID","UserID","ReceiverID","Amount","BalanceType","Type",
     * "RequestID","Remark","RechargePin"}. Checks the MPIN and the AEPS wallet (DMT balance), then
     * moves the amount to the main (RCH) balance and records it as SUCCESS.
     */
    static Reply walletSettlement(Call call) {
        Double amount = amount(call.string("Amount"));
        if (amount == null || amount <= 0) {
            return Reply.failure("Please enter valid amount");
        }
        if (!call.user.pin.equals(call.string("RechargePin"))) {
            return Reply.failure("Invalid MPIN");
        }
        if (amount > call.user.dmrBalance) {
            return Reply.failure("Insufficient AEPS wallet balance");
        }
        call.user.dmrBalance -= amount;
        call.user.rchBalance += amount;
        Settlement s = record(call, "WALLETSETTLEMENT", amount, "", "", "SUCCESS");
        return Reply.success("Wallet settlement of Rs " + money(amount) + " successful. Settlement ID: " + s.id
                + ". Main wallet balance: Rs " + money(call.user.rchBalance));
    }

    /**
     * Bank settlement. Request {"BalanceType","SenderID","UserID","ReceiverID","ParentID","Amount",
     * "PayMode","Type","bankName","RequestID","Remark","RechargePin","UTRNo"}. The bank must be one
     * of the user's accounts; the amount leaves the AEPS wallet (DMT balance) and the request is
     * recorded as Pending (the bank transfer is made later).
     */
    static Reply bankSettlement(Call call) {
        Double amount = amount(call.string("Amount"));
        if (amount == null || amount <= 0) {
            return Reply.failure("Please enter valid amount");
        }
        if (!call.user.pin.equals(call.string("RechargePin"))) {
            return Reply.failure("Invalid MPIN");
        }
        boolean known = false;
        for (BankAccount account : records(call.state).bankAccounts) {
            known |= account.userId == call.user.id && account.bankName.equalsIgnoreCase(call.string("bankName"));
        }
        if (!known) {
            return Reply.failure("Bank account not found");
        }
        if (amount > call.user.dmrBalance) {
            return Reply.failure("Insufficient AEPS wallet balance");
        }
        call.user.dmrBalance -= amount;
        Settlement s = record(call, "BankSettlement", amount, call.string("PayMode"), call.string("bankName"), "Pending");
        return Reply.success("Bank settlement request of Rs " + money(amount) + " to " + s.bankName + " (" + s.payMode
                + ") submitted. Request ID: " + s.id);
    }

    private static Settlement record(Call call, String type, double amount, String payMode, String bankName, String status) {
        List<Settlement> list = records(call.state).settlements;
        Settlement s = new Settlement();
        s.id = 9001 + list.size();
        s.userId = call.user.id;
        s.type = type;
        s.amount = amount;
        s.payMode = payMode;
        s.bankName = bankName;
        s.remark = call.string("Remark");
        s.status = status;
        s.date = ServerState.now();
        list.add(s);
        return s;
    }

    /** The caller's settlement bank accounts: [{"AccountName","AccountNo","BankName","IFSCCode"}]. */
    static Reply bankList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (BankAccount account : records(call.state).bankAccounts) {
            if (account.userId == call.user.id) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("AccountName", account.accountName);
                row.put("AccountNo", account.accountNo);
                row.put("BankName", account.bankName);
                row.put("IFSCCode", account.ifsc);
                list.add(row);
            }
        }
        if (list.isEmpty()) {
            return Reply.failure("No bank account added yet");
        }
        return Reply.success(list);
    }

    /**
     * Adds a settlement bank account. Request {"BankName","AccountNo","IFSCCode","AccountName",
     * "BranchName","Remark","UserID"}; the same account number twice is refused.
     */
    static Reply addBank(Call call) {
        String accountNo = call.string("AccountNo").trim();
        if (accountNo.length() < 7 || call.string("IFSCCode").trim().length() < 9 || call.string("BankName").trim().isEmpty()) {
            return Reply.failure("Invalid bank details");
        }
        List<BankAccount> accounts = records(call.state).bankAccounts;
        for (BankAccount account : accounts) {
            if (account.userId == call.user.id && account.accountNo.equals(accountNo)) {
                return Reply.failure("This account is already added");
            }
        }
        BankAccount account = new BankAccount();
        account.userId = call.user.id;
        account.bankName = call.string("BankName").trim();
        account.accountNo = accountNo;
        account.ifsc = call.string("IFSCCode").trim().toUpperCase(Locale.ROOT);
        account.accountName = call.string("AccountName").trim();
        account.branchName = call.string("BranchName").trim();
        account.remark = call.string("Remark");
        account.date = ServerState.now();
        accounts.add(account);
        return Reply.success("Bank account added successfully");
    }

    /**
     * The AEPS transaction id. Request {"Amount"} ("0" for a balance enquiry). A user whose service
     * is off gets FAILURE {"Error":false,"ServiceCharge"}; a withdrawal below 10 FAILURE
     * {"Error":true,"Message"}. Else SUCCESS {"StatusCode":1,"TxnReqId","PartnerAgentId","Udd"}: the
     * partner agent id is "PA" + the user id, which the KYC server knows the agent by.
     */
    static Reply transactionId(Call call) {
        Records records = records(call.state);
        Map<String, Object> reply = new LinkedHashMap<>();
        if (records.disabled.contains(call.user.id)) {
            reply.put("Error", false);
            reply.put("Message", "AEPS service is disabled");
            reply.put("ServiceCharge", SERVICE_CHARGE);
            return new Reply("FAILURE", new com.google.gson.Gson().toJson(reply));
        }
        Double amount = amount(call.string("Amount"));
        if (amount == null || (amount != 0 && amount < 10)) {
            reply.put("Error", true);
            reply.put("Message", "Please enter valid amount");
            return new Reply("FAILURE", new com.google.gson.Gson().toJson(reply));
        }
        TransactionId id = new TransactionId();
        id.txnReqId = "TXN" + call.user.id + String.format(Locale.US, "%05d", records.transactionIds.size() + 1);
        id.partnerAgentId = "PA" + call.user.id;
        id.userId = call.user.id;
        id.amount = call.string("Amount");
        id.date = ServerState.now();
        records.transactionIds.add(id);
        reply.put("StatusCode", 1);
        reply.put("TxnReqId", id.txnReqId);
        reply.put("PartnerAgentId", id.partnerAgentId);
        reply.put("Udd", "UDD" + call.user.id);
        return Reply.success(reply);
    }

    /** Enables the caller's AEPS service. Request {"IsActive","ServiceID","UserID"}; costs SERVICE_CHARGE. */
    static Reply enable(Call call) {
        Records records = records(call.state);
        if (!records.disabled.contains(call.user.id)) {
            return Reply.failure("AEPS service is already active");
        }
        if (call.user.rchBalance < SERVICE_CHARGE) {
            return Reply.failure("Insufficient balance to pay the service charge");
        }
        call.user.rchBalance -= SERVICE_CHARGE;
        records.disabled.remove(Integer.valueOf(call.user.id));
        return Reply.success("AEPS service enabled. Service charge of Rs " + money(SERVICE_CHARGE) + " deducted.");
    }
}
