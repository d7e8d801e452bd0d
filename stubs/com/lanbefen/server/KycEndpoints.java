/*
 * Serves every request under PREFIX from one HttpServer context: RawExchange reads the path,
 * headers, form fields or JSON body, and handle picks a reply map that is sent as JSON with status
 * 200, or an empty 500 when a RuntimeException escapes. The agents and transaction requests live
 * in a Records object kept per ServerState in a WeakHashMap, and each request is handled while
 * holding the lock on that ServerState. The verify and extract paths under api/v1/kyc/ are
 * answered before the developer headers are compared, while the agent, state, onboarding, update
 * and transaction paths need them. Onboarding stores the personal fields of an agent matched by
 * mobile number, and a later update that carries pan_no marks that agent APPROVED.
 * create_txn_req_id needs an approved agent, and txnStatus looks up that request's aeps
 * transaction through FingpayEndpoints.
 */
package com.lanbefen.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in, part of the replacement server (see ReplacementServer): the servers of the KYC/AEPS
 * registration library (com.solnonia.minkspayaepslibrary), all under the context PREFIX: the
 * agent's status, onboarding and update (personal details, then the KYC documents), the KYC
 * checks (PAN, voter id, driving licence), the state list, the AEPS transaction request (which
 * hands out the fingpay merchant credentials of an approved agent), its status and the failure
 * report. JSON replies {"error":bool,"message",…} as the library reads them. An agent whose PAN
 * and one address proof (voter id or driving licence, with their images) are on file is approved;
 * nothing is checked against real records. The developer headers must be DEVELOPER_KEY/PASS.
 */
public class KycEndpoints {

    public static final String PREFIX = "/kyc/";
    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";
    public static final String DEVELOPER_PASS = "YOUR_DEVELOPER_PASS";
    public static final String SEEDED_MERCHANT = "FPPA900";
    public static final String SEEDED_PIN = "2468";

    static final String[] PERSONAL = {"name", "mobile_no", "company_name", "email_id", "dob", "pin_code", "district",
            "state_id", "city", "area", "address", "shop_pin_code", "shop_district", "shop_state_id", "shop_area",
            "shop_address", "shop_city"};
    static final String[] STATES = {"Maharashtra", "Karnataka", "Gujarat", "Goa", "Madhya Pradesh"};

    /** An agent as the registration server knows it. */
    public static class Agent {
        public String partnerAgentId, status = "PENDING", merchantUserName, merchantPin, remark = "";
        public final Map<String, String> fields = new LinkedHashMap<>();
    }

    /** An AEPS transaction request (create_txn_req_id) and what became of it. */
    public static class TxnRequest {
        public String txnReqId, partnerAgentId, aepsTxnId, amount, type, udd, failRemark;
    }

    public static class Records {
        public final Map<String, Agent> agents = new LinkedHashMap<>();
        public final List<TxnRequest> txnRequests = new ArrayList<>();

        /** One agent approved from the start, with fingpay credentials: the AEPS module's own example and tests use it. */
        Records() {
            Agent seeded = new Agent();
            seeded.partnerAgentId = "PA900";
            seeded.status = "APPROVED";
            seeded.merchantUserName = SEEDED_MERCHANT;
            seeded.merchantPin = SEEDED_PIN;
            seeded.fields.put("name", "Kiran Jadhav");
            seeded.fields.put("company_name", "Jadhav Mobile Point");
            agents.put(seeded.partnerAgentId, seeded);
        }
    }

    private static final Map<ServerState, Records> RECORDS = new WeakHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static synchronized Records records(ServerState state) {
        Records records = RECORDS.get(state);
        if (records == null) {
            records = new Records();
            RECORDS.put(state, records);
        }
        return records;
    }

    static void register(final ReplacementServer server, HttpServer http) {
        http.createContext(PREFIX, exchange -> serve(server, exchange));
    }

    private static void serve(ReplacementServer server, HttpExchange exchange) throws IOException {
        try {
            RawExchange x = new RawExchange(exchange, PREFIX);
            ServerState state = server.state();
            Object reply;
            synchronized (state) {
                reply = handle(x, state, records(state));
            }
            x.reply(200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", true);
        reply.put("message", message);
        return reply;
    }

    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("error", false);
        reply.put("message", message);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static Object handle(RawExchange x, ServerState state, Records records) {
        String path = x.path;
        if (path.startsWith("api/v1/kyc/")) {
            return kyc(path.substring("api/v1/kyc/".length()), x.form());
        }
        if (!DEVELOPER_KEY.equals(x.header("developer_key")) || !DEVELOPER_PASS.equals(x.header("developer_pass"))) {
            return error("Invalid developer credentials");
        }
        if (path.startsWith("api/v1/aeps/sdk/agent/")) {
            return agentStatus(records.agents.get(path.substring("api/v1/aeps/sdk/agent/".length())));
        }
        switch (path) {
            case "api/v1/aeps/sdk/states": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < STATES.length; i++) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", i + 1);
                    row.put("name", STATES[i]);
                    list.add(row);
                }
                return ok("Success", list);
            }
            case "api/v1/aeps/sdk/onboardAgent":
            case "api/v1/aeps/sdk/updateAgent":
                return saveAgent(records, x.form(), path.endsWith("onboardAgent"));
            case "api/v1/aeps/sdk/create_txn_req_id":
                return createTxn(state, records, JsonParser.parseString(x.text()).getAsJsonObject());
            case "api/v1/aeps/transactionStatus":
                return txnStatus(state, records, x.query("txn_req_id"));
            case "api/v1/aeps/sdk/fail_txn": {
                JsonObject body = JsonParser.parseString(x.text()).getAsJsonObject();
                for (TxnRequest t : records.txnRequests) {
                    if (t.txnReqId.equals(body.get("txn_req_id").getAsString())) {
                        t.failRemark = body.get("remark").getAsString();
                        return ok("Recorded", null);
                    }
                }
                return error("Transaction not found");
            }
            default:
                return error("Not found");
        }
    }

    /** The agent's status reply; every key the library reads is there ("" where nothing is on file). */
    private static Object agentStatus(Agent agent) {
        if (agent == null) {
            return error("Agent not Found");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fingpay_aeps_approval_status", agent.status);
        data.put("agent_id", agent.partnerAgentId);
        String[] keys = {"pan_no", "pan_image", "driving_license_no", "driving_license_image", "aadhar_card_no",
                "aadhar_card_img", "aadhar_card_img_backside", "name", "email_id", "dob", "district", "area", "city",
                "shop_pin_code", "shop_district", "shop_city", "shop_area", "shop_address", "address", "pin_code",
                "alternate_mobile_no", "company_name"};
        for (String key : keys) {
            String value = agent.fields.get(key);
            data.put(key, value == null ? "" : value);
        }
        data.put("aeps_approval_remark", agent.remark);
        data.put("state_details", stateDetails(agent.fields.get("state_id")));
        data.put("shop_state_details", stateDetails(agent.fields.get("shop_state_id")));
        return ok("Success", data);
    }

    private static Object stateDetails(String id) {
        try {
            int n = Integer.parseInt(id);
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("id", n);
            state.put("name", STATES[n - 1]);
            return state;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Onboarding (the personal page: all PERSONAL fields required; a known mobile number is
     * refused as taken) and update (the personal page again, or the KYC page: pan_no with
     * pan_image and a voter id or driving licence with its images, which approves the agent).
     */
    private static Object saveAgent(Records records, Map<String, String> form, boolean onboard) {
        String partner = form.get("partner_agent_id");
        Agent agent = null;
        for (Agent a : records.agents.values()) {
            if (a.fields.get("mobile_no") != null && a.fields.get("mobile_no").equals(form.get("mobile_no"))) {
                agent = a;
            }
        }
        if (form.containsKey("pan_no")) {
            if (agent == null) {
                return error("Agent not Found");
            }
            String pan = form.get("pan_no");
            boolean voter = form.containsKey("voter_id_no") && form.containsKey("voter_img") && form.containsKey("voter_img_backside");
            boolean dl = form.containsKey("driving_license_no") && form.containsKey("driving_license_image");
            if (pan == null || !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]") || !form.containsKey("pan_image")) {
                return error("Invalid Pan Card number");
            }
            if (!voter && !dl) {
                return error("Address proof is required");
            }
            agent.fields.putAll(form);
            agent.status = "APPROVED";
            agent.remark = "KYC documents verified";
            return ok("KYC submitted", null);
        }
        Map<String, Object> missing = new LinkedHashMap<>();
        for (String key : PERSONAL) {
            if (form.get(key) == null || form.get(key).trim().isEmpty()) {
                List<String> messages = new ArrayList<>();
                messages.add("The " + key.replace('_', ' ') + " field is required.");
                missing.put(key, messages);
            }
        }
        if (!missing.isEmpty()) {
            Map<String, Object> reply = error("All fields are required");
            reply.put("data", missing);
            return reply;
        }
        if (onboard && agent != null) {
            Map<String, Object> taken = new LinkedHashMap<>();
            List<String> messages = new ArrayList<>();
            messages.add("The mobile no has already been taken.");
            taken.put("mobile_no", messages);
            Map<String, Object> reply = error("All fields are required");
            reply.put("data", taken);
            return reply;
        }
        if (agent == null) {
            agent = new Agent();
            agent.partnerAgentId = partner;
            records.agents.put(partner, agent);
        }
        agent.fields.putAll(form);
        return ok("Agent details saved", null);
    }

    /** The KYC checks: the number's format and the image part must be there. */
    private static Object kyc(String check, Map<String, String> form) {
        Map<String, Object> data = new LinkedHashMap<>();
        switch (check) {
            case "verify/pan":
                if (form.get("pan_no") == null || !form.get("pan_no").matches("[A-Z]{5}[0-9]{4}[A-Z]") || !form.containsKey("pan_image")) {
                    return error("Invalid Pan Card number");
                }
                data.put("verified", true);
                data.put("upstreamName", form.get("name"));
                return ok("PAN verified", data);
            case "verify/voterid":
                data.put("verification", form.get("epicNumber") != null && form.get("epicNumber").matches("[A-Z]{3}[0-9]{7}")
                        && form.containsKey("voter_image"));
                return ok("Checked", data);
            case "extract/dl":
                if (!form.containsKey("licence_image")) {
                    return error("Licence image is required");
                }
                data.put("name", "");
                data.put("dob", "1990-01-01");
                data.put("number", "");
                data.put("issueDate", "2015-01-01");
                return ok("Extracted", data);
            case "verify/dl":
                data.put("verified", form.get("number") != null && form.get("number").length() >= 10 && form.containsKey("licence_image"));
                return ok("Checked", data);
            default:
                return error("Not found");
        }
    }

    /**
     * An AEPS transaction request for an approved agent: aeps_txn_id plus the agent's fingpay
     * merchant credentials (made on the first request), which FingpayEndpoints' login accepts.
     */
    private static Object createTxn(ServerState state, Records records, JsonObject body) {
        Agent agent = records.agents.get(body.get("partner_agent_id").getAsString());
        if (agent == null || !"APPROVED".equals(agent.status)) {
            return error("Agent is not approved");
        }
        if (agent.merchantUserName == null) {
            agent.merchantUserName = "FP" + agent.partnerAgentId;
            agent.merchantPin = String.valueOf(1000 + RANDOM.nextInt(9000));
        }
        TxnRequest t = new TxnRequest();
        t.txnReqId = body.get("txn_req_id").getAsString();
        t.partnerAgentId = agent.partnerAgentId;
        t.amount = body.get("amount").getAsString();
        t.type = body.get("txn_type").getAsString();
        t.udd = body.has("udd") ? body.get("udd").getAsString() : "";
        t.aepsTxnId = "AEPS" + (70001 + records.txnRequests.size());
        records.txnRequests.add(t);
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("merchant_username", agent.merchantUserName);
        auth.put("merchant_pin", agent.merchantPin);
        auth.put("super_merchant_id", FingpayEndpoints.SUPER_MERCHANT_ID);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("aeps_txn_id", t.aepsTxnId);
        data.put("auth", auth);
        return ok("Transaction created", data);
    }

    /** The status of a request's fingpay transaction: {"error":false,"status":"SUCCESS"|"fail","message"}. */
    private static Object txnStatus(ServerState state, Records records, String txnReqId) {
        for (TxnRequest t : records.txnRequests) {
            if (t.txnReqId.equals(txnReqId)) {
                FingpayEndpoints.Transaction done = FingpayEndpoints.transaction(state, t.aepsTxnId);
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("error", false);
                reply.put("status", done == null ? "fail" : done.success ? "SUCCESS" : "fail");
                reply.put("message", done == null ? "Transaction not found" : done.message);
                return reply;
            }
        }
        return error("Transaction not found");
    }
}
