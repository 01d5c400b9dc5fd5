// Stand-in for the shop's server: the https://<UrlMain>/api/... service that service_conection calls.
// A com.sun.net.httpserver server on 127.0.0.1 that keeps the shop's data in memory (groups, articles,
// settings, users by phone number, SMS codes, tokens, comments, orders with their rows, tickets,
// notifications), seeded from stubs/server/seed.json, and answers each endpoint from that data in the
// form the app parses. It also serves the placeholder images in stubs/server/images/ at /images/<name>.
package valvinix.yiwu.valvinix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;
import anywheresoftware.b4a.student.PersianDate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopServer {
    /** The columns of the app's TblKala, in its casing. An article object has exactly these keys. */
    static final String[] KALA_COLUMNS = {"fldId", "fldC_Kala", "fldN_Kala", "fldC_M_GroohKala", "fldC_S_GroohKala",
        "fldACode_C", "fldN_Vahed_Kol", "fldN_Vahed", "fldFee", "fldFeeBadAzTakhfif", "endBuyPrice", "fldTipFee3",
        "fldTipFee4", "fldTipFee5", "fldTipFee6", "fldTipFee7", "fldTipFee8", "fldTipFee9", "fldTipFee10", "fldFeeCall",
        "fldTozihat", "fldMande", "fldTedadKarton", "fldShow", "fldLink", "fldMin", "fldMax", "fldDate", "eshan",
        "takhfif1", "takhfif2", "takhfif3", "takhfif4", "takhfif5", "fldEsh_C_Kala", "fldEsh_N_Kala", "fldPorForoosh"};
    static final String[] ORDER_KEYS = {"id", "fldDate", "fldTotalFaktor", "fldVaziat", "fldTozihFaktor", "oderRowCount",
        "fldTakhfifKala", "fldTakhfifRiali", "fldTakhfifVizhe"};
    static final String[] TICKET_KEYS = {"fldCode", "fldOnvan", "fldOlaviat", "fldTozihat", "fldDate", "fldTime",
        "fldVaziat", "fldAnswer"};
    static final String REGISTERED = "ثبت شده", PAID = "پرداخت شده", AWAITING_ANSWER = "در انتظار پاسخ";

    private final HttpServer http;
    private final Path images = Path.of("stubs/server/images").toAbsolutePath();
    private final JSONObject setting, users;          // users: phone number -> user
    private final JSONArray mGroup, sGroup, notifications;
    private final List<JSONObject> articles = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();   // each with "phone" and its "rows"
    private final Map<String, List<JSONObject>> comments = new HashMap<>();  // by articleCode
    private final Map<String, List<JSONObject>> tickets = new HashMap<>();   // by phone number
    private final Map<String, String> smsCodes = new HashMap<>(), tokens = new HashMap<>();  // by phone number
    private final Random random = new Random();
    private long lastId = 1000;  // the last id given to a comment, order or ticket

    private ShopServer(JSONObject seed) throws IOException, JSONException {
        setting = seed.getJSONObject("setting");
        users = seed.getJSONObject("users");
        mGroup = seed.getJSONArray("mGroup");
        sGroup = seed.getJSONArray("sGroup");
        notifications = seed.getJSONArray("notifications");
        JSONObject defaults = seed.getJSONObject("articleDefaults");
        JSONArray list = seed.getJSONArray("articles");
        for (int i = 0; i < list.length(); i++) {
            JSONObject s = list.getJSONObject(i), a = new JSONObject();
            for (String c : KALA_COLUMNS) {
                a.put(c, s.has(c) ? s.get(c) : c.equals("fldId") ? i + 1
                        : c.startsWith("fldTipFee") ? s.get("fldFee") : defaults.get(c));
            }
            articles.add(a);
        }
        JSONArray cs = seed.getJSONArray("comments");
        for (int i = 0; i < cs.length(); i++) {
            JSONObject c = cs.getJSONObject(i);
            comments.computeIfAbsent(c.getString("articleCode"), k -> new ArrayList<>()).add(c);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on a free loopback port with the data of stubs/server/seed.json (relative to the working directory). */
    public static ShopServer start() throws IOException {
        ShopServer s;
        try {
            s = new ShopServer(new JSONObject(Files.readString(Path.of("stubs/server/seed.json"))));
        } catch (JSONException e) {
            throw new IOException("stubs/server/seed.json: " + e.getMessage(), e);
        }
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The code last texted to that number, or null: what the phone receives. */
    public synchronized String sms(String phone) {
        return smsCodes.get(phone);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                Path p = images.resolve(path.substring(8)).normalize();
                if (p.startsWith(images) && Files.isRegularFile(p)) send(ex, 200, "image/png", Files.readAllBytes(p));
                else send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply = answer(path, form(ex));
            if (reply == null) send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, reply instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8",
                    reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The reply to a request: a JSONObject or JSONArray, a String sent as plain text, or null for an unknown path. */
    private synchronized Object answer(String path, Map<String, String> f) throws JSONException {
        String phone = text(f, "phoneNumber");
        switch (path) {
            case "/api/Store/StartData": {
                JSONArray shown = new JSONArray(), off = new JSONArray();
                for (JSONObject a : articles) {
                    if (!"true".equals(a.optString("fldShow"))) continue;
                    shown.put(a);
                    if (a.optDouble("fldFeeBadAzTakhfif", 0) > 0) off.put(a);
                }
                return new JSONObject().put("sGroup", sGroup).put("mGroup", mGroup).put("setting", setting)
                        .put("offArticle", off).put("article", shown);
            }
            case "/api/Article/GetAllArticle":
                return new JSONArray(articles);
            case "/api/Store/GetComments":
                return new JSONObject().put("comments", new JSONArray(comments.getOrDefault(text(f, "articleCode"), List.of())));
            case "/api/Store/AddComment": {
                String code = text(f, "articleCode");
                if (code.isEmpty() || text(f, "commentText").isEmpty()) return status(400);
                comments.computeIfAbsent(code, k -> new ArrayList<>()).add(new JSONObject().put("ID", ++lastId)
                        .put("commenterName", text(f, "commenterName")).put("commentDate", today()).put("articleCode", code)
                        .put("show", f.getOrDefault("Show", "true")).put("commentText", text(f, "commentText"))
                        .put("rate", num(f.get("rate"))).put("parentId", 0));
                return status(200);
            }
            case "/api/Store/GetUser": {
                JSONObject u = users.optJSONObject(phone);
                return u == null ? "" : u;
            }
            case "/api/Store/SendSms": {
                String code = String.valueOf(1000 + random.nextInt(99000));
                smsCodes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return code;
            }
            case "/api/Store/RegisterUser": {
                if (users.has(phone)) return status(400);
                if (text(f, "fldName").length() > 50) return status(500);  // longer than the name column: not stored
                users.put(phone, new JSONObject().put("fldName", text(f, "fldName"))
                        .put("fldAddress", text(f, "fldAddress")).put("fldDateSign", today())
                        .put("fldV_Hesab", 0).put("fldFeeTip", 0).put("fldTakhfifVizhe", 0).put("fldShowMande", 0));
                return status(200);
            }
            case "/api/Store/AddToken":
                tokens.put(phone, text(f, "token"));
                return "true";
            case "/api/Order/Order":
                return order(f);
            case "/api/Order/UpdateOrder": {
                JSONObject o = findOrder(text(f, "orderId"));
                if (o == null) return "false";
                o.put("fldPayId", text(f, "payId")).put("fldVaziat", PAID);
                return "true";
            }
            case "/api/Order/GetOrderByPhoneNumber": {
                JSONArray r = new JSONArray();
                for (JSONObject o : orders) if (o.getString("phone").equals(phone)) r.put(pick(o, ORDER_KEYS));
                return r;
            }
            case "/api/Visitor/GetOrderDetail": {
                JSONObject o = findOrder(text(f, "id"));
                return o == null ? new JSONArray() : o.getJSONArray("rows");
            }
            case "/api/Store/GetTickets": {
                JSONArray r = new JSONArray();
                for (JSONObject t : tickets.getOrDefault(phone, List.of())) r.put(pick(t, TICKET_KEYS));
                return r;
            }
            case "/api/Store/SendTicket":
                tickets.computeIfAbsent(phone, k -> new ArrayList<>()).add(new JSONObject().put("fldCode", ++lastId)
                        .put("fldOnvan", text(f, "fldOnvan")).put("fldOlaviat", text(f, "fldOlaviat"))
                        .put("fldTozihat", text(f, "fldTozihat")).put("fldDate", today()).put("fldTime", now())
                        .put("fldVaziat", AWAITING_ANSWER).put("fldAnswer", ""));
                return "true";
            case "/api/Store/GetNotification":
                return notifications;
            default:
                return null;
        }
    }

    /** Stores an order sent with ASP.NET-style indexed fields (orderVal.OrderTitle.*, orderVal.OrderDetails[i].*). */
    private Object order(Map<String, String> f) throws JSONException {
        long id = lastId + 1;
        JSONArray rows = new JSONArray();
        for (int i = 0; f.containsKey("orderVal.OrderDetails[" + i + "].FldC_Kala"); i++) {
            String d = "orderVal.OrderDetails[" + i + "].", code = text(f, d + "FldC_Kala");
            JSONObject a = article(code);
            rows.put(new JSONObject().put("orderId", id).put("fldC_Kala", code).put("fldN_Kala", text(f, d + "FldN_Kala"))
                    .put("fldFee", num(f.get(d + "FldFee"))).put("fldFeeBadAzTakhfif", num(f.get(d + "FldFeeBadAzTakhfif")))
                    .put("fldN_Vahed", text(f, d + "FldN_Vahed")).put("fldN_Vahed_Kol", text(f, d + "FldN_Vahed_Kol"))
                    .put("fldTedad", num(f.get(d + "FldTedad"))).put("fldTedadKol", num(f.get(d + "FldTedadKol")))
                    .put("fldTedadDarKarton", num(f.get(d + "FldTedadDarKarton")))
                    .put("fldLink", a == null ? "" : a.getString("fldLink")).put("fldTozihat", text(f, d + "FldTozihat"))
                    .put("fldACode_C", text(f, d + "FldACode_C")));
        }
        if (rows.length() == 0) return status(400);  // an order without rows is refused
        lastId = id;
        String t = "orderVal.OrderTitle.";
        orders.add(new JSONObject().put("id", id).put("phone", text(f, t + "FldMobile")).put("fldDate", today())
                .put("fldTime", now()).put("fldTotalFaktor", num(f.get(t + "FldTotalFaktor"))).put("fldVaziat", REGISTERED)
                .put("fldTozihFaktor", text(f, t + "FldTozihFaktor")).put("oderRowCount", rows.length())
                .put("fldTakhfifKala", num(f.get(t + "FldTakhfifKala"))).put("fldTakhfifRiali", num(f.get(t + "FldTakhfifRiali")))
                .put("fldTakhfifVizhe", num(f.get(t + "FldTakhfifVizhe"))).put("fldAddress", text(f, t + "FldAddress"))
                .put("fldPayId", text(f, t + "FldPayId")).put("rows", rows));
        return status(200).put("orderId", id);
    }

    private JSONObject findOrder(String id) throws JSONException {
        for (JSONObject o : orders) if (String.valueOf(o.getLong("id")).equals(id)) return o;
        return null;
    }

    private JSONObject article(String code) {
        for (JSONObject a : articles) if (a.optString("fldC_Kala").equals(code)) return a;
        return null;
    }

    private static JSONObject status(int s) throws JSONException {
        return new JSONObject().put("status", s);
    }

    private static JSONObject pick(JSONObject o, String... keys) throws JSONException {
        JSONObject r = new JSONObject();
        for (String k : keys) r.put(k, o.get(k));
        return r;
    }

    /** A posted text field; a missing field or the text "null" (how the app sends a null value) is "". */
    private static String text(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null || v.equals("null") ? "" : v;
    }

    /** A posted number as a JSON number (whole numbers as long); anything unparsable counts as 0. */
    private static Object num(String v) {
        try {
            double d = Double.parseDouble(v);
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** The text parts of a multipart/form-data body; other bodies give no fields. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return f;
        String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
            if (h < 0 || n < 0 || n > h) continue;
            String value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            f.put(utf8(part.substring(n + 6, part.indexOf('"', n + 6))), utf8(value));
        }
        return f;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** Today's date in the Jalali (Persian) calendar, as yyyy/MM/dd. */
    static String today() {
        LocalDate g = LocalDate.now();
        int[] j = PersianDate.toJalali(g.getYear(), g.getMonthValue(), g.getDayOfMonth());
        return String.format("%d/%02d/%02d", j[0], j[1], j[2]);
    }

    static String now() {
        LocalTime t = LocalTime.now();
        return String.format("%02d:%02d", t.getHour(), t.getMinute());
    }
}
