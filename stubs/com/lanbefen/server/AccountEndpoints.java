package com.lanbefen.server;

import com.lanbefen.server.ReplacementServer.Call;
import com.lanbefen.server.ReplacementServer.Reply;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in, part of the replacement server (see ReplacementServer): the account calls:
 * Password, PIN and mobile number changes of the logged-in user, the manual complaint
 * (AddComplaintActivity; ComplaintInsert hands it here), and the profile picture upload, which
 * ImageUploader POSTs raw (header UserID, the image as body) and whose reply is plain JSON
 * {"Status","Data","Url"} (not encrypted), so it has its own context.
 */
public class AccountEndpoints {

    static final String UPLOAD = "/ProfileImageUpload.asmx/";

    /** The pictures the users uploaded, by user id (what the profile picture URL serves). */
    private static final Map<ServerState, Map<Integer, byte[]>> IMAGES = new WeakHashMap<>();

    static void register(final ReplacementServer server, HttpServer http) {
        server.add("ChangePassword.asmx/UpdatePassword", true, AccountEndpoints::changePassword);
        server.add("update.asmx/UpdatePin", true, AccountEndpoints::changePin);
        server.add("ChangeMobileNo.asmx/UpdateMobileNo", true, AccountEndpoints::changeMobile);
        http.createContext(UPLOAD, exchange -> {
            try {
                RawExchange x = new RawExchange(exchange, UPLOAD);
                ServerState state = server.state();
                synchronized (state) {
                    upload(x, state, server.baseUrl());
                }
            } catch (Exception e) {
                e.printStackTrace();
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
    }

    /** The picture the user uploaded last, or null. */
    public static synchronized byte[] profileImage(ServerState state, int userId) {
        Map<Integer, byte[]> images = IMAGES.get(state);
        return images == null ? null : images.get(userId);
    }

    /** ChangePassword. Request {"OldPassword","NewPassword"} of the logged-in user. */
    static Reply changePassword(Call call) {
        if (!call.user.password.equals(call.string("OldPassword"))) {
            return Reply.failure("Invalid old password");
        }
        String password = call.string("NewPassword");
        if (password.isEmpty()) {
            return Reply.failure("Please enter new password");
        }
        if (password.equals(call.user.password)) {
            return Reply.failure("New password must differ from the old one");
        }
        call.user.password = password;
        return Reply.success("Password changed successfully. Please login with your new password.");
    }

    /** ChangePin. Request {"OldPin","NewPin"}: the transaction PIN, four digits. */
    static Reply changePin(Call call) {
        if (!call.user.pin.equals(call.string("OldPin").trim())) {
            return Reply.failure("Invalid old PIN");
        }
        String pin = call.string("NewPin").trim();
        if (!pin.matches("\\d{4}")) {
            return Reply.failure("PIN must be 4 digits");
        }
        call.user.pin = pin;
        return Reply.success("PIN changed successfully");
    }

    /**
     * ChangeMobileNo. Request {"MobileNo"}: the new number of the logged-in user; ten digits, not
     * the current one and not another user's. The user name (the login) stays as it was.
     */
    static Reply changeMobile(Call call) {
        String mobile = call.string("MobileNo").trim();
        if (!mobile.matches("\\d{10}")) {
            return Reply.failure("Invalid mobile number");
        }
        if (mobile.equals(call.user.mobile)) {
            return Reply.failure("New mobile number is the same as the current one");
        }
        for (ServerState.User u : call.state.users) {
            if (u.id != call.user.id && mobile.equals(u.mobile)) {
                return Reply.failure("Mobile number already registered with another user");
            }
        }
        call.user.mobile = mobile;
        return Reply.success("Mobile number changed successfully");
    }

    /**
     * ComplaintInsert with ComplaintType "Manual" (AddComplaintActivity): {"Subject",
     * "CustomerNumber","Amount" (text),"Description"}, about no listed recharge; recorded Pending.
     */
    static Reply manualComplaint(Call call) {
        String number = call.string("CustomerNumber").trim();
        if (!number.matches("\\d{4,}")) {
            return Reply.failure("Invalid customer number");
        }
        double amount;
        try {
            amount = Double.parseDouble(call.string("Amount").trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return Reply.failure("Invalid amount");
        }
        if (call.string("Description").trim().isEmpty()) {
            return Reply.failure("Please enter description");
        }
        int id = 1;
        for (ServerState.Complaint c : call.state.complaints) {
            id = Math.max(id, c.id + 1);
        }
        ServerState.Complaint complaint = new ServerState.Complaint();
        complaint.id = id;
        complaint.userId = call.user.id;
        complaint.customerNumber = number;
        complaint.amount = (int) amount;
        complaint.subject = call.string("Subject");
        complaint.type = "Manual";
        complaint.description = call.string("Description").trim();
        complaint.status = "Pending";
        complaint.date = ServerState.now();
        call.state.complaints.add(complaint);
        return Reply.success("Complaint registered successfully. Complaint ID: " + id);
    }

    /**
     * POST Uploadprofileimage: header UserID, body the picture. Stores it for that user and
     * answers its URL; GET Image?UserID=n serves the stored picture.
     */
    private static void upload(RawExchange x, ServerState state, String baseUrl) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (x.path.equalsIgnoreCase("Image")) {
            byte[] image = profileImage(state, Integer.parseInt(x.query("UserID")));
            x.exchange.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : image.length);
            if (image != null) {
                x.exchange.getResponseBody().write(image);
            }
            x.exchange.close();
            return;
        }
        ServerState.User user;
        try {
            user = state.user(Integer.parseInt(x.header("UserID").trim()));
        } catch (NumberFormatException e) {
            user = null;
        }
        if (user == null) {
            reply.put("Status", "FAILURE");
            reply.put("Data", "User not found");
        } else if (x.body.length == 0) {
            reply.put("Status", "FAILURE");
            reply.put("Data", "Please select an image");
        } else {
            synchronized (AccountEndpoints.class) {
                IMAGES.computeIfAbsent(state, s -> new HashMap<>()).put(user.id, x.body);
            }
            reply.put("Status", "SUCCESS");
            reply.put("Data", "Profile picture updated successfully");
            reply.put("Url", baseUrl + UPLOAD.substring(1) + "Image?UserID=" + user.id);
        }
        x.reply(200, reply);
    }
}
