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
import java.util.Map;

/**
 * Stand-in, part of the replacement server (see ReplacementServer): the endpoints of the recharge
 * area: recharge, plans and offers, DTH customer info, electricity bills, the Paytm
 * top-up, the purchase report and cash collection. Request keys are those the app's presenters
 * send; reply keys are those its models read (model.OfferItem, MobilePlansResponse, ViewPlanItem,
 * CustomerInfoResponse, recharge.electricity.BillDetails, paytmUPI.model.PaymentRequest,
 * model.ReportItem, model.Member, cashCollectionReport.CashCollectionItem).
 */
class RechargeEndpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static void register(ReplacementServer server) {
        server.add("AndroidRecharge.ASMX/Recharge", true, RechargeEndpoints::recharge);
        server.add("ROffers.asmx/Select", true, RechargeEndpoints::rOffers);
        server.add("SimplePlans.asmx/Select", true, RechargeEndpoints::mobilePlans);
        server.add("SimplePlans.asmx/SelectDTHPlans", true, RechargeEndpoints::dthPlans);
        server.add("SimplePlans.asmx/SelectDTHUser", true, RechargeEndpoints::dthCustomer);
        server.add("ElectricityViewPay.asmx/ViewBill", true, RechargeEndpoints::viewBill);
        server.add("ElectricityViewPay.asmx/PayBill", true, RechargeEndpoints::payBill);
        server.add("Mobile.asmx/GetPaytmToken", true, RechargeEndpoints::paytmToken);
        server.add("Mobile.asmx/UpdateStatus", true, RechargeEndpoints::paytmStatus);
        server.add("BalanceTransferReport.asmx/BalanceTransfer", true, call -> purchaseReport(call, false));
        server.add("BalanceTransferReport.asmx/BalanceReceive", true, call -> purchaseReport(call, true));
        server.add("Balancetransferreport.asmx/WalletReceiver", true, call -> purchaseReport(call, null));
        server.add("CashCollection.asmx/SelectOwnDownline", true, RechargeEndpoints::ownDownline);
        server.add("CashCollection.asmx/Insert", true, RechargeEndpoints::insertCashCollection);
        server.add("CashCollection.asmx/selectCashCollectionReport", true, RechargeEndpoints::cashCollectionReport);
    }

    /** The service an app ServiceID names, as the operators' "service" lists it. */
    private static String service(String serviceId) {
        switch (serviceId) {
            case "1": return "Mobile";
            case "2": return "DTH";
            case "4": return "Postpaid";
            case "14": return "Electricity";
            default: return "";
        }
    }

    /**
     * Recharge. Request {"OperatorId","Amount","ConsumerNo","ServiceID","DeviceId","Location",
     * "SimCardDetails","RechargePin"}. Takes the amount from the RCH balance and records the
     * recharge as SUCCESS with an operator reference. RechargePin is not checked: one of the
     * callers (NewRechargeActivity) has no PIN field.
     */
    static Reply recharge(Call call) {
        String service = service(call.string("ServiceID"));
        Integer operatorId = call.integer("OperatorId");
        ServerState.Operator operator = operatorId == null ? null : call.state.operator(operatorId);
        if (operator == null || service.isEmpty() || !operator.service.contains(service)) {
            return Reply.failure("Invalid operator");
        }
        String number = call.string("ConsumerNo").trim();
        boolean mobile = !service.equals("DTH");
        if (!number.matches("\\d+") || (mobile ? number.length() != 10 : number.length() < 4)) {
            return Reply.failure(mobile ? "Invalid mobile number" : "Invalid DTH number");
        }
        Double amount = amount(call.string("Amount"));
        if (amount == null || amount <= 0) {
            return Reply.failure("Invalid amount");
        }
        if (amount > call.user.rchBalance) {
            return Reply.failure("Insufficient balance");
        }
        int id = 5001;
        for (ServerState.Recharge r : call.state.recharges) {
            id = Math.max(id, r.id + 1);
        }
        call.user.rchBalance -= amount;
        ServerState.Recharge recharge = new ServerState.Recharge();
        recharge.id = id;
        recharge.userId = call.user.id;
        recharge.operatorId = operator.id;
        recharge.customerNumber = number;
        recharge.amount = amount;
        recharge.status = "SUCCESS";
        recharge.date = ServerState.now();
        recharge.operatorRef = "OP" + operator.id + "R" + id;
        call.state.recharges.add(recharge);
        return Reply.success("Recharge successful. " + operator.name + " " + number + " Rs. " + money(amount)
                + " Txn ID: " + recharge.operatorRef);
    }

    /** The seeded plans of operator (and, when number is given, only that number's offers). */
    private static List<ServerState.Plan> plans(Call call, String operator, String number, String... categories) {
        List<ServerState.Plan> list = new ArrayList<>();
        for (ServerState.Plan plan : call.state.plans) {
            boolean category = false;
            for (String c : categories) {
                category |= c.equals(plan.category);
            }
            if (category && plan.operator.equalsIgnoreCase(operator.trim())
                    && (number == null ? plan.number == null : number.equals(plan.number))) {
                list.add(plan);
            }
        }
        return list;
    }

    /** The FAILURE body the plan screens read: [{"Details": text}]. */
    private static Reply noPlans(String text) {
        List<Object> list = new ArrayList<>();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Details", text);
        list.add(row);
        return new Reply("FAILURE", new com.google.gson.Gson().toJson(list));
    }

    /** R-Offer. Request {"OperatorName","ConsumerNo"}: [{"Amount","Details"}] for that number. */
    static Reply rOffers(Call call) {
        List<Object> list = new ArrayList<>();
        for (ServerState.Plan plan : plans(call, call.string("OperatorName"), call.string("ConsumerNo").trim(), "ROffer")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Amount", plan.amount);
            row.put("Details", plan.description);
            list.add(row);
        }
        return list.isEmpty() ? noPlans("No offers found for this number") : Reply.success(list);
    }

    /**
     * Mobile plans. Request {"OperatorName","CircleName"}: one list per plan tab (the keys of
     * model.MobilePlansResponse), each [{"Amount","Description","Validity"}].
     */
    static Reply mobilePlans(Call call) {
        String[] tabs = {"Full", "TalkTime", "2G", "3G/4G", "SMS", "RATECUTTER", "Romaing", "COMBO", "FRC"};
        Map<String, Object> reply = new LinkedHashMap<>();
        int count = 0;
        for (String tab : tabs) {
            List<Object> rows = new ArrayList<>();
            for (ServerState.Plan plan : plans(call, call.string("OperatorName"), null, tab)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Amount", plan.amount);
                row.put("Description", plan.description);
                row.put("Validity", plan.validity);
                rows.add(row);
            }
            count += rows.size();
            reply.put(tab, rows);
        }
        return count == 0 ? noPlans("No plans found for this operator") : Reply.success(reply);
    }

    /**
     * DTH plans. Request {"OperatorName","ConsumerNo"}: {"Details","Plans","AddOnPacks"}, each
     * pack {"PlanName","Amount","Validity","Description"} (model.ViewPlanItem).
     */
    static Reply dthPlans(Call call) {
        Map<String, Object> reply = new LinkedHashMap<>();
        int count = 0;
        for (String category : new String[]{"Plans", "AddOnPacks"}) {
            List<Object> rows = new ArrayList<>();
            for (ServerState.Plan plan : plans(call, call.string("OperatorName"), null, category)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("PlanName", plan.name);
                row.put("Amount", plan.amount);
                row.put("Validity", plan.validity);
                row.put("Description", plan.description);
                rows.add(row);
            }
            count += rows.size();
            reply.put(category, rows);
        }
        reply.put("Details", call.string("OperatorName"));
        return count == 0 ? noPlans("No plans found for this operator") : Reply.success(reply);
    }

    /**
     * DTH customer info. Request {"OperatorName","ConsumerNo"}: [{"Status":1,"Result","Records":
     * [{"CustomerName","Status","Balance","NextRechargeDate","PlanName","MonthlyRecharge"}]}].
     */
    static Reply dthCustomer(Call call) {
        for (ServerState.DthCustomer c : call.state.dthCustomers) {
            if (c.operator.equalsIgnoreCase(call.string("OperatorName").trim()) && c.number.equals(call.string("ConsumerNo").trim())) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("CustomerName", c.name);
                record.put("Status", c.status);
                record.put("Balance", money(c.balance));
                record.put("NextRechargeDate", c.nextRechargeDate);
                record.put("PlanName", c.planName);
                record.put("MonthlyRecharge", money(c.monthlyRecharge));
                List<Object> records = new ArrayList<>();
                records.add(record);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("Status", 1);
                info.put("Result", "Customer found");
                info.put("Records", records);
                List<Object> list = new ArrayList<>();
                list.add(info);
                return Reply.success(list);
            }
        }
        return Reply.failure("DTH number not found");
    }

    private static ServerState.Bill bill(Call call) {
        Integer operatorId = call.integer("OperatorId");
        for (ServerState.Bill b : call.state.bills) {
            if (operatorId != null && b.operatorId == operatorId && b.consumerNo.equals(call.string("ConsumerNo").trim())) {
                return b;
            }
        }
        return null;
    }

    /**
     * Electricity ViewBill. Request {"ConsumerNo","OperatorId","ServiceId"}: the consumer's unpaid
     * bill {"CustomerName","Billamount","Billdate","Duedate"}.
     */
    static Reply viewBill(Call call) {
        ServerState.Bill bill = bill(call);
        if (bill == null) {
            return Reply.failure("No bill found for this consumer number");
        }
        if (!"Unpaid".equals(bill.status)) {
            return Reply.failure("Bill already paid on " + bill.paidDate);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("CustomerName", bill.customerName);
        reply.put("Billamount", money(bill.amount));
        reply.put("Billdate", bill.billDate);
        reply.put("Duedate", bill.dueDate);
        return Reply.success(reply);
    }

    /**
     * Electricity PayBill. Request {"OperatorId","Amount","ConsumerNo","ServiceID","RechargePin"
     * (MPIN),"Optional1..6","CustomerMobileNo",…}: checks the MPIN, pays the consumer's unpaid bill
     * from the DMT balance, marks it Paid and records the payment among the user's recharges.
     */
    static Reply payBill(Call call) {
        if (!call.user.pin.equals(call.string("RechargePin").trim())) {
            return Reply.failure("Invalid MPIN");
        }
        ServerState.Bill bill = bill(call);
        if (bill == null || !"Unpaid".equals(bill.status)) {
            return Reply.failure("No unpaid bill for this consumer number");
        }
        Double amount = amount(call.string("Amount"));
        if (amount == null || Math.abs(amount - bill.amount) > 0.005) {
            return Reply.failure("Amount must be the bill amount Rs. " + money(bill.amount));
        }
        if (amount > call.user.dmrBalance) {
            return Reply.failure("Insufficient balance");
        }
        int id = 5001;
        for (ServerState.Recharge r : call.state.recharges) {
            id = Math.max(id, r.id + 1);
        }
        call.user.dmrBalance -= amount;
        bill.status = "Paid";
        bill.paidDate = ServerState.now();
        bill.paidBy = call.user.id;
        bill.paidMobile = call.string("CustomerMobileNo");
        ServerState.Recharge payment = new ServerState.Recharge();
        payment.id = id;
        payment.userId = call.user.id;
        payment.operatorId = bill.operatorId;
        payment.customerNumber = bill.consumerNo;
        payment.amount = amount;
        payment.status = "SUCCESS";
        payment.date = bill.paidDate;
        payment.operatorRef = "EB" + id;
        call.state.recharges.add(payment);
        return Reply.success("Bill paid successfully. Consumer " + bill.consumerNo + " Rs. " + money(amount)
                + " Txn ID: " + payment.operatorRef);
    }

    /**
     * Paytm token. Request {"BalanceType","Amount"}: records a PENDING order and replies
     * {"orderid","mid","txnToken","amount","callbackurl"} for the payment SDK.
     */
    static Reply paytmToken(Call call) {
        String type = call.string("BalanceType");
        if (!type.equals("Recharge") && !type.equals("DMT")) {
            return Reply.failure("Please select balance type");
        }
        Double amount = amount(call.string("Amount"));
        if (amount == null || amount <= 0) {
            return Reply.failure("Invalid amount");
        }
        ServerState.PaytmOrder order = new ServerState.PaytmOrder();
        order.orderId = "ORD" + call.user.id + "N" + (call.state.paytmOrders.size() + 1);
        order.txnToken = call.session.token.substring(0, 8) + order.orderId;
        order.userId = call.user.id;
        order.balanceType = type;
        order.amount = amount;
        order.status = "PENDING";
        order.date = ServerState.now();
        call.state.paytmOrders.add(order);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("orderid", order.orderId);
        reply.put("mid", "MERCHANT0000001");
        reply.put("txnToken", order.txnToken);
        reply.put("amount", money(amount));
        reply.put("callbackurl", "/PG/callback?ORDER_ID=" + order.orderId);
        return Reply.success(reply);
    }

    /**
     * Paytm status update. Request {"OrderID"}. Asks the payment service (the SDK stand-in) how the
     * order ended; a paid order credits the chosen balance once and is recorded as a transfer from
     * the gateway. The outcome goes back as text: SUCCESS for a paid order, else FAILURE.
     */
    static Reply paytmStatus(Call call) {
        ServerState.PaytmOrder order = null;
        for (ServerState.PaytmOrder o : call.state.paytmOrders) {
            if (o.orderId.equals(call.string("OrderID").trim()) && o.userId == call.user.id) {
                order = o;
            }
        }
        if (order == null) {
            return Reply.failure("Order not found");
        }
        if (order.status.equals("PENDING")) {
            String paid = com.paytm.pgsdk.TransactionManager.statusOf(order.orderId);
            order.status = "TXN_SUCCESS".equals(paid) ? "SUCCESS" : "FAILURE";
            if (order.status.equals("SUCCESS")) {
                ServerState.Transfer t = new ServerState.Transfer();
                t.id = nextTransferId(call.state);
                t.receiverId = call.user.id;
                t.balanceType = order.balanceType;
                t.amount = order.amount;
                t.receiverOpening = order.balanceType.equals("DMT") ? call.user.dmrBalance : call.user.rchBalance;
                if (order.balanceType.equals("DMT")) {
                    call.user.dmrBalance += order.amount;
                } else {
                    call.user.rchBalance += order.amount;
                }
                t.receiverClosing = t.receiverOpening + order.amount;
                t.remark = "Paytm UPI " + order.orderId;
                t.date = ServerState.now();
                call.state.transfers.add(t);
            }
        }
        return order.status.equals("SUCCESS")
                ? Reply.success("Order " + order.orderId + " paid: Rs. " + money(order.amount) + " added to " + order.balanceType + " balance")
                : Reply.failure("Order " + order.orderId + ": no payment received");
    }

    private static int nextTransferId(ServerState state) {
        int id = 7001;
        for (ServerState.Transfer t : state.transfers) {
            id = Math.max(id, t.id + 1);
        }
        return id;
    }

    /**
     * Purchase report (and the balance report, same paths). Request {"Date","ToDate"}
     * (dd/MM/yyyy): the caller's transfers sent (debit) or received (credit) in those days,
     * newest first, as model.ReportItem rows; credit null: the caller's wallet-to-wallet
     * transfers either way (the wallet transfer report), each with the caller's own balances.
     */
    static Reply purchaseReport(Call call, Boolean credit) {
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(call.string("Date").trim(), DAY);
            to = LocalDate.parse(call.string("ToDate").trim(), DAY);
        } catch (RuntimeException e) {
            return Reply.failure("Please enter valid dates");
        }
        List<Object> list = new ArrayList<>();
        for (int i = call.state.transfers.size() - 1; i >= 0; i--) {
            ServerState.Transfer t = call.state.transfers.get(i);
            LocalDate day = LocalDate.parse(t.date.substring(0, 10), DAY);
            boolean received = t.receiverId == call.user.id;
            boolean sent = t.senderId != null && t.senderId == call.user.id;
            boolean mine = credit == null ? (received || sent) && "Wallet transfer".equals(t.remark) : credit ? received : sent;
            if (!mine || day.isBefore(from) || day.isAfter(to)) {
                continue;
            }
            boolean in = credit == null ? received : credit;
            ServerState.User other = in ? (t.senderId == null ? null : call.state.user(t.senderId)) : call.state.user(t.receiverId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Date", t.date);
            row.put("Name", other == null ? "Paytm UPI" : other.name);
            row.put("BalanceType", t.balanceType);
            row.put("Amount", t.amount);
            row.put("OpeningBalance", in ? t.receiverOpening : t.senderOpening);
            row.put("ClosingBalance", in ? t.receiverClosing : t.senderClosing);
            row.put("Remark", t.remark);
            // the balance report reads the same rows as report.aepsWalletSettlementReport.model.SettlementRecord
            ServerState.User sender = t.senderId == null ? null : call.state.user(t.senderId);
            ServerState.User receiver = call.state.user(t.receiverId);
            row.put("DOC", t.date);
            row.put("SenderID", t.senderId == null ? 0 : t.senderId);
            row.put("Sender", sender == null ? "Paytm UPI" : sender.name);
            row.put("ReceiverID", t.receiverId);
            row.put("Receiver", receiver == null ? "" : receiver.name);
            list.add(row);
        }
        // "Data not avai…" is the text the balance report screen takes for its empty state
        return list.isEmpty() ? Reply.failure("Data not available") : Reply.success(list);
    }

    /** The caller's direct downline as model.Member rows (both id keys, as shared-types asks). */
    static Reply ownDownline(Call call) {
        List<Object> list = new ArrayList<>();
        for (ServerState.User u : call.state.users) {
            if (u.parentId != null && u.parentId == call.user.id) {
                list.add(TransferEndpoints.memberRow(u));
            }
        }
        return list.isEmpty() ? Reply.failure("No members found") : Reply.success(list);
    }

    /**
     * Cash collection. Request {"SenderID","ReceiverID","Amount","Remark"}: the caller collects
     * cash from one of their own members; recorded, and the member's outstanding amount lowered.
     */
    static Reply insertCashCollection(Call call) {
        ServerState.User member = null;
        try {
            member = call.state.user(Integer.parseInt(call.string("ReceiverID").trim()));
        } catch (NumberFormatException e) {
            // refused below
        }
        if (member == null || member.parentId == null || member.parentId != call.user.id) {
            return Reply.failure("Member not found in your downline");
        }
        Double amount = amount(call.string("Amount"));
        if (amount == null || amount <= 0) {
            return Reply.failure("Invalid amount");
        }
        if (amount > member.osBalance) {
            return Reply.failure("Amount is more than the member's outstanding Rs. " + money(member.osBalance));
        }
        if (call.string("Remark").trim().isEmpty()) {
            return Reply.failure("Please enter remark");
        }
        ServerState.CashCollection c = new ServerState.CashCollection();
        c.id = call.state.cashCollections.size() + 1;
        c.collectorId = call.user.id;
        c.memberId = member.id;
        c.amount = amount;
        c.remark = call.string("Remark").trim();
        c.date = ServerState.now();
        member.osBalance -= amount;
        call.state.cashCollections.add(c);
        return Reply.success("Cash collected successfully. Rs. " + money(amount) + " from " + member.name
                + ". Outstanding now Rs. " + money(member.osBalance));
    }

    /**
     * Cash collection report. Request {"MemberID"} ("" for all): the caller's collections, newest
     * first, as {"Date","MemberName","Amount","Remark"}.
     */
    static Reply cashCollectionReport(Call call) {
        String memberId = call.string("MemberID").trim();
        List<Object> list = new ArrayList<>();
        for (int i = call.state.cashCollections.size() - 1; i >= 0; i--) {
            ServerState.CashCollection c = call.state.cashCollections.get(i);
            if (c.collectorId != call.user.id || (!memberId.isEmpty() && !memberId.equals(String.valueOf(c.memberId)))) {
                continue;
            }
            ServerState.User member = call.state.user(c.memberId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Date", c.date);
            row.put("MemberName", member == null ? "" : member.name);
            row.put("Amount", c.amount);
            row.put("Remark", c.remark);
            list.add(row);
        }
        return list.isEmpty() ? Reply.failure("No records found") : Reply.success(list);
    }
}
