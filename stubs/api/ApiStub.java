package api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's server (which can't be had): a small HTTP server on 127.0.0.1 answering every
 * ApiService path under h5judgment/form/ with the JSON shapes the app's beans read, state in memory.
 * SMS codes are printed to the log instead of being sent. Agreements, the area tree and the products
 * come from the JSON files beside this one (folder: system property stub.data, default stubs/api).
 * Start alone: main [port] (or -Dstub.port, default 8899); from tests: start(0) picks a free port.
 */
public final class ApiStub {
    static final String PREFIX = "/h5judgment/form/";
    static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    public final Map<String, String> codes = new HashMap<>();           // phone -> last issued code (the "SMS")
    final Map<String, Map<String, Object>> users = new HashMap<>();     // phone -> user
    final Map<String, String> sessions = new HashMap<>();               // token -> phone
    final List<Object> agreements;
    final List<Object> areas;
    final List<Map<String, Object>> products;
    int nextUserId = 1001;
    HttpServer server;

    ApiStub(Path dir) throws IOException {
        agreements = gson.fromJson(Files.readString(dir.resolve("agreements.json")), List.class);
        areas = gson.fromJson(Files.readString(dir.resolve("areas.json")), List.class);
        products = gson.fromJson(Files.readString(dir.resolve("products.json")),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static ApiStub start(int port) throws IOException {
        ApiStub stub = new ApiStub(Paths.get(System.getProperty("stub.data", "stubs/api")));
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        log("listening on " + stub.baseUrl());
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8899")));
    }

    static void log(String line) {
        System.out.println("[api-stub] " + line);
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] raw = ex.getRequestBody().readAllBytes();
        Map<String, Object> reply;
        if (!path.startsWith(PREFIX)) {
            reply = null;
        } else {
            String name = path.substring(PREFIX.length());
            String token = ex.getRequestHeaders().getFirst("Authorization");
            String phone = token == null ? null : sessions.get(token);
            Map<String, Object> user = phone == null ? null : users.get(phone);
            boolean open = name.equals("get-code") || name.equals("login-user")
                    || name.equals("getAgreementList") || name.equals("getAreaTree/data-type");
            if (!open && user == null) {
                reply = answer(60002, "登录已失效，请重新登录", null);
            } else if (name.startsWith("product/big-loan/apply")) {
                reply = apply(user, multipart(ex.getRequestHeaders().getFirst("Content-Type"), raw));
            } else {
                Map<String, Object> body = raw.length == 0 ? new HashMap<>()
                        : gson.fromJson(new String(raw, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() { }.getType());
                reply = route(name, body, user, token);
            }
        }
        byte[] out = reply == null ? new byte[0] : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Map<String, Object> route(String name, Map<String, Object> body, Map<String, Object> user, String token) {
        switch (name) {
            case "get-code": {
                String phone = text(body.get("phone"));
                if (phone.isEmpty()) return answer(500, "请输入手机号码", null);
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                log("SMS code for " + phone + ": " + code);
                return answer(200, "发送成功", null);
            }
            case "login-user": {
                String phone = text(body.get("phone"));
                String code = text(body.get("code"));
                if (phone.isEmpty() || code.isEmpty() || !code.equals(codes.get(phone))) {
                    return answer(500, "验证码错误", null);
                }
                codes.remove(phone);
                Map<String, Object> u = users.computeIfAbsent(phone, p -> newUser(p));
                String newToken = UUID.randomUUID().toString().replace("-", "");
                sessions.put(newToken, phone);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("token", newToken);
                data.put("downType", 0);
                data.put("infoType", u.containsKey("livingCity") ? 1 : 0);
                return answer(200, "成功", data);
            }
            case "getLoginUser": {
                Map<String, Object> data = new LinkedHashMap<>(user);
                data.remove("answers");
                data.remove("applications");
                data.put("appToken", token);
                return answer(200, "成功", data);
            }
            case "getAgreementList":
                return answer(200, "成功", agreements);
            case "getAreaTree/data-type":
                return answer(200, "成功", areas);
            case "id_card_name/data-type": {
                String idCard = text(body.get("idCard")).toUpperCase();
                String userName = text(body.get("userName"));
                if (userName.isEmpty()) return answer(500, "姓名不能为空", null);
                if (!validIdCard(idCard)) return answer(500, "身份证号码有误", null);
                user.put("userName", userName);
                user.put("idCard", idCard);
                return answer(200, "认证成功", null);
            }
            case "submit-user-info/data-type": {
                String city = text(body.get("city"));
                Map<String, Object> answers = new LinkedHashMap<>(body);
                answers.keySet().removeAll(List.of("userName", "idCard", "city"));
                user.put("answers", answers);
                user.put("livingCity", city);
                user.put("infoType", 1);
                Map<String, Object> product = null;
                for (Map<String, Object> p : products) {
                    for (Object c : (List<?>) p.get("cities")) {
                        if (product == null && city.contains(text(c))) product = p;
                    }
                }
                if (product == null) product = products.get(products.size() - 1);
                Map<String, Object> data = new LinkedHashMap<>(product);
                data.remove("cities");
                return answer(200, "成功", data);
            }
            case "outLogin":
                sessions.remove(token);
                return answer(200, "退出成功", null);
            case "logoff": {
                String phone = sessions.get(token);
                users.remove(phone);
                sessions.values().removeIf(phone::equals);
                return answer(200, "注销成功", null);
            }
            default:
                return null;
        }
    }

    /**
     * Records the application; approves it when the product and the user exist and the user's ID was
     * verified.
     */
    Map<String, Object> apply(Map<String, Object> caller, Map<String, String> parts) {
        Map<String, Object> product = null;
        for (Map<String, Object> p : products) {
            if (text(p.get("productId")).equals(parts.get("productId"))) product = p;
        }
        Map<String, Object> user = null;
        for (Map<String, Object> u : users.values()) {
            if (text(u.get("id")).equals(parts.get("userId"))) user = u;
        }
        boolean result = product != null && user != null && user.get("idCard") != null;
        if (user != null) {
            user.put("bigType", result ? "1" : "2");
            ((List<Object>) user.computeIfAbsent("applications", k -> new ArrayList<>())).add(parts);
        }
        log("big-loan apply " + parts + " -> " + result);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", result);
        data.put("skipUrl", null);
        return answer(200, "成功", data);
    }

    Map<String, Object> newUser(String phone) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", String.valueOf(nextUserId++));
        u.put("phone", phone);
        u.put("userName", "");
        u.put("bigType", "");
        u.put("channelId", "IRcDzL");
        u.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        u.put("infoType", 0);
        return u;
    }

    /** 18 digits whose last is the ISO 7064 check character, or the older 15-digit form. */
    static boolean validIdCard(String id) {
        if (id.matches("\\d{15}")) return true;
        if (!id.matches("\\d{17}[0-9X]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** Multipart parts by name; values that Retrofit's Gson converter wrote as JSON text are decoded. */
    static Map<String, String> multipart(String contentType, byte[] raw) {
        Map<String, String> parts = new LinkedHashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int at = part.indexOf("name=\"");
            if (split < 0 || at < 0) continue;
            String name = part.substring(at + 6, part.indexOf('"', at + 6));
            String value = new String(part.substring(split + 4).replaceAll("\r\n$", "")
                    .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            try {
                JsonElement json = JsonParser.parseString(value);
                if (json.isJsonPrimitive()) value = json.getAsString();
            } catch (RuntimeException notJson) {
                // plain text stays as sent
            }
            parts.put(name, value);
        }
        return parts;
    }

    static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("success", code == 200);
        reply.put("data", data);
        return reply;
    }

    static String text(Object value) {
        return value == null ? "" : value.toString().trim();
    }
}
