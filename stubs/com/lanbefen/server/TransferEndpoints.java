package com.lanbefen.server;

import static com.lanbefen.server.ReplacementServer.amount;
import static com.lanbefen.server.ReplacementServer.money;

import com.lanbefen.server.ReplacementServer.Call;
import com.lanbefen.server.ReplacementServer.Reply;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in, part of the replacement server (see ReplacementServer): the endpoints of the money
 * area: balance transfer and wallet transfer, balance reverse, balance requests and
 * reverse requests with their reports and answers, user activation, the downline list and the
 * bank accounts. Request keys are those the app's presenters send; reply keys are those its
 * models read (model.Member, model.BalanceRequestData, ReverseRequestData, model.StateItem,
 * bankDetails.model.BankDetailsRecord). Balance types are the spBalanceType labels: "Recharge"
 * moves the RCH balance, "DMT" (or "Utility") the DMT balance. Every move is recorded in
 * ServerState.transfers, which the purchase report lists. The downline picker of the transfer
 * (CashCollection.asmx/SelectOwnDownline) and the cash collection after it are RechargeEndpoints'.
 */
class TransferEndpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static void register(ReplacementServer server) {
        server.add("BalanceTransfer.asmx/WalletReceiver", true, TransferEndpoints::walletReceiver);
        server.add("BalanceTransfer.asmx/BalTransfer", true, TransferEndpoints::transfer);
        server.add("BalanceReverse.asmx/BalReverse", true, TransferEndpoints::reverse);
        server.add("BalanceReverse.asmx/ReverseRequest", true, TransferEndpoints::reverseRequest);
        server.add("BalanceReverse.asmx/ReverseRequestReport", true, TransferEndpoints::reverseRequestReport);
        server.add("BalanceRequest.asmx/BalRequest", true, TransferEndpoints::balanceRequest);
        server.add("BalanceRequest.asmx/RequestReport", true, TransferEndpoints::balanceRequestReport);
        server.add("BalanceRequest.asmx/RequestAccept", true, call -> answerBalanceRequest(call, true));
        server.add("BalanceRequest.asmx/RequestReject", true, call -> answerBalanceRequest(call, false));
        server.add("UserActivation.asmx/SelectStates", true, TransferEndpoints::states);
        server.add("UserActivation.asmx/UserRegistration", true, TransferEndpoints::registerUser);
        server.add("DownlineReport.asmx/DownlineMember", true, TransferEndpoints::downline);
        server.add("BankInformation.asmx/BankInformationForAll", true, TransferEndpoints::bankAccounts);
    }

    private static Integer id(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "Recharge" or "DMT" for an app label; null when it names no balance. */
    private static String balanceType(String label) {
        String type = label.trim().toLowerCase(Locale.ROOT);
        if (type.equals("recharge") || type.equals("recharge stock")) {
            return "Recharge";
        }
        if (type.equals("dmt") || type.equals("utility") || type.equals("utility stock")) {
            return "DMT";
        }
        return null;
    }

    private static double balance(ServerState.User user, String type) {
        return type.equals("Recharge") ? user.rchBalance : user.dmrBalance;
    }

    /** Moves amount of type from one user to another and records it; returns the record. */
    private static ServerState.Transfer move(ServerState state, ServerState.User from, ServerState.User to,
                                             String type, double amount, String remark) {
        ServerState.Transfer t = new ServerState.Transfer();
        t.id = 7000 + state.transfers.size() + 1;
        t.senderId = from.id;
        t.receiverId = to.id;
        t.balanceType = type;
        t.amount = amount;
        t.senderOpening = balance(from, type);
        t.receiverOpening = balance(to, type);
        if (type.equals("Recharge")) {
            from.rchBalance -= amount;
            to.rchBalance += amount;
        } else {
            from.dmrBalance -= amount;
            to.dmrBalance += amount;
        }
        t.senderClosing = balance(from, type);
        t.receiverClosing = balance(to, type);
        t.remark = remark;
        t.date = ServerState.now();
        state.transfers.add(t);
        return t;
    }

    private static boolean inDays(String dateTime, String from, String to) {
        try {
            LocalDate day = LocalDate.parse(dateTime.substring(0, 10), DAY);
            return !day.isBefore(LocalDate.parse(from.trim(), DAY)) && !day.isAfter(LocalDate.parse(to.trim(), DAY));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String name(ServerState state, int id) {
        ServerState.User user = state.user(id);
        return user == null ? "" : user.name;
    }

    /** ViewUser. Request {"MobileNumber"}: the users with that number, as model.Member rows. */
    static Reply walletReceiver(Call call) {
        String mobile = call.string("MobileNumber").trim();
        List<Object> list = new ArrayList<>();
        for (ServerState.User u : call.state.users) {
            if (u.mobile.equals(mobile)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("UserID", u.id);
                row.put("MemberID", String.valueOf(u.id));
                row.put("Name", u.name);
                row.put("MobileNumber", u.mobile);
                row.put("Role", u.role);
                list.add(row);
            }
        }
        return list.isEmpty() ? Reply.failure("Data not available for this contact number") : Reply.success(list);
    }

    /**
     * Balance transfer. Request {"SenderID","ReceiverID","Amount","Type","BalanceType","RechargePin",…}:
     * Type "TRANSFER" to one of the caller's own members, "W" (wallet) to any other user.
     */
    static Reply transfer(Call call) {
        ServerState.User sender = call.user;
        if (!String.valueOf(sender.id).equals(call.string("SenderID").trim())) {
            return Reply.failure("Invalid sender");
        }
        // The wallet screen has no PIN field: the session alone authorizes a wallet transfer.
        boolean wallet = call.string("Type").equalsIgnoreCase("W");
        if (!wallet && !sender.pin.equals(call.string("RechargePin").trim())) {
            return Reply.failure("Invalid PIN");
        }
        Integer receiverId = id(call.string("ReceiverID"));
        ServerState.User receiver = receiverId == null ? null : call.state.user(receiverId);
        if (wallet) {
            if (receiver == null) {
                return Reply.failure("Receiver not found");
            }
            if (receiver.id == sender.id) {
                return Reply.failure("User should be different");
            }
        } else if (receiver == null || receiver.parentId == null || receiver.parentId != sender.id) {
            return Reply.failure("Member not found in your downline");
        }
        Double amount = amount(call.string("Amount"));
        if (amount == null || amount <= 0) {
            return Reply.failure("Invalid amount");
        }
        String type = balanceType(call.string("BalanceType"));
        if (type == null) {
            return Reply.failure("Please select balance type");
        }
        if (amount > balance(sender, type)) {
            return Reply.failure("Insufficient balance");
        }
        move(call.state, sender, receiver, type, amount, wallet ? "Wallet transfer" : "Balance transfer").location = call.string("Location");
        return Reply.success("Balance transferred successfully. Rs. " + money(amount) + " " + type + " to "
                + receiver.name + " (" + receiver.id + "). Your " + type + " balance: Rs. " + money(balance(sender, type)));
    }

    /**
     * Balance reverse. Request {"SenderID" (the member the balance is taken from),"ReceiverID",
     * "Amount","BalanceType","RequestID","RechargePin",…}. RequestID "0": the caller reverses from
     * one of their own members to themselves; otherwise the caller accepts that pending reverse
     * request addressed to them, and the amount goes back to its requester.
     */
    static Reply reverse(Call call) {
        ServerState.User caller = call.user;
        if (!caller.pin.equals(call.string("RechargePin").trim())) {
            return Reply.failure("Invalid PIN");
        }
        String requestId = call.string("RequestID").trim();
        ServerState.ReverseRequest request = null;
        if (!requestId.isEmpty() && !requestId.equals("0")) {
            for (ServerState.ReverseRequest r : call.state.reverseRequests) {
                if (String.valueOf(r.id).equals(requestId)) {
                    request = r;
                }
            }
            if (request == null || request.toId != caller.id) {
                return Reply.failure("Request not found");
            }
            if (!request.status.equals("Pending")) {
                return Reply.failure("Request already " + request.status.toLowerCase(Locale.ROOT));
            }
        }
        Integer memberId = id(call.string("SenderID"));
        ServerState.User member = memberId == null ? null : call.state.user(memberId);
        ServerState.User to = request == null ? caller : call.state.user(request.requesterId);
        if (member == null || (request == null ? member.parentId == null || member.parentId != caller.id
                : member.id != request.memberId)) {
            return Reply.failure("Member not found in your downline");
        }
        Double amount = request == null ? amount(call.string("Amount")) : Double.valueOf(request.amount);
        if (amount == null || amount <= 0) {
            return Reply.failure("Invalid amount");
        }
        String type = balanceType(request == null ? call.string("BalanceType") : request.balanceType);
        if (type == null) {
            return Reply.failure("Please select balance type");
        }
        if (amount > balance(member, type)) {
            return Reply.failure("Insufficient balance in member's account. Available Rs. " + money(balance(member, type)));
        }
        move(call.state, member, to, type, amount, "Balance reverse by " + caller.name);
        if (request != null) {
            request.status = "Accepted";
        }
        return Reply.success("Balance reversed successfully. Rs. " + money(amount) + " " + type + " from "
                + member.name + " (" + member.id + ") to " + to.name + " (" + to.id + ")");
    }

    /**
     * Reverse request. RequestID "0": a new request {"ReceiverID" (the caller's member),"Amount",
     * "BalanceType","Reason"}, addressed to the caller's parent. Otherwise the caller (that parent)
     * rejects the pending request with {"Reason","RechargePin"}.
     */
    static Reply reverseRequest(Call call) {
        ServerState.User caller = call.user;
        String requestId = call.string("RequestID").trim();
        if (!requestId.isEmpty() && !requestId.equals("0")) {
            if (!caller.pin.equals(call.string("RechargePin").trim())) {
                return Reply.failure("Invalid PIN");
            }
            for (ServerState.ReverseRequest r : call.state.reverseRequests) {
                if (String.valueOf(r.id).equals(requestId) && r.toId == caller.id) {
                    if (!r.status.equals("Pending")) {
                        return Reply.failure("Request already " + r.status.toLowerCase(Locale.ROOT));
                    }
                    r.status = "Rejected";
                    r.answerReason = call.string("Reason").trim();
                    return Reply.success("Reverse request " + r.id + " rejected");
                }
            }
            return Reply.failure("Request not found");
        }
        if (caller.parentId == null) {
            return Reply.failure("No upline to send the request to");
        }
        Integer memberId = id(call.string("ReceiverID"));
        ServerState.User member = memberId == null ? null : call.state.user(memberId);
        if (member == null || member.parentId == null || member.parentId != caller.id) {
            return Reply.failure("Member not found in your downline");
        }
        Double amount = amount(call.string("Amount"));
        if (amount == null || amount <= 0) {
            return Reply.failure("Invalid amount");
        }
        String type = balanceType(call.string("BalanceType"));
        if (type == null) {
            return Reply.failure("Please select balance type");
        }
        if (amount > balance(member, type)) {
            return Reply.failure("Insufficient balance in member's account. Available Rs. " + money(balance(member, type)));
        }
        ServerState.ReverseRequest r = new ServerState.ReverseRequest();
        r.id = call.state.reverseRequests.size() + 1;
        r.requesterId = caller.id;
        r.memberId = member.id;
        r.toId = caller.parentId;
        r.balanceType = type;
        r.amount = amount;
        r.memberOpening = balance(member, type);
        r.reason = call.string("Reason").trim();
        r.status = "Pending";
        r.date = ServerState.now();
        call.state.reverseRequests.add(r);
        return Reply.success("Reverse request sent to " + name(call.state, r.toId) + ". Request ID: " + r.id);
    }

    /**
     * Reverse request report. Request {"Date","ToDate","Status"}: the requests the caller made or
     * must answer, in those days and with that status, newest first. Sender = the member the
     * balance comes from, Receiver = the requester it goes back to.
     */
    static Reply reverseRequestReport(Call call) {
        List<Object> list = new ArrayList<>();
        for (int i = call.state.reverseRequests.size() - 1; i >= 0; i--) {
            ServerState.ReverseRequest r = call.state.reverseRequests.get(i);
            if ((r.requesterId != call.user.id && r.toId != call.user.id) || !r.status.equalsIgnoreCase(call.string("Status").trim())
                    || !inDays(r.date, call.string("Date"), call.string("ToDate"))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("RequestID", String.valueOf(r.id));
            row.put("Date", r.date);
            row.put("SenderID", String.valueOf(r.memberId));
            row.put("SenderName", name(call.state, r.memberId));
            row.put("ReceiverID", String.valueOf(r.requesterId));
            row.put("ReceiverName", name(call.state, r.requesterId));
            row.put("Amount", money(r.amount));
            row.put("BalanceType", r.balanceType);
            row.put("SenderOpeningBalance", money(r.memberOpening));
            row.put("Reason", r.answerReason == null ? r.reason : r.answerReason);
            row.put("Status", r.status);
            list.add(row);
        }
        return list.isEmpty() ? Reply.failure("Unable to find data") : Reply.success(list);
    }

    /**
     * Balance request to the caller's parent. Request {"Amount","PayMode","BankName","ParentID",
     * "Remark","BalanceType","UTRNo","Type"}; bank pay modes need the bank and the UTR number.
     */
    static Reply balanceRequest(Call call) {
        ServerState.User caller = call.user;
        if (caller.parentId == null || !String.valueOf(caller.parentId).equals(call.string("ParentID").trim())) {
            return Reply.failure("Invalid parent");
        }
        Double amount = amount(call.string("Amount"));
        if (amount == null || amount <= 0) {
            return Reply.failure("Invalid amount");
        }
        String type = balanceType(call.string("BalanceType"));
        if (type == null) {
            return Reply.failure("Please select balance type");
        }
        String payMode = call.string("PayMode").trim();
        boolean bank = payMode.equals("Bank Transfer") || payMode.equals("Cash Deposit in Bank");
        if (!bank && !payMode.equals("Cash") && !payMode.equals("Credit")) {
            return Reply.failure("Please select paymode");
        }
        if (bank && (call.string("BankName").trim().isEmpty() || call.string("BankName").startsWith("--")
                || call.string("UTRNo").trim().isEmpty())) {
            return Reply.failure("Please enter bank and UTR number");
        }
        ServerState.BalanceRequest r = new ServerState.BalanceRequest();
        r.id = call.state.balanceRequests.size() + 1;
        r.fromId = caller.id;
        r.toId = caller.parentId;
        r.amount = amount;
        r.balanceType = type;
        r.payMode = payMode;
        r.bankName = bank ? call.string("BankName").trim() : "";
        r.utrNo = bank ? call.string("UTRNo").trim() : "";
        r.remark = call.string("Remark").trim();
        r.status = "Pending";
        r.date = ServerState.now();
        call.state.balanceRequests.add(r);
        return Reply.success("Balance request of Rs. " + money(amount) + " sent to " + name(call.state, r.toId)
                + ". Request ID: " + r.id);
    }

    /**
     * Balance request report. Request {"Date","ToDate","Status"}: the requests the caller made or
     * received, in those days and with that status, newest first (model.BalanceRequestData).
     */
    static Reply balanceRequestReport(Call call) {
        List<Object> list = new ArrayList<>();
        for (int i = call.state.balanceRequests.size() - 1; i >= 0; i--) {
            ServerState.BalanceRequest r = call.state.balanceRequests.get(i);
            if ((r.fromId != call.user.id && r.toId != call.user.id) || !r.status.equalsIgnoreCase(call.string("Status").trim())
                    || !inDays(r.date, call.string("Date"), call.string("ToDate"))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("RequestID", String.valueOf(r.id));
            row.put("Date", r.date);
            row.put("RequestFrom", name(call.state, r.fromId));
            row.put("RequestFromID", String.valueOf(r.fromId));
            row.put("RequestTo", name(call.state, r.toId));
            row.put("RequestToID", String.valueOf(r.toId));
            row.put("BalanceType", r.balanceType);
            row.put("PayMode", r.payMode + (r.bankName.isEmpty() ? "" : " " + r.bankName + " UTR " + r.utrNo));
            row.put("Remark", r.answerRemark == null ? r.remark : r.answerRemark);
            row.put("Status", r.status);
            row.put("Amount", r.status.equals("Accepted") ? r.acceptedAmount : r.amount);
            list.add(row);
        }
        return list.isEmpty() ? Reply.failure("Unable to find data") : Reply.success(list);
    }

    /**
     * Accept or reject a balance request addressed to the caller. Request {"RequestID","SenderID",
     * "ReceiverID","Amount","BalanceType","Remark","RechargePin"}; an accept moves Amount (at least
     * the requested amount) from the caller to the requester.
     */
    static Reply answerBalanceRequest(Call call, boolean accept) {
        ServerState.User caller = call.user;
        ServerState.BalanceRequest request = null;
        for (ServerState.BalanceRequest r : call.state.balanceRequests) {
            if (String.valueOf(r.id).equals(call.string("RequestID").trim()) && r.toId == caller.id) {
                request = r;
            }
        }
        if (request == null) {
            return Reply.failure("Request not found");
        }
        if (!request.status.equals("Pending")) {
            return Reply.failure("Request already " + request.status.toLowerCase(Locale.ROOT));
        }
        if (!caller.pin.equals(call.string("RechargePin").trim())) {
            return Reply.failure("Invalid MPIN");
        }
        request.answerRemark = call.string("Remark").trim();
        if (!accept) {
            request.status = "Rejected";
            return Reply.success("Balance request " + request.id + " rejected");
        }
        Double amount = amount(call.string("Amount"));
        if (amount == null || amount < request.amount) {
            request.answerRemark = null;
            return Reply.failure("Amount must be at least Rs. " + money(request.amount));
        }
        if (amount > balance(caller, request.balanceType)) {
            request.answerRemark = null;
            return Reply.failure("Insufficient balance");
        }
        ServerState.User requester = call.state.user(request.fromId);
        move(call.state, caller, requester, request.balanceType, amount, "Balance request " + request.id);
        request.status = "Accepted";
        request.acceptedAmount = amount;
        return Reply.success("Balance request accepted. Rs. " + money(amount) + " " + request.balanceType + " sent to "
                + requester.name + " (" + requester.id + ")");
    }

    /** StateList: [{"StateID","StateName"}]. */
    static Reply states(Call call) {
        List<Object> list = new ArrayList<>();
        for (ServerState.State s : call.state.states) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("StateID", s.id);
            row.put("StateName", s.name);
            list.add(row);
        }
        return Reply.success(list);
    }

    /**
     * UserActivation. Request {"Name","ShopeName","MobileNo","Address","EmailId","ParentID",
     * "StateID","Services","UserName","RechargePin","UserTypeID",…}: creates a user under the
     * caller (UserTypeID 2 a Distributor, 3 a Retailer) who logs in with the mobile number and a
     * first password that must be changed.
     */
    static Reply registerUser(Call call) {
        ServerState.User parent = call.user;
        if (!String.valueOf(parent.id).equals(call.string("ParentID").trim())) {
            return Reply.failure("Invalid parent");
        }
        String mobile = call.string("MobileNo").trim();
        if (!mobile.matches("[0-9]{10}")) {
            return Reply.failure("Please enter a valid mobile number");
        }
        for (ServerState.User u : call.state.users) {
            if (u.mobile.equals(mobile) || u.userName.equals(mobile)) {
                return Reply.failure("This mobile number already exist");
            }
        }
        ServerState.State state = null;
        for (ServerState.State s : call.state.states) {
            if (String.valueOf(s.id).equals(call.string("StateID").trim())) {
                state = s;
            }
        }
        if (state == null) {
            return Reply.failure("Please select state");
        }
        String type = call.string("UserTypeID").trim();
        if (!type.equals("2") && !type.equals("3")) {
            return Reply.failure("Invalid user type");
        }
        ServerState.User user = new ServerState.User();
        int id = 0;
        for (ServerState.User u : call.state.users) {
            id = Math.max(id, u.id);
        }
        user.id = id + 1;
        user.userName = mobile;
        user.mobile = mobile;
        user.name = call.string("Name").trim();
        user.email = call.string("EmailId").trim();
        user.address = call.string("ShopeName").trim() + ", " + call.string("Address").trim() + ", " + state.name;
        user.pin = call.string("RechargePin").trim();
        user.role = type.equals("2") ? "Distributor" : "Retailer";
        user.parentId = parent.id;
        user.password = String.valueOf(100000 + (user.id * 7919) % 900000);
        user.initialPassword = true;
        call.state.users.add(user);
        return Reply.success("User activated successfully. User ID: " + user.id + ", login with " + mobile
                + ". The password has been sent by SMS.");
    }

    /** DownLineList: the caller's whole downline (members, their members, …) by name, as model.Member rows. */
    static Reply downline(Call call) {
        List<ServerState.User> members = new ArrayList<>();
        List<Integer> uplines = new ArrayList<>();
        uplines.add(call.user.id);
        for (int i = 0; i < uplines.size(); i++) {
            for (ServerState.User u : call.state.users) {
                if (u.parentId != null && u.parentId.equals(uplines.get(i))) {
                    members.add(u);
                    uplines.add(u.id);
                }
            }
        }
        members.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        List<Object> list = new ArrayList<>();
        for (ServerState.User u : members) {
            list.add(memberRow(u));
        }
        return list.isEmpty() ? Reply.failure("It seems that you don't have downline") : Reply.success(list);
    }

    /** A member as model.Member reads it (both id keys, as shared-types asks). */
    static Map<String, Object> memberRow(ServerState.User u) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("UserID", u.id);
        row.put("MemberID", String.valueOf(u.id));
        row.put("MemberCode", "M" + u.id);
        row.put("Name", u.name);
        row.put("FirmName", u.address);
        row.put("MobileNumber", u.mobile);
        row.put("Role", u.role);
        row.put("RchBalance", u.rchBalance);
        row.put("DmrBalance", u.dmrBalance);
        row.put("OSAmount", u.osBalance);
        return row;
    }

    /** Bank accounts of the caller's upline chain (where they pay for a balance request). */
    static Reply bankAccounts(Call call) {
        List<Object> list = new ArrayList<>();
        for (Integer up = call.user.parentId; up != null; ) {
            for (ServerState.BankAccount a : call.state.bankAccounts) {
                if (a.ownerId == up) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("AccountName", a.accountName);
                    row.put("AccountNo", a.accountNo);
                    row.put("BankName", a.bankName);
                    row.put("BranchName", a.branchName);
                    row.put("IFSCCode", a.ifscCode);
                    list.add(row);
                }
            }
            ServerState.User upline = call.state.user(up);
            up = upline == null ? null : upline.parentId;
        }
        return Reply.success(list);
    }
}
