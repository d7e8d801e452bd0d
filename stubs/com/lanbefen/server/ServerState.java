package com.lanbefen.server;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in, part of the replacement server (see ReplacementServer): its whole state, kept in
 * memory. It is read from seed.json (beside this file; the field names below are its keys) when
 * the server starts, and changed only by the server's endpoints. Tests read it through the
 * accessors, which lock the state as the endpoints do.
 */
public class ServerState {

    /** Dates are written and compared in this form. */
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    public static class User {
        public int id;
        public String userName, password, pin, role, name, mobile, email, address;
        public double rchBalance, dmrBalance, osBalance;
        /** The upline user's id; null for the top of the chain. */
        public Integer parentId;
        /** True until the user sets a password of their own (the login reply asks for it). */
        public boolean initialPassword;
    }

    public static class Operator {
        public int id;
        public String name, service;
    }

    public static class Notification {
        public String date, message;
        /** Null: shown to every user. */
        public Integer userId;
    }

    /** One recharge as recorded: what LastTransaction lists and a complaint refers to. */
    public static class Recharge {
        public int id, userId, operatorId;
        public String customerNumber, status, date, operatorRef;
        public double amount;
    }

    public static class Complaint {
        public int id, userId, amount;
        public Integer rechargeId, operatorId;
        public String subject, customerNumber, type, description, status, date;
    }

    /** Recharge area: a plan or offer of an operator (number: an R-offer for that number only). */
    public static class Plan {
        public String operator, number, category, name, amount, validity, description;
    }

    /** Recharge area: a DTH subscriber as the operator knows them. */
    public static class DthCustomer {
        public String operator, number, name, status, planName, nextRechargeDate;
        public double balance, monthlyRecharge;
    }

    /** Recharge area: an electricity bill of a consumer; status Unpaid until paid. */
    public static class Bill {
        public int operatorId;
        public String consumerNo, customerName, billDate, dueDate, status, paidDate, paidMobile;
        public double amount;
        public Integer paidBy;
    }

    /** Recharge area: a Paytm top-up order; status PENDING until the payment's status update. */
    public static class PaytmOrder {
        public String orderId, txnToken, balanceType, status, date;
        public int userId;
        public double amount;
    }

    /** A balance movement to a user (purchase report): from senderId (null: a payment gateway). */
    public static class Transfer {
        public int id, receiverId;
        public Integer senderId;
        public String balanceType, remark, date;
        /** The sender's position as the app sent it (the request's "Location" JSON); null if none. */
        public String location;
        public double amount, senderOpening, senderClosing, receiverOpening, receiverClosing;
    }

    /** Cash a distributor (collectorId) collected from a downline member: lowers the member's OS. */
    public static class CashCollection {
        public int id, collectorId, memberId;
        public String remark, date;
        public double amount;
    }

    /** Report area: the commission (per cent) an operator pays each role; userId set: that user's own rate. */
    public static class CommissionRate {
        public int operatorId;
        public Integer userId;
        public double retailer, distributor, superDistributor;
    }

    /** Money area: a user's (fromId) request for balance from their parent (toId); Pending until answered. */
    public static class BalanceRequest {
        public int id, fromId, toId;
        public String balanceType, payMode, bankName, utrNo, remark, status, date, answerRemark;
        public double amount, acceptedAmount;
    }

    /** Money area: requesterId asks their parent (toId) to reverse amount from member memberId back to them. */
    public static class ReverseRequest {
        public int id, requesterId, memberId, toId;
        public String balanceType, reason, status, date, answerReason;
        public double amount, memberOpening;
    }

    /** Money area: a state of the activation form. */
    public static class State {
        public int id;
        public String name;
    }

    /** Money area: a bank account of ownerId, where the downline deposits money for a balance request. */
    public static class BankAccount {
        public int ownerId;
        public String accountName, accountNo, bankName, branchName, ifscCode;
    }

    /** DMT: an account a bank holds, with the holder's name as the bank has it (what a beneficiary's verification answers). */
    public static class PayeeAccount {
        public String accountNo, ifscCode, name;
    }

    public static class Session {
        public String token, transactionToken, deviceId;
        public int userId;
    }

    String aesKey;
    List<User> users = new ArrayList<>();
    List<Operator> operators = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();
    List<Recharge> recharges = new ArrayList<>();
    List<Complaint> complaints = new ArrayList<>();
    List<Plan> plans = new ArrayList<>();
    List<DthCustomer> dthCustomers = new ArrayList<>();
    List<Bill> bills = new ArrayList<>();
    List<PaytmOrder> paytmOrders = new ArrayList<>();
    List<Transfer> transfers = new ArrayList<>();
    List<CashCollection> cashCollections = new ArrayList<>();
    List<CommissionRate> commissionRates = new ArrayList<>();
    List<BalanceRequest> balanceRequests = new ArrayList<>();
    List<ReverseRequest> reverseRequests = new ArrayList<>();
    List<State> states = new ArrayList<>();
    List<BankAccount> bankAccounts = new ArrayList<>();
    List<PayeeAccount> payeeAccounts = new ArrayList<>();
    transient Map<String, Session> sessions = new HashMap<>();
    /** One-time passwords of the forgot-password flow, by user id. */
    transient Map<Integer, String> otps = new HashMap<>();
    private transient final SecureRandom random = new SecureRandom();

    private ServerState() {
    }

    /** Reads seed.json from the class path, or else from stubs/ under the working directory. */
    static ServerState load() {
        String text;
        try (InputStream in = ServerState.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            } else {
                File file = new File(System.getProperty("user.dir"), "stubs/com/lanbefen/server/seed.json");
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json of the replacement server not found", e);
        }
        return new Gson().fromJson(text, ServerState.class);
    }

    public static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    public synchronized User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByName(String userName) {
        for (User u : users) {
            if (u.userName.equals(userName)) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users);
    }

    public synchronized Operator operator(int id) {
        for (Operator o : operators) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    public synchronized List<Operator> operators() {
        return new ArrayList<>(operators);
    }

    /** The notifications the user sees, oldest first. */
    public synchronized List<Notification> notificationsFor(int userId) {
        List<Notification> list = new ArrayList<>();
        for (Notification n : notifications) {
            if (n.userId == null || n.userId == userId) {
                list.add(n);
            }
        }
        return list;
    }

    public synchronized Recharge recharge(int id) {
        for (Recharge r : recharges) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    /** The user's recharges, newest first. */
    public synchronized List<Recharge> rechargesOf(int userId) {
        List<Recharge> list = new ArrayList<>();
        for (int i = recharges.size() - 1; i >= 0; i--) {
            if (recharges.get(i).userId == userId) {
                list.add(recharges.get(i));
            }
        }
        return list;
    }

    public synchronized List<Complaint> complaints() {
        return new ArrayList<>(complaints);
    }

    public synchronized List<Bill> bills() {
        return new ArrayList<>(bills);
    }

    public synchronized List<PaytmOrder> paytmOrders() {
        return new ArrayList<>(paytmOrders);
    }

    public synchronized List<Transfer> transfers() {
        return new ArrayList<>(transfers);
    }

    public synchronized List<CashCollection> cashCollections() {
        return new ArrayList<>(cashCollections);
    }

    public synchronized List<BalanceRequest> balanceRequests() {
        return new ArrayList<>(balanceRequests);
    }

    public synchronized List<ReverseRequest> reverseRequests() {
        return new ArrayList<>(reverseRequests);
    }

    /** Opens a session for the user and returns it. */
    public synchronized Session login(User user, String deviceId) {
        Session session = new Session();
        session.token = randomHex(16);
        session.transactionToken = randomHex(12);
        session.userId = user.id;
        session.deviceId = deviceId;
        sessions.put(session.token, session);
        return session;
    }

    /** The session with this token if it belongs to this user, else null. */
    public synchronized Session session(Integer userId, String token) {
        Session session = token == null ? null : sessions.get(token);
        return session != null && userId != null && session.userId == userId ? session : null;
    }

    /** Issues a new one-time password for the user (what an SMS would carry). */
    public synchronized String newOtp(User user) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(user.id, otp);
        return otp;
    }

    /** The one-time password last issued to this user and not yet used, or null. */
    public synchronized String otpFor(String userName) {
        User user = userByName(userName);
        return user == null ? null : otps.get(user.id);
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
