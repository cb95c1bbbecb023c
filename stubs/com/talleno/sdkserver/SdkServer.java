// Stand-in for the SDK's own server on 127.0.0.1: delivers each Huawei purchase once per purchase token and keeps roles by role id.
package com.talleno.sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkServer {

    public final Map<String, String> deliveredOrders = new ConcurrentHashMap<>();
    public final Map<String, JSONObject> roles = new ConcurrentHashMap<>();
    private HttpServer server;

    public String start() throws IOException {
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String answer;
                try {
                    JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    if (request.optJSONObject("baseInfo") == null) {
                        answer = answer(1, "refused: no device info");
                    } else if (exchange.getRequestURI().getPath().equals("/role/upload")) {
                        answer = saveRole(request.optJSONObject("roleData"));
                    } else {
                        answer = deliver(request);
                    }
                } catch (JSONException e) {
                    answer = answer(1, "malformed request: " + e.getMessage());
                }
                byte[] body = answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        };
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pay/huawei/callback", handler);
        server.createContext("/role/upload", handler);
        server.start();
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String answer(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":" + JSONObject.quote(msg) + "}";
    }

    private String deliver(JSONObject request) throws JSONException {
        JSONObject purchase = new JSONObject(request.getString("inAppPurchaseData"));
        String orderId = purchase.optString("developerPayload");
        if (purchase.optInt("purchaseState", -1) != 0 || orderId.isEmpty() || request.optString("inAppDataSignature").isEmpty()) {
            return answer(1, "refused: purchase not paid, or without order id or signature");
        }
        String delivered = deliveredOrders.putIfAbsent(purchase.getString("purchaseToken"), orderId);
        return answer(0, delivered == null ? "delivered order " + orderId : "order " + delivered + " was delivered already");
    }

    private String saveRole(JSONObject role) {
        if (role == null || role.optString("roleId").isEmpty()) {
            return answer(1, "refused: role without roleId");
        }
        roles.put(role.optString("roleId"), role);
        return answer(0, "saved role " + role.optString("roleId"));
    }
}
