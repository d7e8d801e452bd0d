package com.lanbefen.server;

import static com.lanbefen.server.ReplacementServer.money;

import com.lanbefen.server.ReplacementServer.Call;
import com.lanbefen.server.ReplacementServer.Reply;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in, part of the replacement server (see ReplacementServer): the money transfer (DMT)
 * endpoints under AlleMoneyTransfer.asmx: senders (look-up, registration with an
 * OTP and its resending), their beneficiaries (list, add with an OTP, delete, the account's
 * verification against the banks' accounts of seed.json's payeeAccounts) and the transfer
 * itself, which takes the amount from the retailer's DMT balance. Reply keys are those of the
 * app's models (transfer.model.Sender, transfer.model.Beneficiary,
 * allEDMT...model.TransferResponse, SenderBeneficiaryResponse). A
 * sender may send at most MONTHLY_LIMIT (RemainingFund shows what is left). The records live per
 * server state (records(state)), so reset() drops them.
 */
public class DmtEndpoints {

    public static final double MONTHLY_LIMIT = 25000.0;

    public static class Sender {
        public int id;
        public String mobile, firstName, lastName, otp;
        public boolean verified;
        public double utilised;
    }

    public static class Beneficiary {
        public int id, senderId;
        public String name, accountNumber, bank, ifsc, otp;
        /** True once the OTP sent when it was added came back (IsVerified). */
        public boolean verified;
    }

    /** A money transfer as recorded, with its status. */
    public static class Transfer {
        public int userId, senderId, beneficiaryId;
        public String transactionId, transferType, status, date, accountNumber, beneficiaryName, bank, ifsc;
        public double amount;
    }

    public static class Records {
        public final List<Sender> senders = new ArrayList<>();
        public final List<Beneficiary> beneficiaries = new ArrayList<>();
        public final List<Transfer> transfers = new ArrayList<>();
        /** Beneficiaries ever added: the next one's id (a deleted one's id is not given again). */
        public int beneficiariesAdded;
    }

    private static final Map<ServerState, Records> RECORDS = new WeakHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The DMT records of this state (read them under the state's lock: synchronized (state)). */
    public static synchronized Records records(ServerState state) {
        Records records = RECORDS.get(state);
        if (records == null) {
            records = new Records();
            RECORDS.put(state, records);
        }
        return records;
    }

    static void register(ReplacementServer server) {
        server.add("AlleMoneyTransfer.asmx/SelectSenderDetails", true, DmtEndpoints::senderDetails);
        server.add("AlleMoneyTransfer.asmx/SenderRegistration", true, DmtEndpoints::registerSender);
        server.add("AlleMoneyTransfer.asmx/SenderRegistrationSubmitOTP", true, DmtEndpoints::submitOtp);
        server.add("AlleMoneyTransfer.asmx/ViewBeneficiaryList", true, DmtEndpoints::beneficiaryList);
        server.add("AlleMoneyTransfer.asmx/AddBeneficiary", true, DmtEndpoints::addBeneficiary);
        server.add("AlleMoneyTransfer.asmx/SenderRegistrationResendOTP", true, DmtEndpoints::resendOtp);
        server.add("AlleMoneyTransfer.asmx/AddBeneficiarySubmitOTP", true, DmtEndpoints::submitBeneficiaryOtp);
        server.add("AlleMoneyTransfer.asmx/VerifyBeneficiaryAccount", true, DmtEndpoints::verifyAccount);
        server.add("AlleMoneyTransfer.asmx/DeleteBeneficiary", true, DmtEndpoints::deleteBeneficiary);
        server.add("AlleMoneyTransfer.asmx/MoneyTransfer", true, DmtEndpoints::moneyTransfer);
    }

    /** The verified sender with this mobile number, or null. */
    public static Sender sender(ServerState state, String mobile) {
        for (Sender s : records(state).senders) {
            if (s.mobile.equals(mobile) && s.verified) {
                return s;
            }
        }
        return null;
    }

    private static Sender anySender(ServerState state, String mobile) {
        for (Sender s : records(state).senders) {
            if (s.mobile.equals(mobile)) {
                return s;
            }
        }
        return null;
    }

    private static Map<String, Object> senderRow(Sender s) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("SenderId", String.valueOf(s.id));
        row.put("FirstName", (s.firstName + " " + s.lastName).trim());
        row.put("MobileNumber", s.mobile);
        row.put("UtilisedFund", s.utilised);
        row.put("RemainingFund", MONTHLY_LIMIT - s.utilised);
        return row;
    }

    /** Request {"MobileNumber"}: SUCCESS [Sender] for a registered sender, else FAILURE "Sender not found". */
    static Reply senderDetails(Call call) {
        Sender s = sender(call.state, call.string("MobileNumber").trim());
        if (s == null) {
            return Reply.failure("Sender not found");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(senderRow(s));
        return Reply.success(list);
    }

    /**
     * Request {"MobileNumber","FirstName","LastName"}: registers a new sender and sends an OTP to
     * the number (read it with otpOf). Refused for a 10-digit check failure or a known sender.
     */
    static Reply registerSender(Call call) {
        String mobile = call.string("MobileNumber").trim();
        if (!mobile.matches("[6-9][0-9]{9}")) {
            return Reply.failure("Invalid mobile number");
        }
        if (call.string("FirstName").trim().isEmpty()) {
            return Reply.failure("Please enter sender name");
        }
        if (sender(call.state, mobile) != null) {
            return Reply.failure("Sender already registered");
        }
        Records records = records(call.state);
        Sender s = anySender(call.state, mobile);
        if (s == null) {
            s = new Sender();
            s.id = 3001 + records.senders.size();
            s.mobile = mobile;
            records.senders.add(s);
        }
        s.firstName = call.string("FirstName").trim();
        s.lastName = call.string("LastName").trim();
        s.otp = newOtp(s.otp);
        return Reply.success("OTP sent to " + mobile);
    }

    /** A new one-time password (what the SMS carries), never the one it replaces. */
    private static String newOtp(String old) {
        String otp;
        do {
            otp = String.valueOf(100000 + RANDOM.nextInt(900000));
        } while (otp.equals(old));
        return otp;
    }

    /** Request {"MobileNumber"}: a new OTP for a pending registration; the one sent before stops working. */
    static Reply resendOtp(Call call) {
        Sender s = anySender(call.state, call.string("MobileNumber").trim());
        if (s == null || s.verified) {
            return Reply.failure("No registration pending for this number");
        }
        s.otp = newOtp(s.otp);
        return Reply.success("OTP resent to " + s.mobile);
    }

    /** The OTP last sent to this sender's number (what the SMS would carry), or null. */
    public static String otpOf(ServerState state, String mobile) {
        synchronized (state) {
            Sender s = anySender(state, mobile);
            return s == null ? null : s.otp;
        }
    }

    /** Request {"MobileNumber","OTP"}: completes the registration; SUCCESS {"Status","Message","SenderId"}. */
    static Reply submitOtp(Call call) {
        Sender s = anySender(call.state, call.string("MobileNumber").trim());
        if (s == null || s.verified) {
            return Reply.failure("No registration pending for this number");
        }
        if (s.otp == null || !s.otp.equals(call.string("OTP").trim())) {
            return Reply.failure("Invalid OTP");
        }
        s.verified = true;
        s.otp = null;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Status", "SUCCESS");
        reply.put("Message", "Sender registered successfully");
        reply.put("SenderId", String.valueOf(s.id));
        return Reply.success(reply);
    }

    /** Request {"SenderId"}: the sender's beneficiaries [Beneficiary], FAILURE when there are none. */
    static Reply beneficiaryList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Beneficiary b : records(call.state).beneficiaries) {
            if (String.valueOf(b.senderId).equals(call.string("SenderId"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("BeneficiaryId", String.valueOf(b.id));
                row.put("FirstName", b.name);
                row.put("AccountNumber", b.accountNumber);
                row.put("Bank", b.bank);
                row.put("IFSC", b.ifsc);
                row.put("IsVerified", b.verified);
                list.add(row);
            }
        }
        if (list.isEmpty()) {
            return Reply.failure("No beneficiary found");
        }
        return Reply.success(list);
    }

    /**
     * Request {"SenderId","FirstName","AccountNumber","Bank","IFSC"}: adds a beneficiary to a
     * registered sender and sends an OTP to the sender's number to verify it (read it from the
     * beneficiary's otp); SUCCESS {"Status","Message","BeneficiaryId"}.
     */
    static Reply addBeneficiary(Call call) {
        Sender sender = null;
        for (Sender s : records(call.state).senders) {
            if (String.valueOf(s.id).equals(call.string("SenderId")) && s.verified) {
                sender = s;
            }
        }
        if (sender == null) {
            return Reply.failure("Sender not found");
        }
        String account = call.string("AccountNumber").trim();
        if (account.length() < 7 || call.string("IFSC").trim().length() != 11 || call.string("FirstName").trim().isEmpty()) {
            return Reply.failure("Invalid beneficiary details");
        }
        List<Beneficiary> list = records(call.state).beneficiaries;
        for (Beneficiary b : list) {
            if (b.senderId == sender.id && b.accountNumber.equals(account)) {
                return Reply.failure("Beneficiary already added");
            }
        }
        Beneficiary b = new Beneficiary();
        b.id = 4001 + records(call.state).beneficiariesAdded++;
        b.senderId = sender.id;
        b.name = call.string("FirstName").trim();
        b.accountNumber = account;
        b.bank = call.string("Bank").trim();
        b.ifsc = call.string("IFSC").trim().toUpperCase(Locale.ROOT);
        b.otp = newOtp(null);
        list.add(b);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("Status", "SUCCESS");
        reply.put("Message", "Beneficiary added. Enter the OTP sent to " + sender.mobile + " to verify it");
        reply.put("BeneficiaryId", String.valueOf(b.id));
        return Reply.success(reply);
    }

    private static Beneficiary beneficiary(Call call) {
        for (Beneficiary b : records(call.state).beneficiaries) {
            if (String.valueOf(b.id).equals(call.string("BeneficiaryId").trim())) {
                return b;
            }
        }
        return null;
    }

    /** Request {"BeneficiaryId","OTP"}: the OTP sent when the beneficiary was added verifies it. */
    static Reply submitBeneficiaryOtp(Call call) {
        Beneficiary b = beneficiary(call);
        if (b == null || b.verified) {
            return Reply.failure("No beneficiary awaiting an OTP");
        }
        if (!b.otp.equals(call.string("OTP").trim())) {
            return Reply.failure("Invalid OTP");
        }
        b.verified = true;
        b.otp = null;
        return Reply.success("Beneficiary " + b.name + " verified successfully");
    }

    /** Request {"AccountNumber","IFSC"}: the name the bank holds for that account; an account no bank holds is refused. */
    static Reply verifyAccount(Call call) {
        for (ServerState.PayeeAccount a : call.state.payeeAccounts) {
            if (a.accountNo.equals(call.string("AccountNumber").trim()) && a.ifscCode.equalsIgnoreCase(call.string("IFSC").trim())) {
                return Reply.success("Account verified. Name at the bank: " + a.name);
            }
        }
        return Reply.failure("Account not found at the bank");
    }

    /** Request {"SenderId","BeneficiaryId"}: removes the beneficiary from the sender's list. */
    static Reply deleteBeneficiary(Call call) {
        Beneficiary b = beneficiary(call);
        if (b == null || !String.valueOf(b.senderId).equals(call.string("SenderId").trim())) {
            return Reply.failure("Beneficiary not found");
        }
        records(call.state).beneficiaries.remove(b);
        return Reply.success("Beneficiary " + b.name + " deleted");
    }

    /**
     * The transfer. Request {"Amount","BeneficiaryId","SenderMobileNumber","AccountNumber",
     * "BeneficiaryName","Bank","SenderId","SenderName","IFSC","TransferType"}. The beneficiary must
     * be the sender's; 2..25000, within the sender's remaining limit and the retailer's DMT balance.
     * Takes the amount (and a charge of 1%, at least Rs 10) from the DMT balance, records the
     * transfer as SUCCESS and replies [{"Status","Message","NetAmount","BeneficiaryName",
     * "AccountNumber","TransactionType","TransactionId"}].
     */
    static Reply moneyTransfer(Call call) {
        Records records = records(call.state);
        Sender sender = sender(call.state, call.string("SenderMobileNumber").trim());
        Beneficiary beneficiary = beneficiary(call);
        if (sender == null || !String.valueOf(sender.id).equals(call.string("SenderId"))) {
            return Reply.failure("Sender not found");
        }
        if (beneficiary == null || beneficiary.senderId != sender.id) {
            return Reply.failure("Beneficiary not found");
        }
        double amount;
        try {
            amount = Double.parseDouble(call.string("Amount").trim());
        } catch (NumberFormatException e) {
            return Reply.failure("Please enter valid amount");
        }
        String type = call.string("TransferType");
        if (amount < 2 || amount > 25000 || !(type.equals("IMPS") || type.equals("NEFT"))) {
            return Reply.failure("Please enter valid amount");
        }
        if (sender.utilised + amount > MONTHLY_LIMIT) {
            return Reply.failure("Sender's monthly limit exceeded. Remaining: Rs " + money(MONTHLY_LIMIT - sender.utilised));
        }
        double charge = Math.max(10.0, Math.round(amount) / 100.0);
        if (amount + charge > call.user.dmrBalance) {
            return Reply.failure("Insufficient balance to transfer amount, please contact to admin.");
        }
        call.user.dmrBalance -= amount + charge;
        sender.utilised += amount;
        Transfer t = new Transfer();
        t.userId = call.user.id;
        t.senderId = sender.id;
        t.beneficiaryId = beneficiary.id;
        t.transactionId = "DMT" + (60001 + records.transfers.size());
        t.transferType = type;
        t.amount = amount;
        t.status = "SUCCESS";
        t.date = ServerState.now();
        t.accountNumber = beneficiary.accountNumber;
        t.beneficiaryName = beneficiary.name;
        t.bank = beneficiary.bank;
        t.ifsc = beneficiary.ifsc;
        records.transfers.add(t);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Status", t.status);
        row.put("Message", "Transfer successful");
        row.put("NetAmount", amount + charge);
        row.put("BeneficiaryName", beneficiary.name);
        row.put("AccountNumber", beneficiary.accountNumber);
        row.put("TransactionType", type);
        row.put("TransactionId", t.transactionId);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(row);
        return Reply.success(list);
    }
}
