package com.lanbefen.server;

import com.lanbefen.server.ReplacementServer.Call;
import com.lanbefen.server.ReplacementServer.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in, part of the replacement server (see ReplacementServer): the endpoints that the start
 * and the home screen call. Request keys are those the app's callers send; reply keys are those
 * its models read (model.BalanceInfo, model.TransactionItem, the notification item: DOC, Message).
 */
class StartEndpoints {

    static void register(ReplacementServer server) {
        server.add("LoginUser.asmx/SelectUser", false, StartEndpoints::login);
        server.add("ForgotPassword.asmx/ResetPassword", false, StartEndpoints::forgotPassword);
        server.add("ForgotPassword.asmx/ResetPasswordPassOTP", false, StartEndpoints::resetPassword);
        server.add("ChangePassword.asmx/ChangeInitialPassword", false, StartEndpoints::changeInitialPassword);
        server.add("LoginUser.asmx/SelectBalance", true, StartEndpoints::balance);
        server.add("selectNotification.asmx/selectNotification", true, StartEndpoints::notifications);
        server.add("LastTenRechargeDetails.asmx/LastTenRechargeReport", true, StartEndpoints::lastTransactions);
        server.add("Complaint.asmx/ComplaintInsert", true, StartEndpoints::insertComplaint);
    }

    /**
     * Login. Request {"UserName","Password","DeviceId","FCMToken"}. A good password opens a
     * session; the reply is the user (keys below), IsInitialPassword true when the user must first
     * set a password of their own.
     */
    static Reply login(Call call) {
        ServerState.User user = call.state.userByName(call.string("UserName").trim());
        if (user == null || !user.password.equals(call.string("Password"))) {
            return Reply.failure("Invalid user name or password");
        }
        call.session = call.state.login(user, call.string("DeviceId"));
        ServerState.User parent = user.parentId == null ? null : call.state.user(user.parentId);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("UserID", user.id);
        reply.put("UserName", user.userName);
        reply.put("Token", call.session.token);
        reply.put("Name", user.name);
        reply.put("Role", user.role);
        reply.put("MobileNo", user.mobile);
        reply.put("EmailID", user.email);
        reply.put("Address", user.address);
        reply.put("ParentID", parent == null ? 0 : parent.id);
        reply.put("ParentName", parent == null ? "" : parent.name);
        reply.put("Balance", user.rchBalance);
        reply.put("DMRBalance", user.dmrBalance);
        reply.put("OSBalance", user.osBalance);
        reply.put("IsInitialPassword", user.initialPassword);
        return Reply.success(reply);
    }

    /** ForgotPassword. Request {"UserName"}: issues a one-time password to the user's mobile. */
    static Reply forgotPassword(Call call) {
        ServerState.User user = call.state.userByName(call.string("UserName").trim());
        if (user == null) {
            return Reply.failure("User not found");
        }
        call.state.newOtp(user);
        String mobile = user.mobile;
        return Reply.success("OTP sent to your registered mobile number ******" + mobile.substring(Math.max(0, mobile.length() - 4)));
    }

    /** ForgotPasswordSubmitOTP. Request {"UserName","OTP","NewPassword"}. */
    static Reply resetPassword(Call call) {
        ServerState.User user = call.state.userByName(call.string("UserName").trim());
        String otp = user == null ? null : call.state.otps.get(user.id);
        if (otp == null || !otp.equals(call.string("OTP").trim())) {
            return Reply.failure("Invalid OTP");
        }
        if (call.string("NewPassword").isEmpty()) {
            return Reply.failure("Please enter new password");
        }
        call.state.otps.remove(user.id);
        user.password = call.string("NewPassword");
        user.initialPassword = false;
        return Reply.success("Password changed successfully");
    }

    /**
     * ChangeInitialPassword. Request {"UserName","OldPassword","NewPassword"}; the old password
     * proves the user, so no session is needed.
     */
    static Reply changeInitialPassword(Call call) {
        ServerState.User user = call.state.userByName(call.string("UserName").trim());
        if (user == null || !user.password.equals(call.string("OldPassword"))) {
            return Reply.failure("Invalid old password");
        }
        if (call.string("NewPassword").isEmpty()) {
            return Reply.failure("Please enter new password");
        }
        user.password = call.string("NewPassword");
        user.initialPassword = false;
        return Reply.success("Password changed successfully. Please login with your new password.");
    }

    /** CheckAvailableBalance: [{"RchBalance","DmrBalance"}] of the caller. */
    static Reply balance(Call call) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("RchBalance", call.user.rchBalance);
        row.put("DmrBalance", call.user.dmrBalance);
        List<Object> list = new ArrayList<>();
        list.add(row);
        return Reply.success(list);
    }

    /** GetNotification: [{"DOC","Message"}] for the caller, oldest first. */
    static Reply notifications(Call call) {
        List<Object> list = new ArrayList<>();
        for (ServerState.Notification n : call.state.notificationsFor(call.user.id)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("DOC", n.date);
            row.put("Message", n.message);
            list.add(row);
        }
        return Reply.success(list);
    }

    /** LastTransaction: the caller's last ten recharges, newest first. */
    static Reply lastTransactions(Call call) {
        List<Object> list = new ArrayList<>();
        for (ServerState.Recharge r : call.state.rechargesOf(call.user.id)) {
            if (list.size() == 10) {
                break;
            }
            list.add(rechargeRow(call.state, r));
        }
        return Reply.success(list);
    }

    /** A recharge as model.TransactionItem reads it (last transactions, search by number). */
    static Map<String, Object> rechargeRow(ServerState state, ServerState.Recharge r) {
        ServerState.Operator operator = state.operator(r.operatorId);
        String operatorName = operator == null ? "" : operator.name;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Subject", operatorName + " recharge " + r.status);
        row.put("Operator", operatorName);
        row.put("OperatorID", r.operatorId);
        row.put("CustomerNumber", r.customerNumber);
        row.put("RechargeID", r.id);
        row.put("TransactionID", r.operatorRef);
        row.put("Amount", r.amount);
        row.put("Status", r.status);
        row.put("Date", r.date);
        return row;
    }

    /**
     * ComplaintInsert. Request {"Subject","CustomerNumber","RechargeID","OperatorID","Amount",
     * "ComplaintType","Description"} about one of the caller's recharges; recorded as Pending.
     * ComplaintType "Manual" (AddComplaintActivity, no recharge): AccountEndpoints.manualComplaint.
     */
    static Reply insertComplaint(Call call) {
        if ("Manual".equals(call.string("ComplaintType"))) {
            return AccountEndpoints.manualComplaint(call);
        }
        Integer rechargeId = call.integer("RechargeID");
        ServerState.Recharge recharge = rechargeId == null ? null : call.state.recharge(rechargeId);
        if (recharge == null || recharge.userId != call.user.id) {
            return Reply.failure("Recharge not found");
        }
        int id = 1;
        for (ServerState.Complaint c : call.state.complaints) {
            if (rechargeId.equals(c.rechargeId) && "Pending".equals(c.status)) {
                return Reply.failure("A complaint for this recharge is already pending");
            }
            id = Math.max(id, c.id + 1);
        }
        ServerState.Complaint complaint = new ServerState.Complaint();
        complaint.id = id;
        complaint.userId = call.user.id;
        complaint.rechargeId = rechargeId;
        complaint.operatorId = recharge.operatorId;
        complaint.customerNumber = recharge.customerNumber;
        Integer amount = call.integer("Amount");
        complaint.amount = amount == null ? (int) recharge.amount : amount;
        complaint.subject = call.string("Subject");
        complaint.type = call.string("ComplaintType");
        complaint.description = call.string("Description");
        complaint.status = "Pending";
        complaint.date = ServerState.now();
        call.state.complaints.add(complaint);
        return Reply.success("Complaint registered successfully. Complaint ID: " + id);
    }
}
