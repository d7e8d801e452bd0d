package com.lanbefen.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.model.BalanceInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The replacement server over HTTP, spoken to with the app's own AesCipher (so both sides agree on
 * the scheme): a login checks the password and opens a session whose Keydata reads the balances.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplacementServerTest {

    private final AesCipher cipher = new AesCipher();
    private ReplacementServer server;

    @Before
    public void startServer() {
        server = ReplacementServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private JsonObject call(String path, String request, String keydata) throws Exception {
        URL url = new URL(server.baseUrl() + "webservices/" + path + "?Request=" + URLEncoder.encode(request, "UTF-8")
                + "&Keydata=" + URLEncoder.encode(keydata, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private String login(String userName, String password) throws Exception {
        JSONObject request = new JSONObject();
        request.put("UserName", userName);
        request.put("Password", password);
        request.put("DeviceId", "test-device");
        return cipher.encrypt(request.toString());
    }

    private String keydata(int userId, String token, String transactionToken) throws Exception {
        JSONObject keydata = new JSONObject();
        keydata.put("UserID", userId);
        keydata.put("Token", token);
        keydata.put("IpAddress", "test-device");
        keydata.put("TransactionToken", transactionToken);
        return cipher.encrypt(keydata.toString());
    }

    @Test
    public void loginChecksThePasswordAndItsTokenReadsTheBalances() throws Exception {
        JsonObject refused = call("LoginUser.asmx/SelectUser", login("9000000104", "wrong"), "");
        assertEquals("FAILURE", refused.get("Status").getAsString());
        assertEquals("Invalid user name or password", cipher.decrypt(refused.get("Body").getAsString()));

        JsonObject reply = call("LoginUser.asmx/SelectUser", login("9000000104", "retail104"), "");
        assertEquals("SUCCESS", reply.get("Status").getAsString());
        JsonObject user = JsonParser.parseString(cipher.decrypt(reply.get("Body").getAsString())).getAsJsonObject();
        assertEquals(104, user.get("UserID").getAsInt());
        assertEquals("Retailer", user.get("Role").getAsString());
        assertEquals("Dinesh Kulkarni", user.get("ParentName").getAsString());
        String token = user.get("Token").getAsString();
        String transactionToken = reply.get("TransactionToken").getAsString();
        assertTrue(transactionToken.length() > 10);

        JsonObject stranger = call("LoginUser.asmx/SelectBalance", "", keydata(103, token, transactionToken));
        assertEquals("FAILURE", stranger.get("Status").getAsString());

        JsonObject balance = call("LoginUser.asmx/SelectBalance", "", keydata(104, token, transactionToken));
        assertEquals("SUCCESS", balance.get("Status").getAsString());
        BalanceInfo[] balances = new Gson().fromJson(cipher.decrypt(balance.get("Body").getAsString()), BalanceInfo[].class);
        assertEquals(1, balances.length);
        assertEquals(1500.50, balances[0].getRchBalance(), 0.001);
        assertEquals(750.00, balances[0].getDmrBalance(), 0.001);
    }
}
