package com.lanbefen.server;

import static com.lanbefen.server.ReplacementServer.money;

import com.lanbefen.server.ReplacementServer.Call;
import com.lanbefen.server.ReplacementServer.Reply;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in, part of the replacement server (see ReplacementServer): the endpoints of the reports
 *. Each one lists, for the dates and filters of the request, what the other endpoints
 * recorded on the state: recharges, balance transfers, complaints, notifications, Paytm orders
 * (ServerState), money transfers (DmtEndpoints), AEPS settlements and transactions (AepsEndpoints,
 * FingpayEndpoints). Request keys are those the report presenters send; reply keys are those their
 * models read. Dates in requests are dd/MM/yyyy; nothing matching is FAILURE "Data not available"
 * (the PG report's screen looks for its own spelling, "Data not avaialble").
 */
class ReportEndpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String NO_DATA = "Data not available";

    static void register(ReplacementServer server) {
        server.add("BalanceStatementReport.asmx/SelectAccountStatement", true, ReportEndpoints::accountStatement);
        server.add("CommisionStructure.asmx/SelectCommissionReport", true, ReportEndpoints::commissionStructure);
        server.add("DateWiseReport.asmx/RechargeReport", true, ReportEndpoints::dayReport);
        server.add("UserWiseSales.asmx/SelectUserWiseSales", true, ReportEndpoints::salesReport);
        server.add("SalesSummaryReport.asmx/salesSummaryReport", true, ReportEndpoints::salesSummary);
        server.add("Mobile.asmx/SelectPGReport", true, ReportEndpoints::pgReport);
        server.add("selectnotification.asmx/selectMessage", true, ReportEndpoints::notificationHistory);
        server.add("MoneyTransferReport.asmx/SelectMoneyTransferReport", true, ReportEndpoints::moneyTransferReport);
        server.add("AlleMoneyTransfer.asmx/TransactionReceipt", true, ReportEndpoints::moneyTransferReceipt);
        server.add("AEPSTransactionInit.asmx/AEPSTransferReport", true, ReportEndpoints::aepsReport);
        server.add("AEPSSettlement.asmx/SelectAEPSBankSettlementDateWise", true, ReportEndpoints::bankSettlementReport);
        server.add("AEPSSettlement.asmx/SelectAEPSSettlementReport", true, ReportEndpoints::walletSettlementReport);
        server.add("Complaint.asmx/ComplaintReport", true, ReportEndpoints::complaintReport);
        server.add("QuickSearch.asmx/SelectRechargeReport", true, ReportEndpoints::searchNumber);
        server.add("SelectDashboard.asmx/SelectRechargeStatusCount", true, ReportEndpoints::statusCount);
        server.add("SelectDashboard.asmx/SelectDatewiseTotalCommission", true, ReportEndpoints::totalCommission);
        server.add("SelectDashboard.asmx/SelectTodaysSuccessRecharge", true, call -> statusWise(call, "SUCCESS"));
        server.add("SelectDashboard.asmx/SelectTodaysPendingRecharge", true, call -> statusWise(call, "PENDING"));
        server.add("SelectDashboard.asmx/SelectTodaysFailRecharge", true, call -> statusWise(call, "FAILURE"));
    }

    // ---- dates, members, money ----

    /** The request's two dates (dd/MM/yyyy) as a range, or null when either is not a date or from > to. */
    private static LocalDate[] range(Call call, String fromKey, String toKey) {
        try {
            LocalDate from = LocalDate.parse(call.string(fromKey).trim(), DAY);
            LocalDate to = LocalDate.parse(call.string(toKey).trim(), DAY);
            return from.isAfter(to) ? null : new LocalDate[]{from, to};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalDateTime time(String recorded) {
        return LocalDateTime.parse(recorded, ServerState.DATE_TIME);
    }

    private static boolean within(String recorded, LocalDate[] range) {
        LocalDate day = time(recorded).toLocalDate();
        return !day.isBefore(range[0]) && !day.isAfter(range[1]);
    }

    /** True when user is the caller or below the caller in the upline chain. */
    private static boolean inScope(ServerState state, ServerState.User caller, ServerState.User user) {
        for (ServerState.User u = user; u != null; u = u.parentId == null ? null : state.user(u.parentId)) {
            if (u.id == caller.id) {
                return true;
            }
        }
        return false;
    }

    /** The member an id text names ("", "0": the caller), if the caller may see them; else null. */
    private static ServerState.User member(Call call, String idText) {
        String id = idText.trim();
        if (id.isEmpty() || id.equals("0")) {
            return call.user;
        }
        try {
            ServerState.User user = call.state.user(Integer.parseInt(id));
            return user != null && inScope(call.state, call.user, user) ? user : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String operatorName(Call call, int operatorId) {
        ServerState.Operator operator = call.state.operator(operatorId);
        return operator == null ? "" : operator.name;
    }

    private static String service(Call call, int operatorId) {
        ServerState.Operator operator = call.state.operator(operatorId);
        return operator == null ? "" : operator.service.split(",")[0];
    }

    /** Electricity bills are paid from the DMT balance (RechargeEndpoints.payBill), the rest from RCH. */
    private static boolean paidFromDmt(Call call, int operatorId) {
        return service(call, operatorId).equals("Electricity");
    }

    /** The commission rate (per cent) of a user's role on an operator: the user's own rate first. */
    private static double rate(Call call, ServerState.User user, int operatorId) {
        ServerState.CommissionRate found = null;
        for (ServerState.CommissionRate r : call.state.commissionRates) {
            if (r.operatorId == operatorId && (r.userId == null ? found == null : r.userId == user.id)) {
                found = r;
            }
        }
        if (found == null) {
            return 0;
        }
        String role = user.role.toLowerCase(Locale.ROOT);
        return role.contains("super") ? found.superDistributor : role.contains("distributor") ? found.distributor : found.retailer;
    }

    private static Reply list(List<?> rows, String empty) {
        return rows.isEmpty() ? Reply.failure(empty) : Reply.success(rows);
    }

    // ---- the balance movements of a user (account statement, money transfer report, summaries) ----

    /** One movement of one wallet ("Recharge" = RCH, "DMT"), with the balances around it. */
    static class Movement {
        String date, wallet, docType, consumerNumber, description, reference;
        boolean credit;
        double amount, opening, closing;
    }

    private static Movement move(List<Movement> list, String date, String wallet, boolean credit, double amount,
                                 String docType, String consumerNumber, String description, String reference) {
        Movement m = new Movement();
        m.date = date;
        m.wallet = wallet;
        m.credit = credit;
        m.amount = amount;
        m.docType = docType;
        m.consumerNumber = consumerNumber;
        m.description = description;
        m.reference = reference;
        list.add(m);
        return m;
    }

    /**
     * Everything recorded that moved the user's balances, oldest first, with opening and closing
     * balances worked back from the user's balances now.
     */
    static List<Movement> movements(Call call, ServerState.User user) {
        List<Movement> list = new ArrayList<>();
        for (ServerState.Recharge r : call.state.recharges) {
            if (r.userId == user.id && !r.status.startsWith("FAIL")) {
                String wallet = paidFromDmt(call, r.operatorId) ? "DMT" : "Recharge";
                move(list, r.date, wallet, false, r.amount, service(call, r.operatorId), r.customerNumber,
                        operatorName(call, r.operatorId) + " " + r.customerNumber + " " + r.status, String.valueOf(r.id));
            }
        }
        for (ServerState.Transfer t : call.state.transfers) {
            if (t.receiverId == user.id) {
                ServerState.User from = t.senderId == null ? null : call.state.user(t.senderId);
                move(list, t.date, t.balanceType, true, t.amount, "Balance Receive", from == null ? "" : from.mobile,
                        "Received from " + (from == null ? "Paytm UPI" : from.name) + " " + t.remark, String.valueOf(t.id));
            } else if (t.senderId != null && t.senderId == user.id) {
                ServerState.User to = call.state.user(t.receiverId);
                move(list, t.date, t.balanceType, false, t.amount, "Balance Transfer", to == null ? "" : to.mobile,
                        "Transferred to " + (to == null ? "" : to.name) + " " + t.remark, String.valueOf(t.id));
            }
        }
        for (DmtEndpoints.Transfer t : DmtEndpoints.records(call.state).transfers) {
            if (t.userId == user.id) {
                move(list, t.date, "DMT", false, t.amount + dmtCharge(t.amount), "Money Transfer", t.accountNumber,
                        "Money transfer to " + t.beneficiaryName + " " + t.transactionId, t.transactionId);
            }
        }
        for (AepsEndpoints.Settlement s : AepsEndpoints.records(call.state).settlements) {
            if (s.userId == user.id) {
                move(list, s.date, "DMT", false, s.amount, s.type, "", s.type + " " + s.id, String.valueOf(s.id));
                if (s.type.equals("WALLETSETTLEMENT")) {
                    move(list, s.date, "Recharge", true, s.amount, s.type, "", s.type + " " + s.id, String.valueOf(s.id));
                }
            }
        }
        for (FingpayEndpoints.Transaction t : FingpayEndpoints.records(call.state).transactions) {
            if (t.success && t.type.equals("CW") && user.mobile.equals(t.subMerchantId)) {
                move(list, t.date, "DMT", true, t.amount, "AEPS Cash Withdrawal", "", "AEPS cash withdrawal RRN " + t.bankRrn,
                        t.merchantTransactionId);
            }
        }
        Collections.sort(list, Comparator.comparing(m -> time(m.date)));
        double rch = user.rchBalance;
        double dmt = user.dmrBalance;
        for (int i = list.size() - 1; i >= 0; i--) {
            Movement m = list.get(i);
            boolean isDmt = m.wallet.equals("DMT");
            m.closing = isDmt ? dmt : rch;
            m.opening = m.credit ? m.closing - m.amount : m.closing + m.amount;
            if (isDmt) {
                dmt = m.opening;
            } else {
                rch = m.opening;
            }
        }
        return list;
    }

    /** The charge DmtEndpoints.moneyTransfer takes on top of an amount. */
    private static double dmtCharge(double amount) {
        return Math.max(10.0, Math.round(amount) / 100.0);
    }

    // ---- the reports ----

    /**
     * Account statement. Request {"FromDate","ToDate","User" (member id, own or downline),
     * "BalanceType":"All"|"Recharge"|"DMT","TopRecords"}: the member's movements, newest first.
     */
    static Reply accountStatement(Call call) {
        LocalDate[] range = range(call, "FromDate", "ToDate");
        if (range == null) {
            return Reply.failure("Please enter valid dates");
        }
        ServerState.User user = member(call, call.string("User"));
        if (user == null) {
            return Reply.failure("Member not found in your downline");
        }
        String type = call.string("BalanceType");
        Integer top = call.integer("TopRecords");
        List<Movement> movements = movements(call, user);
        List<Object> rows = new ArrayList<>();
        for (int i = movements.size() - 1; i >= 0 && (top == null || rows.size() < top); i--) {
            Movement m = movements.get(i);
            if (!within(m.date, range) || !(type.equalsIgnoreCase("All") || type.equalsIgnoreCase(m.wallet))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("DOC", m.date);
            row.put("ConsumerNumber", m.consumerNumber);
            row.put("DOCType", m.docType + " (" + m.wallet + ")");
            row.put("TransactionAmount", m.amount);
            row.put("AmountCreditDebit", m.credit ? "CREDIT" : "DEBIT");
            row.put("OpeningBalance", m.opening);
            row.put("ClosingBalance", m.closing);
            row.put("DiscountAmount", 0.0);
            row.put("CommissionCreditDebit", "");
            row.put("GST", 0.0);
            row.put("TDS", 0.0);
            row.put("TransactionDescription", m.description);
            row.put("ModifiedID", user.name);
            rows.add(row);
        }
        return list(rows, NO_DATA);
    }

    /** Commission structure. Request {"UserID" (own or downline),"ServiceID":"0"}: the member's rates. */
    static Reply commissionStructure(Call call) {
        ServerState.User user = member(call, call.string("UserID"));
        if (user == null) {
            return Reply.failure("Member not found in your downline");
        }
        List<Object> rows = new ArrayList<>();
        for (ServerState.Operator o : call.state.operators) {
            ServerState.CommissionRate found = null;
            for (ServerState.CommissionRate r : call.state.commissionRates) {
                if (r.operatorId == o.id && (r.userId == null ? found == null : r.userId == user.id)) {
                    found = r;
                }
            }
            if (found != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ServiceName", o.service.split(",")[0]);
                row.put("OperatorName", o.name);
                row.put("RetailerCommission", money(found.retailer));
                row.put("DistCommission", money(found.distributor));
                row.put("SuperDistCommission", money(found.superDistributor));
                rows.add(row);
            }
        }
        return list(rows, NO_DATA);
    }

    /** The recharges of users in the caller's scope (or of one member) in the range, newest first. */
    private static List<ServerState.Recharge> recharges(Call call, LocalDate[] range, ServerState.User only) {
        List<ServerState.Recharge> list = new ArrayList<>();
        for (int i = call.state.recharges.size() - 1; i >= 0; i--) {
            ServerState.Recharge r = call.state.recharges.get(i);
            ServerState.User owner = call.state.user(r.userId);
            boolean mine = only != null ? r.userId == only.id : owner != null && inScope(call.state, call.user, owner);
            if (mine && within(r.date, range)) {
                list.add(r);
            }
        }
        return list;
    }

    /**
     * Day report. Request {"Date","ToDate","UserID"}: UserID is a downline member, or the caller's
     * own id for "-- All --" (the caller and everyone below).
     */
    static Reply dayReport(Call call) {
        LocalDate[] range = range(call, "Date", "ToDate");
        if (range == null) {
            return Reply.failure("Please enter valid dates");
        }
        ServerState.User user = member(call, call.string("UserID"));
        if (user == null) {
            return Reply.failure("Member not found in your downline");
        }
        List<Object> rows = new ArrayList<>();
        for (ServerState.Recharge r : recharges(call, range, user == call.user ? null : user)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("RechargeID", r.id);
            row.put("OperatorID", r.operatorId);
            row.put("OperatorName", operatorName(call, r.operatorId));
            row.put("ServiceType", service(call, r.operatorId));
            row.put("CustomerNumber", r.customerNumber);
            row.put("Amount", r.amount);
            row.put("Status", r.status);
            row.put("DOC", r.date);
            rows.add(row);
        }
        return list(rows, NO_DATA);
    }

    /**
     * Sales report. Request {"Date","ToDate","DownlineID" ("0": own)}: the member's successful
     * recharges per day and service, with the count, the amount and the member's commission.
     */
    static Reply salesReport(Call call) {
        LocalDate[] range = range(call, "Date", "ToDate");
        if (range == null) {
            return Reply.failure("Please enter valid dates");
        }
        ServerState.User user = member(call, call.string("DownlineID"));
        if (user == null) {
            return Reply.failure("Member not found in your downline");
        }
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (ServerState.Recharge r : recharges(call, range, user)) {
            if (!r.status.equals("SUCCESS")) {
                continue;
            }
            String day = r.date.substring(0, 10);
            String service = service(call, r.operatorId);
            Map<String, Object> row = groups.get(day + service);
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("DOC", day);
                row.put("UserName", user.name);
                row.put("ServiceName", service);
                row.put("RechargeCount", 0);
                row.put("Amount", 0);
                row.put("CommissionGivenToRet", 0.0);
                groups.put(day + service, row);
            }
            row.put("RechargeCount", (Integer) row.get("RechargeCount") + 1);
            row.put("Amount", (Integer) row.get("Amount") + (int) Math.round(r.amount));
            row.put("CommissionGivenToRet", (Double) row.get("CommissionGivenToRet") + r.amount * rate(call, user, r.operatorId) / 100);
        }
        return list(new ArrayList<Object>(groups.values()), NO_DATA);
    }

    /**
     * Sales summary. Request {"FromDate","ToDate","BalanceType":"Recharge"|"DMT","UserType"}: for
     * the caller and each member below, the wallet's opening and closing balance in the range and
     * what moved it (received, transferred, sales).
     */
    static Reply salesSummary(Call call) {
        LocalDate[] range = range(call, "FromDate", "ToDate");
        if (range == null) {
            return Reply.failure("Please enter valid dates");
        }
        String wallet = call.string("BalanceType").toUpperCase(Locale.ROOT).contains("DMT") ? "DMT" : "Recharge";
        List<Object> rows = new ArrayList<>();
        for (ServerState.User user : call.state.users) {
            if (!inScope(call.state, call.user, user)) {
                continue;
            }
            double opening = wallet.equals("DMT") ? user.dmrBalance : user.rchBalance;
            double closing = opening;
            double receive = 0, transfer = 0, sales = 0, commission = 0;
            boolean first = true;
            for (Movement m : movements(call, user)) {
                if (!m.wallet.equals(wallet)) {
                    continue;
                }
                LocalDate day = time(m.date).toLocalDate();
                if (day.isBefore(range[0])) {
                    opening = m.closing;
                    closing = m.closing;
                    continue;
                }
                if (day.isAfter(range[1])) {
                    if (first) {
                        opening = m.opening;
                        closing = m.opening;
                    }
                    break;
                }
                if (first) {
                    opening = m.opening;
                }
                first = false;
                closing = m.closing;
                if (m.docType.equals("Balance Receive")) {
                    receive += m.amount;
                } else if (m.docType.equals("Balance Transfer")) {
                    transfer += m.amount;
                } else {
                    sales += m.amount;
                }
            }
            for (ServerState.Recharge r : recharges(call, range, user)) {
                if (r.status.equals("SUCCESS") && (wallet.equals("DMT") == paidFromDmt(call, r.operatorId))) {
                    commission += r.amount * rate(call, user, r.operatorId) / 100;
                }
            }
            ServerState.User parent = user.parentId == null ? null : call.state.user(user.parentId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserName", user.name);
            row.put("UserMobile", user.mobile);
            row.put("Role", user.role);
            row.put("UserID", user.id);
            row.put("ParentName", parent == null ? "" : parent.name);
            row.put("ParentMobile", parent == null ? "" : parent.mobile);
            row.put("Commission", commission);
            row.put("OpeningBalance", opening);
            row.put("ClosingBalance", closing);
            row.put("ReceiveAmount", receive);
            row.put("RefundAmount", 0.0);
            row.put("ReverseAmount", 0.0);
            row.put("TransferAmount", transfer);
            row.put("SalesAmount", sales);
            row.put("Difference", opening + receive - transfer - sales - closing);
            rows.add(row);
        }
        return list(rows, "Unable to find data");
    }

    /** PG report. Request {"Date","ToDate"}: the caller's Paytm top-up orders in the range, newest first. */
    static Reply pgReport(Call call) {
        LocalDate[] range = range(call, "Date", "ToDate");
        if (range == null) {
            return Reply.failure("Please enter valid dates");
        }
        List<Object> rows = new ArrayList<>();
        for (int i = call.state.paytmOrders.size() - 1; i >= 0; i--) {
            ServerState.PaytmOrder o = call.state.paytmOrders.get(i);
            if (o.userId != call.user.id || !within(o.date, range)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("DisplayDate", o.date);
            row.put("UserName", call.user.name);
            row.put("OrderId", o.orderId);
            row.put("TransactionID", o.txnToken);
            row.put("gatewayName", "Paytm");
            row.put("PayMode", "UPI (" + o.balanceType + ")");
            row.put("Amount", o.amount);
            row.put("status", o.status);
            rows.add(row);
        }
        return list(rows, "Data not avaialble");
    }

    /** Push notification history. Request {"FromDate","ToDate"}: the caller's notifications in the range. */
    static Reply notificationHistory(Call call) {
        LocalDate[] range = range(call, "FromDate", "ToDate");
        if (range == null) {
            return Reply.failure("Please select valid dates");
        }
        List<Object> rows = new ArrayList<>();
        for (ServerState.Notification n : call.state.notificationsFor(call.user.id)) {
            if (within(n.date, range)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("DOC", time(n.date).format(ISO));
                row.put("Message", n.message);
                rows.add(row);
            }
        }
        return list(rows, NO_DATA);
    }

    /** Money transfer report. Request {"FromDate","ToDate"}: the caller's money transfers, newest first. */
    static Reply moneyTransferReport(Call call) {
        LocalDate[] range = range(call, "FromDate", "ToDate");
        if (range == null) {
            return Reply.failure("Please enter valid dates");
        }
        Map<String, Movement> balances = new LinkedHashMap<>();
        for (Movement m : movements(call, call.user)) {
            balances.put(m.reference, m);
        }
        List<DmtEndpoints.Transfer> transfers = DmtEndpoints.records(call.state).transfers;
        List<Object> rows = new ArrayList<>();
        for (int i = transfers.size() - 1; i >= 0; i--) {
            DmtEndpoints.Transfer t = transfers.get(i);
            if (t.userId != call.user.id || !within(t.date, range)) {
                continue;
            }
            DmtEndpoints.Sender sender = sender(call, t.senderId);
            Movement m = balances.get(t.transactionId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Date", t.date);
            row.put("BillNumber", t.transactionId);
            row.put("ProviderRefNo", t.transferType + t.transactionId.substring(3));
            row.put("SenderMobileNumber", sender == null ? "" : sender.mobile);
            row.put("BeneficiaryName", t.beneficiaryName);
            row.put("BeneficiaryAccountNo", t.accountNumber);
            row.put("Amount", t.amount);
            row.put("Charge", dmtCharge(t.amount));
            row.put("UserOpeningBalance", m == null ? 0.0 : m.opening);
            row.put("UserClosingBalance", m == null ? 0.0 : m.closing);
            row.put("Status", t.status);
            rows.add(row);
        }
        return list(rows, NO_DATA + ".");
    }

    private static DmtEndpoints.Sender sender(Call call, int senderId) {
        for (DmtEndpoints.Sender s : DmtEndpoints.records(call.state).senders) {
            if (s.id == senderId) {
                return s;
            }
        }
        return null;
    }

    /** Money transfer receipt. Request {"BillNumber"}: one of the caller's transfers, as [receipt]. */
    static Reply moneyTransferReceipt(Call call) {
        for (DmtEndpoints.Transfer t : DmtEndpoints.records(call.state).transfers) {
            if (t.userId == call.user.id && t.transactionId.equals(call.string("BillNumber").trim())) {
                DmtEndpoints.Sender sender = sender(call, t.senderId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("TransferType", t.transferType);
                row.put("PayDate", t.date);
                row.put("ShopName", call.user.address);
                row.put("RetailerNumber", call.user.mobile);
                row.put("SenderName", sender == null ? "" : (sender.firstName + " " + sender.lastName).trim());
                row.put("SenderMobileNumber", sender == null ? "" : sender.mobile);
                row.put("BeneficiaryName", t.beneficiaryName);
                row.put("AccountNumber", t.accountNumber);
                row.put("BankName", t.bank);
                row.put("OriginalAmount", money(t.amount));
                row.put("TransactionID", t.transactionId);
                row.put("Status", t.status);
                row.put("TransactionAmount", money(t.amount + dmtCharge(t.amount)));
                List<Object> rows = new ArrayList<>();
                rows.add(row);
                return Reply.success(rows);
            }
        }
        return Reply.failure("Receipt not found");
    }

    /**
     * AEPS transaction report. Request {"SelectedUserID" ("": own),"Date","ToDate"}: the AEPS
     * transactions made with the transaction ids issued to that member (AepsEndpoints), newest first.
     * The module's server records each under the id the KYC server gave its request (KycEndpoints).
     */
    static Reply aepsReport(Call call) {
        LocalDate[] range = range(call, "Date", "ToDate");
        if (range == null) {
            return Reply.failure("Please enter valid dates");
        }
        ServerState.User user = member(call, call.string("SelectedUserID"));
        if (user == null) {
            return Reply.failure("Member not found in your downline");
        }
        Map<String, String> ids = new LinkedHashMap<>();
        for (AepsEndpoints.TransactionId id : AepsEndpoints.records(call.state).transactionIds) {
            for (KycEndpoints.TxnRequest request : KycEndpoints.records(call.state).txnRequests) {
                if (id.userId == user.id && request.txnReqId.equals(id.txnReqId)) {
                    ids.put(request.aepsTxnId, id.txnReqId);
                }
            }
        }
        List<FingpayEndpoints.Transaction> transactions = FingpayEndpoints.records(call.state).transactions;
        List<Object> rows = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            FingpayEndpoints.Transaction t = transactions.get(i);
            if (!ids.containsKey(t.merchantTransactionId) || !within(t.date, range)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("DOC", t.date);
            row.put("UserName", user.name);
            row.put("TransactionID", ids.get(t.merchantTransactionId));
            row.put("STATUS", t.success ? "SUCCESS" : "FAILURE");
            row.put("Amount", t.amount);
            row.put("NetAmount", t.amount);
            row.put("RetailerCommission", 0.0);
            row.put("OpeningBalance", t.balanceAfter + t.amount);
            row.put("ClosingBalance", t.balanceAfter);
            rows.add(row);
        }
        return list(rows, NO_DATA);
    }

    /**
     * AEPS bank settlement report. Request {"Date","ToDate","Status":"PENDING"|"ACCEPTED"|"REJECTED"}:
     * the caller's bank settlement requests with that status.
     */
    static Reply bankSettlementReport(Call call) {
        LocalDate[] range = range(call, "Date", "ToDate");
        if (range == null) {
            return Reply.failure("Please enter valid dates");
        }
        String status = call.string("Status");
        List<Object> rows = new ArrayList<>();
        for (AepsEndpoints.Settlement s : AepsEndpoints.records(call.state).settlements) {
            if (s.userId != call.user.id || !s.type.equals("BankSettlement") || !within(s.date, range)
                    || !status.toUpperCase(Locale.ROOT).startsWith(s.status.toUpperCase(Locale.ROOT))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("RequestID", String.valueOf(s.id));
            row.put("DOC", s.date);
            row.put("SenderName", call.user.name);
            row.put("SenderMobileNumber", call.user.mobile);
            row.put("ReceiverName", s.bankName);
            row.put("ReceiverMobileNumber", s.payMode);
            row.put("Amount", (int) Math.round(s.amount));
            row.put("Remark", s.remark);
            row.put("Status", s.status.toUpperCase(Locale.ROOT));
            rows.add(row);
        }
        Collections.reverse(rows);
        return list(rows, NO_DATA);
    }

    /**
     * AEPS wallet settlement report. Request {"Date","ToDate","SenderID","Type":"WALLETSETTLEMENT"}:
     * the caller's settlements of that type, with the main wallet's balances around each.
     */
    static Reply walletSettlementReport(Call call) {
        LocalDate[] range = range(call, "Date", "ToDate");
        if (range == null) {
            return Reply.failure("Please enter valid dates");
        }
        Map<String, Movement> credits = new LinkedHashMap<>();
        for (Movement m : movements(call, call.user)) {
            if (m.credit && m.docType.equals("WALLETSETTLEMENT")) {
                credits.put(m.reference, m);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (AepsEndpoints.Settlement s : AepsEndpoints.records(call.state).settlements) {
            if (s.userId != call.user.id || !s.type.equalsIgnoreCase(call.string("Type")) || !within(s.date, range)) {
                continue;
            }
            Movement m = credits.get(String.valueOf(s.id));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("DOC", s.date);
            row.put("SenderID", call.user.id);
            row.put("Sender", call.user.name + " (AEPS wallet)");
            row.put("ReceiverID", call.user.id);
            row.put("Receiver", call.user.name + " (main wallet)");
            row.put("BalanceType", "Recharge");
            row.put("Amount", (int) Math.round(s.amount));
            row.put("OpeningBalance", money(m == null ? 0 : m.opening));
            row.put("ClosingBalance", money(m == null ? 0 : m.closing));
            rows.add(row);
        }
        Collections.reverse(rows);
        return list(rows, NO_DATA);
    }

    /** Complaint report. Request {"FromDate","ToDate"}: the caller's complaints in the range, newest first. */
    static Reply complaintReport(Call call) {
        LocalDate[] range = range(call, "FromDate", "ToDate");
        if (range == null) {
            return Reply.failure("Please enter valid dates");
        }
        List<Object> rows = new ArrayList<>();
        for (int i = call.state.complaints.size() - 1; i >= 0; i--) {
            ServerState.Complaint c = call.state.complaints.get(i);
            if (c.userId == call.user.id && within(c.date, range)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("DOC", c.date);
                row.put("Subject", c.subject);
                row.put("CustomerNumber", c.customerNumber);
                row.put("Amount", String.valueOf(c.amount));
                row.put("Description", c.description);
                row.put("Status", c.status);
                rows.add(row);
            }
        }
        return list(rows, NO_DATA);
    }

    /** Search by number. Request {"CustomerNumber"}: the recharges of the caller's scope to that number. */
    static Reply searchNumber(Call call) {
        String number = call.string("CustomerNumber").trim();
        List<Object> rows = new ArrayList<>();
        for (int i = call.state.recharges.size() - 1; i >= 0; i--) {
            ServerState.Recharge r = call.state.recharges.get(i);
            ServerState.User owner = call.state.user(r.userId);
            if (!r.customerNumber.equals(number) || owner == null || !inScope(call.state, call.user, owner)) {
                continue;
            }
            rows.add(StartEndpoints.rechargeRow(call.state, r));
        }
        return list(rows, NO_DATA);
    }

    /**
     * Dashboard counts. Request {"FromDate","ToDate"}: the recharges of the caller and everyone
     * below in the range, counted and summed per status: [{"Success","SuccessAmount","Process",
     * "ProcessAmount","Fail","FailAmount","Autorefund","AutorefundAmount"}].
     */
    static Reply statusCount(Call call) {
        LocalDate[] range = range(call, "FromDate", "ToDate");
        if (range == null) {
            return Reply.failure("Please enter valid dates");
        }
        int success = 0, process = 0, fail = 0;
        double successAmount = 0, processAmount = 0, failAmount = 0;
        for (ServerState.Recharge r : recharges(call, range, null)) {
            if (r.status.equals("SUCCESS")) {
                success++;
                successAmount += r.amount;
            } else if (r.status.startsWith("FAIL")) {
                fail++;
                failAmount += r.amount;
            } else {
                process++;
                processAmount += r.amount;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Success", success);
        row.put("SuccessAmount", successAmount);
        row.put("Process", process);
        row.put("ProcessAmount", processAmount);
        row.put("Fail", fail);
        row.put("FailAmount", failAmount);
        row.put("Autorefund", 0);
        row.put("AutorefundAmount", 0);
        List<Object> rows = new ArrayList<>();
        rows.add(row);
        return Reply.success(rows);
    }

    /**
     * Dashboard commission. Request {"FromDate","ToDate"}: the caller's commission on the
     * successful recharges of the range: [{"DiscountAmount","DiscountRechargeCount"}].
     */
    static Reply totalCommission(Call call) {
        LocalDate[] range = range(call, "FromDate", "ToDate");
        if (range == null) {
            return Reply.failure("Please enter valid dates");
        }
        double amount = 0;
        int count = 0;
        for (ServerState.Recharge r : recharges(call, range, null)) {
            if (r.status.equals("SUCCESS")) {
                amount += r.amount * rate(call, call.user, r.operatorId) / 100;
                count++;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("DiscountAmount", Math.round(amount * 100) / 100.0);
        row.put("DiscountRechargeCount", count);
        List<Object> rows = new ArrayList<>();
        rows.add(row);
        return Reply.success(rows);
    }

    /**
     * Status-wise report (a dashboard tile). Request {"FromDate","ToDate"}: the recharges with that
     * status, per operator: [{"OperatorID","OperatorName","Amount","Count"}].
     */
    static Reply statusWise(Call call, String status) {
        LocalDate[] range = range(call, "FromDate", "ToDate");
        if (range == null) {
            return Reply.failure("Invalid from date/to date");
        }
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        for (ServerState.Recharge r : recharges(call, range, null)) {
            boolean match = status.equals("SUCCESS") ? r.status.equals("SUCCESS")
                    : status.equals("FAILURE") ? r.status.startsWith("FAIL") : !r.status.equals("SUCCESS") && !r.status.startsWith("FAIL");
            if (!match) {
                continue;
            }
            Map<String, Object> row = groups.get(r.operatorId);
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("OperatorID", r.operatorId);
                row.put("OperatorName", operatorName(call, r.operatorId));
                row.put("Amount", 0.0);
                row.put("Count", 0);
                groups.put(r.operatorId, row);
            }
            row.put("Amount", (Double) row.get("Amount") + r.amount);
            row.put("Count", (Integer) row.get("Count") + 1);
        }
        return list(new ArrayList<Object>(groups.values()), "Data not found");
    }
}
