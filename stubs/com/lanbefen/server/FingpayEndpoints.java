package com.lanbefen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in, part of the replacement server (see ReplacementServer): the fingpay AEPS server that
 * com.selbetix.fingpay talks to (FingPayUtils.baseUrl = baseUrl() + "fpaepsservice/"), in its own
 * protocol: POST bodies are AES/ECB (Base64) under a session key that the "eskey" header carries
 * wrapped with RSA under the app's res/raw/fingpay_public_key.pem (this server unwraps it with the
 * stand-in private key stubs/com/selbetix/fingpay/fingpay-server-private-key.pem); the session is
 * the "token" and "JSESSIONID" headers that the login handed out; replies are plain JSON
 * {"status":bool,"message","statusCode","data"}. Merchants are the KYC server's approved agents
 * (KycEndpoints), with the credentials it handed out. Customers' bank accounts (by Aadhaar number
 * and bank IIN) are seeded below; a balance enquiry reads one, a cash withdrawal takes the amount
 * from it and credits the merchant's AEPS wallet (the app user's DMT balance; the user is found by
 * the sub-merchant id, the retailer's mobile number), an Aadhaar Pay (fingerprint or iris) takes
 * the amount from it and a cash deposit adds the amount to it. The biometric capture is only
 * checked to be present (errCode 0, PID data, session key, hmac); nothing is checked
 * biometrically. The history paths list the session's merchant's recorded transactions of a kind
 * between two dates (d-M-yyyy). UPI collect and QR requests are recorded as pending (no payer's
 * bank answers them here); the QR string is a upi://pay link built from the request.
 */
public class FingpayEndpoints {

    public static final String PREFIX = "/fpaepsservice/";
    public static final String SUPER_MERCHANT_ID = "55";

    /** A customer's bank account the AEPS transactions reach. */
    public static class Account {
        public String aadhaar, iin, bankName;
        public double balance;

        Account(String aadhaar, String iin, String bankName, double balance) {
            this.aadhaar = aadhaar;
            this.iin = iin;
            this.bankName = bankName;
            this.balance = balance;
        }
    }

    /** An AEPS transaction as recorded (BE, CW, CD, or M: Aadhaar Pay, by fingerprint or iris). */
    public static class Transaction {
        public String merchantTransactionId, type, aadhaar, bankRrn, message, date, subMerchantId, mobile, remarks, auth;
        public int merchantId;
        public double amount, balanceAfter;
        public boolean success;
    }

    public static class Session {
        public String token, sessionId;
        public int merchantId;
        public String partnerAgentId, merchantName;
    }

    /** A UPI request as recorded: a collect to the payer's VPA, or a QR; pending until paid. */
    public static class UpiRequest {
        public String kind, vpa, billNumber, remarks, merchantTranId, bankRrn, refId, date, status = "PENDING";
        public int merchantId, upiMerchantId, subMerchantId, terminalId;
        public double amount;
    }

    public static class Records {
        public final List<Account> accounts = new ArrayList<>();
        public final List<Transaction> transactions = new ArrayList<>();
        public final List<Session> sessions = new ArrayList<>();
        public final List<UpiRequest> upiRequests = new ArrayList<>();

        Records() {
            accounts.add(new Account("999941057058", "607094", "State Bank of India", 5000.00));
            accounts.add(new Account("999941057058", "607153", "Bank of Maharashtra", 1200.00));
            accounts.add(new Account("999971658847", "607094", "State Bank of India", 250.00));
        }
    }

    /** The banks the bank list offers (IIN, name). */
    static final String[][] BANKS = {{"607094", "State Bank of India"}, {"607153", "Bank of Maharashtra"},
            {"508534", "ICICI Bank"}};

    /** The transaction paths and the kind each records. */
    private static final Map<String, String> TRANSACTIONS = new LinkedHashMap<>();

    static {
        TRANSACTIONS.put("api/balanceInquiry/getBalance", "BE");
        TRANSACTIONS.put("api/cashWithdrawal/sdk/withdrawal", "CW");
        TRANSACTIONS.put("api/CashDeposit/deposit", "CD");
        TRANSACTIONS.put("api/aadhaarPay/pay", "M");
        TRANSACTIONS.put("api/IRISServices/withdrawal", "M");
    }

    private static final Map<ServerState, Records> RECORDS = new WeakHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The history paths' dates: 16-12-2026 or 5-3-2026. */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("d-M-uuuu");
    private static PrivateKey privateKey;

    public static synchronized Records records(ServerState state) {
        Records records = RECORDS.get(state);
        if (records == null) {
            records = new Records();
            RECORDS.put(state, records);
        }
        return records;
    }

    /** The recorded transaction with this merchant transaction id (the KYC server's aeps_txn_id), or null. */
    public static Transaction transaction(ServerState state, String merchantTransactionId) {
        for (Transaction t : records(state).transactions) {
            if (t.merchantTransactionId != null && t.merchantTransactionId.equals(merchantTransactionId)) {
                return t;
            }
        }
        return null;
    }

    static void register(final ReplacementServer server, HttpServer http) {
        http.createContext(PREFIX, exchange -> serve(server, exchange));
    }

    private static void serve(ReplacementServer server, HttpExchange exchange) throws IOException {
        try {
            RawExchange x = new RawExchange(exchange, PREFIX);
            ServerState state = server.state();
            synchronized (state) {
                handle(x, state, records(state));
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private static Map<String, Object> reply(boolean status, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("message", message);
        reply.put("statusCode", status ? 10000 : 10001);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static void handle(RawExchange x, ServerState state, Records records) throws Exception {
        String path = x.path;
        if (path.equals("auth/authenticate/login/v2")) {
            login(x, state, records, decrypt(x));
            return;
        }
        Session session = null;
        for (Session s : records.sessions) {
            if (s.token.equals(x.header("token")) && s.sessionId.equals(x.header("JSESSIONID"))) {
                session = s;
            }
        }
        if (session == null) {
            Map<String, Object> expired = reply(false, "Session expired. Please login again.", null);
            expired.put("statusCode", 10006);
            x.reply(200, expired);
            return;
        }
        if (path.equals("auth/authenticate/sessionCheck")) {
            x.reply(200, reply(true, "Session active", null));
        } else if (path.startsWith("api/bankdata/bank/")) {
            List<Map<String, Object>> banks = new ArrayList<>();
            for (int i = 0; i < BANKS.length; i++) {
                Map<String, Object> bank = new LinkedHashMap<>();
                bank.put("id", i + 1);
                bank.put("activeFlag", 1);
                bank.put("bankName", BANKS[i][1]);
                bank.put("details", "");
                bank.put("iinno", BANKS[i][0]);
                bank.put("remarks", "");
                bank.put("timestamp", "01/01/2024 00:00:00");
                banks.add(bank);
            }
            x.reply(200, reply(true, "OK", banks));
        } else if (path.startsWith("api/constant/auth2_0ConstantData/")) {
            Map<String, Object> auth = new LinkedHashMap<>();
            auth.put("fCount", "1");
            auth.put("fType", "0");
            auth.put("format", "0");
            auth.put("fingerpos", "UNKNOWN");
            auth.put("timeout", "10000");
            auth.put("wadh", "");
            auth.put("env", "P");
            Map<String, Object> upi = new LinkedHashMap<>();
            upi.put("upiMerchantId", String.valueOf(session.merchantId));
            upi.put("upiMerchantName", "AEPS Merchant");
            upi.put("upiNote", "Payment");
            upi.put("upiSubMerchantId", "1");
            upi.put("upiSubMerchantName", "Merchant");
            upi.put("upiTerminalId", "1");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("auth2_0ConstantData", auth);
            data.put("upiConstantData", upi);
            x.reply(200, reply(true, "OK", data));
        } else if (TRANSACTIONS.containsKey(path)) {
            x.reply(200, transact(state, records, session, decrypt(x), path));
        } else if (path.startsWith("api/transactionHistory/")) {
            x.reply(200, history(records, session, path.split("/")));
        } else if (path.equals("api/upi/collect") || path.equals("api/upiqr/collect")) {
            x.reply(200, upi(records, session, decrypt(x), path.startsWith("api/upiqr")));
        } else {
            x.reply(404, reply(false, "Not found", null));
        }
    }

    /** The merchant's login: {"merchantId","merchantPin" (MD5, upper-case hex)}; hands out token and JSESSIONID. */
    private static void login(RawExchange x, ServerState state, Records records, JsonObject request) throws Exception {
        KycEndpoints.Agent agent = null;
        int index = 0;
        int merchantId = 0;
        for (KycEndpoints.Agent a : KycEndpoints.records(state).agents.values()) {
            index++;
            if (a.merchantUserName != null && a.merchantUserName.equals(string(request, "merchantId"))
                    && md5(a.merchantPin).equalsIgnoreCase(string(request, "merchantPin"))) {
                agent = a;
                merchantId = 500 + index;
            }
        }
        if (agent == null) {
            x.reply(200, reply(false, "Invalid merchant id or pin", null));
            return;
        }
        Session session = new Session();
        session.token = hex(16);
        session.sessionId = hex(12);
        session.merchantId = merchantId;
        session.partnerAgentId = agent.partnerAgentId;
        session.merchantName = agent.fields.containsKey("company_name") ? agent.fields.get("company_name") : agent.merchantUserName;
        records.sessions.add(session);
        Map<String, Object> master = new LinkedHashMap<>();
        master.put("id", merchantId);
        master.put("merchantName", session.merchantName);
        Map<String, Object> permissions = new LinkedHashMap<>();
        for (String key : new String[]{"aepsEnable", "cashWithdrawEnable", "balanceEnquiryEnable"}) {
            permissions.put(key, 1);
        }
        for (String kind : new String[]{"aeps", "cash", "cashDeposit", "cashWithdrawal"}) {
            permissions.put(kind + "MaximumAmount", 10000);
            permissions.put(kind + "MinimumAmount", 10);
        }
        permissions.put("upiMaximumAmount", 2000);
        permissions.put("upiMinimumAmount", 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("merchantMasterData", master);
        data.put("merchantPermissionData", permissions);
        x.exchange.getResponseHeaders().add("token", session.token);
        x.exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session.sessionId + "; Path=/");
        x.reply(200, reply(true, "Login successful", data));
    }

    /**
     * A balance enquiry (BE), cash withdrawal (CW), cash deposit (CD) or Aadhaar Pay (M): the
     * capture must be present; the account is found by Aadhaar number and, for payment type "B",
     * the bank's IIN (else the first one of that number); a withdrawal or payment needs the
     * balance and takes the amount from the account (a withdrawal also credits the merchant's AEPS
     * wallet); a deposit adds it.
     */
    private static Map<String, Object> transact(ServerState state, Records records, Session session, JsonObject request,
                                                String path) {
        String kind = TRANSACTIONS.get(path);
        JsonObject capture = request.has("captureResponse") ? request.getAsJsonObject("captureResponse") : new JsonObject();
        if (!"0".equals(string(capture, "errCode")) || string(capture, "Piddata").isEmpty()
                || string(capture, "sessionKey").isEmpty() || string(capture, "hmac").isEmpty()) {
            return reply(false, "Biometric data not received", null);
        }
        boolean withdrawal = kind.equals("CW");
        boolean money = !kind.equals("BE");
        JsonObject card = request.has("cardnumberORUID") ? request.getAsJsonObject("cardnumberORUID") : new JsonObject();
        String aadhaar = string(card, "adhaarNumber");
        String iin = "B".equals(string(request, "paymentType")) ? string(card, "nationalBankIdentificationNumber") : "";
        Account account = null;
        for (Account a : records.accounts) {
            if (account == null && a.aadhaar.equals(aadhaar) && (iin.isEmpty() || a.iin.equals(iin))) {
                account = a;
            }
        }
        Transaction t = new Transaction();
        t.merchantTransactionId = string(request, "merchantTransactionId");
        t.type = kind;
        t.aadhaar = aadhaar;
        t.merchantId = session.merchantId;
        t.subMerchantId = string(request, "subMerchantId");
        t.mobile = string(request, "mobileNumber");
        t.remarks = string(request, "requestRemarks");
        t.auth = path.startsWith("api/IRIS") ? "iris" : "fingerprint";
        t.date = ServerState.now();
        t.bankRrn = String.valueOf(100000000000L + records.transactions.size() + 1);
        records.transactions.add(t);
        double amount = money && request.has("transactionAmount") ? request.get("transactionAmount").getAsDouble() : 0;
        t.amount = amount;
        if (account == null) {
            t.message = "No account linked to this Aadhaar number at the selected bank";
            return reply(false, t.message, null);
        }
        ServerState.User merchant = null;
        for (ServerState.User u : state.users) {
            if (u.mobile.equals(t.subMerchantId)) {
                merchant = u;
            }
        }
        if (money && ((withdrawal && merchant == null) || amount < 10 || amount > 10000)) {
            t.message = withdrawal && merchant == null ? "Unknown sub merchant" : "Amount out of range";
            return reply(false, t.message, null);
        }
        if (money && !kind.equals("CD") && amount > account.balance) {
            t.message = "Insufficient funds in the customer's account";
            return reply(false, t.message, null);
        }
        account.balance += kind.equals("CD") ? amount : -amount;
        if (withdrawal) {
            merchant.dmrBalance += amount;
        }
        t.success = true;
        t.balanceAfter = account.balance;
        t.message = money ? "Transaction successful" : "Request Completed";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balanceAmount", account.balance);
        data.put("bankRRN", t.bankRrn);
        if (money) {
            data.put("terminalId", "T" + session.merchantId);
            data.put("requestTransactionTime", t.date);
            data.put("transactionAmount", amount);
            data.put("transactionStatus", "successful");
            data.put("transactionType", kind);
            data.put("merchantTransactionId", t.merchantTransactionId);
        }
        return reply(true, t.message, data);
    }

    /**
     * GET api/transactionHistory/{aadhaarPayHistory|withdrawalHistory|UPIHistory}/{from}/{to}/{merchant}:
     * the session's merchant's Aadhaar Pay, other AEPS (transactionType 1 cash withdrawal, 2 cash
     * deposit, 3 balance enquiry) or UPI records from one day to the other; none: an empty list.
     */
    private static Map<String, Object> history(Records records, Session session, String[] path) {
        LocalDate from, to;
        try {
            from = LocalDate.parse(path[3], DAY);
            to = LocalDate.parse(path[4], DAY);
        } catch (RuntimeException e) {
            return reply(false, "Invalid date range", null);
        }
        boolean own = path.length > 5 && path[5].equals(String.valueOf(session.merchantId));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (path[2].equals("UPIHistory")) {
            for (UpiRequest u : records.upiRequests) {
                if (own && u.merchantId == session.merchantId && within(u.date, from, to)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", rows.size() + 1);
                    row.put("merchantId", String.valueOf(u.upiMerchantId));
                    row.put("subMerchantId", String.valueOf(u.subMerchantId));
                    row.put("terminalId", String.valueOf(u.terminalId));
                    row.put("bankRRN", u.bankRrn);
                    row.put("merchantTranId", u.merchantTranId);
                    row.put("payeeVA", u.vpa);
                    row.put("amount", u.amount);
                    row.put("onlineRefund", "N");
                    row.put("transactionTimestamp", shown(u.date));
                    row.put("transactionStatus", u.status);
                    row.put("success", false);
                    row.put("remarks", u.remarks);
                    rows.add(row);
                }
            }
            return reply(true, rows.isEmpty() ? "No transactions" : "History", rows);
        }
        List<String> kinds = Arrays.asList(path[2].equals("aadhaarPayHistory") ? new String[]{"M"} : new String[]{"CW", "CD", "BE"});
        for (Transaction t : records.transactions) {
            if (own && t.merchantId == session.merchantId && kinds.contains(t.type) && within(t.date, from, to)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", rows.size() + 1);
                row.put("amount", t.amount);
                row.put("mobileNumber", t.mobile);
                row.put("transactionTimestamp", shown(t.date));
                row.put("transactionId", t.merchantTransactionId);
                row.put("transactionStatus", t.success ? "SUCCESS" : "FAILED");
                row.put("success", t.success);
                row.put("transactionType", Arrays.asList("CW", "CD", "BE").indexOf(t.type) + 1);
                row.put("remarks", t.remarks.isEmpty() ? t.message : t.remarks);
                row.put("bankRrn", t.bankRrn);
                rows.add(row);
            }
        }
        return reply(true, rows.isEmpty() ? "No transactions" : "History", rows);
    }

    private static boolean within(String date, LocalDate from, LocalDate to) {
        LocalDate day = LocalDateTime.parse(date, ServerState.DATE_TIME).toLocalDate();
        return !day.isBefore(from) && !day.isAfter(to);
    }

    /** A recorded date as the history screens read it (dd-MM-yyyy HH:mm:ss). */
    private static String shown(String date) {
        return LocalDateTime.parse(date, ServerState.DATE_TIME).format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"));
    }

    /**
     * A UPI collect ({"amount","payerVa","billNumber",…}) or QR request ({"amount","billNumber",…}),
     * recorded as pending; the collect answers the request's bank RRN, the QR its reference and a
     * upi://pay string for the merchant's VPA, the amount and the bill.
     */
    private static Map<String, Object> upi(Records records, Session session, JsonObject request, boolean qr) {
        UpiRequest u = new UpiRequest();
        u.kind = qr ? "QR" : "COLLECT";
        u.amount = request.has("amount") ? request.get("amount").getAsDouble() : 0;
        u.vpa = string(request, "payerVa");
        u.billNumber = string(request, "billNumber");
        if (u.amount <= 0 || u.billNumber.isEmpty() || (!qr && !u.vpa.matches("[\\w.-]+@[\\w]+"))) {
            return reply(false, u.amount <= 0 ? "Invalid amount" : u.billNumber.isEmpty() ? "Bill number required" : "Invalid VPA", null);
        }
        u.remarks = string(request, "requestedRemarks");
        u.merchantTranId = string(request, "merchantTranId");
        u.merchantId = session.merchantId;
        u.upiMerchantId = request.has("merchantId") ? request.get("merchantId").getAsInt() : 0;
        u.subMerchantId = request.has("subMerchantId") ? request.get("subMerchantId").getAsInt() : 0;
        u.terminalId = request.has("terminalId") ? request.get("terminalId").getAsInt() : 0;
        u.date = ServerState.now();
        u.bankRrn = String.valueOf(300000000000L + records.upiRequests.size() + 1);
        u.refId = "QR" + (10001 + records.upiRequests.size());
        records.upiRequests.add(u);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("merchantId", String.valueOf(u.upiMerchantId));
        data.put("terminalId", String.valueOf(u.terminalId));
        data.put("merchantTranId", u.merchantTranId);
        data.put("success", "true");
        data.put("response", "PENDING");
        String message;
        if (qr) {
            message = "QR generated for bill " + u.billNumber;
            data.put("refId", u.refId);
            try {
                data.put("qrString", "upi://pay?pa=merchant" + u.merchantId + "@fingpay&pn=" + URLEncoder.encode(session.merchantName, "UTF-8")
                        + "&tr=" + u.refId + "&tn=" + URLEncoder.encode(u.billNumber, "UTF-8") + "&am=" + ReplacementServer.money(u.amount) + "&cu=INR");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        } else {
            message = "Collect request sent to " + u.vpa;
            data.put("BankRRN", u.bankRrn);
            data.put("subMerchantId", String.valueOf(u.subMerchantId));
        }
        data.put("message", message);
        return reply(true, message, data);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The request body: the session key from eskey (RSA), then the body (AES/ECB, Base64). */
    private static JsonObject decrypt(RawExchange x) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, privateKey());
        byte[] key = rsa.doFinal(Base64.getMimeDecoder().decode(x.header("eskey")));
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        String json = new String(aes.doFinal(Base64.getMimeDecoder().decode(x.text().trim())), StandardCharsets.UTF_8);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static synchronized PrivateKey privateKey() throws Exception {
        if (privateKey == null) {
            File file = new File(System.getProperty("user.dir"), "stubs/com/selbetix/fingpay/fingpay-server-private-key.pem");
            String pem = new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
            String base64 = pem.substring(pem.indexOf("-----BEGIN PRIVATE KEY-----"))
                    .replace("-----BEGIN PRIVATE KEY-----", "").replace("-----END PRIVATE KEY-----", "").replaceAll("\\s", "");
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
        }
        return privateKey;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format(Locale.ROOT, "%032X", new BigInteger(1, digest));
    }

    private static String hex(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return String.format(Locale.ROOT, "%0" + (bytes * 2) + "x", new BigInteger(1, data));
    }
}
