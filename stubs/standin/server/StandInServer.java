// Stand-in for the site's backend, for runs and tests: the real backend can't be had, so this plain
// HTTP server answers the paths the app calls, from its own in-memory state.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replies use the app's envelope {success, msg, code, accessToken, content}; a failure whose code is 0
 * means "session lost" to the app, so other failures carry code 1. Paths whose Retrofit type is a bare
 * list or bean (forum, help centre, deposit strategies) answer without the envelope.
 * Run: java -cp … standin.server.StandInServer [port]
 */
public final class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StandInServer running;

    final Map<String, Handler> routes = new HashMap<>();
    final State state = new State();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    String baseUrl;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply that is written as it is: a bare JSON value, or bytes with a content type. */
    static final class Raw {
        final Object json;
        final byte[] bytes;
        final String type;

        Raw(Object json) { this.json = json; this.bytes = null; this.type = null; }

        Raw(byte[] bytes, String type) { this.json = null; this.bytes = bytes; this.type = type; }
    }

    /** An envelope reply; content null leaves the key out. */
    static final class Reply {
        final boolean success;
        final int code;
        final String msg;
        final Object content;
        String setSession;

        Reply(boolean success, int code, String msg, Object content) {
            this.success = success; this.code = code; this.msg = msg; this.content = content;
        }
    }

    /** An HTML page of the given body. */
    static Raw html(String body) {
        return new Raw(("<html><head><meta charset='utf-8'/></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8),
                "text/html;charset=UTF-8");
    }

    static Reply ok(Object content) { return new Reply(true, 0, "", content); }

    static Reply fail(String msg) { return new Reply(false, 1, msg, null); }

    static Reply fail(int code, String msg) { return new Reply(false, code, msg, null); }

    static final class NeedLogin extends Exception {}

    static final class Refused extends Exception {
        Refused(String msg) { super(msg); }
    }

    /** One request: its query and form parameters, its headers and the account of its SESSION cookie. */
    static final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final HttpExchange ex;
        final String token;
        final State.Account account;

        Req(HttpExchange ex, State state) throws IOException {
            this.ex = ex;
            path = ex.getRequestURI().getPath();
            parse(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (body.length > 0 && (type == null || type.contains("form-urlencoded"))) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            token = cookie(ex.getRequestHeaders().get("Cookie"), "SESSION");
            account = token == null ? null : state.sessions.get(token);
        }

        String get(String key) { return params.getOrDefault(key, ""); }

        String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        int num(String key, int def) {
            try { return Integer.parseInt(get(key).trim()); } catch (NumberFormatException e) { return def; }
        }

        BigDecimal money(String key) {
            try { return new BigDecimal(get(key).trim()); } catch (NumberFormatException e) { return null; }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        State.Account member() throws NeedLogin {
            if (account == null) throw new NeedLogin();
            return account;
        }
    }

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        StartChain.register(this);
        Accounts.register(this);
        Lobby.register(this);
        Betting.register(this);
        Finance.register(this);
        Finance.registerEvents(this);
        Member.register(this);
        Content.register(this);
    }

    /** Starts the stand-in on 127.0.0.1 (port 0 = any free port) and returns the bound address. */
    public static synchronized InetSocketAddress start(int port) throws IOException {
        if (running != null) stop();
        StandInServer s = new StandInServer(port);
        s.http.start();
        InetSocketAddress addr = s.http.getAddress();
        s.baseUrl = "http://127.0.0.1:" + addr.getPort();
        StartChain.links(s);
        running = s;
        return addr;
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.pool.shutdownNow();
        running = null;
    }

    /** The running stand-in, for a test's own calls. */
    public static StandInServer get() { return running; }

    public String baseUrl() { return baseUrl; }

    /** The lowest app version that /native/validAppVersion.do lets through; null lets every version through. */
    public void setMinVersion(String version) { state.minVersion = version; }

    /** The newest version that the update paths offer. */
    public void setLatestVersion(String version, String downloadUrl) {
        state.latestVersion = version;
        state.latestUrl = downloadUrl;
    }

    /** Online pay answers with a page whose script sends the browser to the gateway, as some gateways do. */
    public void setGatewayWritesScript(boolean on) { state.gatewayWritesScript = on; }

    /** Sets one key of the /native/config.do reply. */
    public void setConfig(String key, String value) { state.config.put(key, value); }

    /** Marks a pending deposit paid and credits its amount once; false when no such unpaid order exists. */
    public boolean markDepositPaid(String orderNo) {
        synchronized (state) {
            return state.markPaid(orderNo);
        }
    }

    /** The order numbers of the deposits of an account, oldest first. */
    public List<String> depositOrders(String username) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (State.Deposit d : state.deposits) if (d.account.username.equals(username)) out.add(d.orderNo);
            return out;
        }
    }

    /** Sets an account's withdraw password and contact phone, as its member would have before withdrawing. */
    public void setWithdrawSetup(String username, String withdrawPwd, String phone) {
        synchronized (state) {
            State.Account a = state.accounts.get(username);
            a.withdrawPwd = withdrawPwd;
            a.phone = phone;
        }
    }

    /** The bank names of an account's cards, in its order. */
    public List<String> cardNames(String username) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (State.BankCard c : state.accounts.get(username).cards) out.add(c.bankName);
            return out;
        }
    }

    /** Gives an account an unused recharge coupon for one pay type (1 online, 2 fast, 3 bank); returns its id. */
    public long addRechargeCoupon(String username, String name, int payType, BigDecimal denomination, BigDecimal minAmount) {
        synchronized (state) {
            State.Coupon c = new State.Coupon();
            c.id = state.id();
            c.account = state.accounts.get(username);
            c.name = name;
            c.denomination = denomination;
            c.minAmount = minAmount;
            c.payType = payType;
            c.time = System.currentTimeMillis();
            state.coupons.add(c);
            return c.id;
        }
    }

    /** The order number of the deposit that a coupon went with; null while it is unused. */
    public String couponOrder(long couponId) {
        synchronized (state) {
            for (State.Coupon c : state.coupons) if (c.id == couponId) return c.orderNo;
            return null;
        }
    }

    /** Adds an account (an agent when agent is true) with a starting balance. */
    public void addAccount(String username, String password, boolean agent, BigDecimal balance) {
        synchronized (state) {
            State.Account a = new State.Account(username, password, false);
            a.accountType = agent ? Accounts.AGENT : Accounts.MEMBER;
            a.balance = balance.setScale(2);
            state.accounts.put(username, a);
        }
    }

    /** Records a done quota transfer of an account with a game platform (type 1 into it, 2 out of it); returns its order number. */
    public String addTransfer(String username, String platformName, int type, BigDecimal money) {
        synchronized (state) {
            String orderId = "ZH" + state.id();
            state.accounts.get(username).transfers.add(0, obj("platformName", platformName, "money", money, "status", 2,
                    "orderId", orderId, "type", type, "createDatetime", System.currentTimeMillis()));
            return orderId;
        }
    }

    /** Sends a station mail to an account. */
    public void addMail(String username, String title, String content) {
        synchronized (state) {
            state.mail(state.accounts.get(username), title, content);
        }
    }

    public BigDecimal balance(String username) {
        synchronized (state) {
            State.Account a = state.accounts.get(username);
            return a == null ? null : a.balance;
        }
    }

    void on(String path, Handler h) { routes.put(path, h); }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex, state);
            Handler h = routes.get(r.path);
            int slash = r.path.indexOf('/', 1);
            if (h == null && slash > 0) h = routes.get(r.path.substring(0, slash + 1));
            Object reply;
            if (h == null) {
                reply = fail(404, "not found: " + r.path);
            } else {
                try {
                    synchronized (state) {
                        reply = h.handle(r);
                    }
                } catch (NeedLogin e) {
                    reply = fail(0, "请先登录");
                } catch (Refused e) {
                    reply = fail(e.getMessage());
                }
            }
            write(ex, r, reply);
        } catch (Exception e) {
            byte[] b = GSON.toJson(envelope(fail(500, String.valueOf(e)), "")).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(500, b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        } finally {
            ex.close();
        }
    }

    private void write(HttpExchange ex, Req r, Object reply) throws IOException {
        byte[] b;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        if (reply instanceof Raw) {
            Raw raw = (Raw) reply;
            if (raw.bytes != null) {
                b = raw.bytes;
                type = raw.type;
            } else {
                b = GSON.toJson(raw.json).getBytes(StandardCharsets.UTF_8);
            }
        } else {
            Reply rep = (Reply) reply;
            String token = rep.setSession != null ? rep.setSession : (r.account != null ? r.token : "");
            if (rep.setSession != null) {
                ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + rep.setSession + "; Path=/");
            }
            if (rep.code == 404) status = 404;
            b = GSON.toJson(envelope(rep, token)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static Map<String, Object> envelope(Reply rep, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", rep.success);
        m.put("msg", rep.msg);
        m.put("code", rep.code);
        m.put("accessToken", token);
        if (rep.content != null) m.put("content", rep.content);
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String cookie(List<String> headers, String name) {
        if (headers == null) return null;
        for (String h : headers) {
            for (String part : h.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) return part.substring(eq + 1).trim();
            }
        }
        return null;
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        InetSocketAddress addr = start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + addr.getPort());
    }
}
