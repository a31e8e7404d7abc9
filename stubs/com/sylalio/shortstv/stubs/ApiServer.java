// Stand-in for the ShortsTV app's REST backend (which can't be had), for the tests and the start command.
// A small HTTP server on 127.0.0.1 (JDK HttpServer + Gson) answering every endpoint the app's ApiInterface calls, at "/" and
// under "/demo/" (same state), always with HTTP 200 and the outcome in the body, as the app's code reads it.
// Catalogue: a JSON data file (Content.java); users, sessions, profiles and viewing state: in memory.
// Only test code can make a user paid (its Paywall helper sets Account.paid); iap/receipt refuses every receipt.
// A DirecTV sign-in or registration of an unpaid account is refused (402, shown in the app's dialog).
package com.sylalio.shortstv.stubs;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class ApiServer {
    public static final int PAGE_SIZE = 5, MAX_DEVICES = 3, MAX_PROFILES = 6;
    public static final String DEFAULT_PIN = "1234";
    static final Gson GSON = new Gson();
    private static final SecureRandom RND = new SecureRandom();
    private static HttpServer server;
    private static ExecutorService pool;
    static int port;
    static Content.Catalogue cat;
    static String country;                                        // null: the data file's country_code
    static int nextId = 100;
    static final Map<String, Account> accounts = new LinkedHashMap<>();   // by lower-case e-mail
    static final Map<String, Session> sessions = new HashMap<>();          // by token
    static final Map<String, String> ssoTokens = new HashMap<>();          // DirecTV sign-in token -> subscriber id
    static final Map<String, String> dtvLinks = new HashMap<>();           // DirecTV subscriber id -> account e-mail
    static final List<String> potentialEmails = new ArrayList<>();
    private static final List<String> log = new ArrayList<>();
    private static final Map<String, String> bodies = new HashMap<>();

    static final class Account {
        String email, password, pin = DEFAULT_PIN;
        boolean paid;
        int parental, marketing;
        final List<Profile> profiles = new ArrayList<>();            // profiles.get(0) is the main (parent) profile
    }

    static final class Profile {
        int id;
        boolean parent;
        String username, email = "", age = "5", ageValue = "Adult (18+)";
        final List<String> fav = new ArrayList<>(), likes = new ArrayList<>(), later = new ArrayList<>(),
                history = new ArrayList<>(), searches = new ArrayList<>();      // newest first
        final LinkedHashMap<String, Integer> positions = new LinkedHashMap<>(); // continue watching, newest last
        final Map<String, List<String>> searchResults = new HashMap<>();
        final List<Content.Channel> channels = new ArrayList<>();
    }

    static final class Session {
        String token, device;
        Account acc;
        Profile prof;
        boolean limbo;                 // issued with "Maximum Devices Reached": good only for logout
    }

    static final class Req {
        String method, path = "", prefix = "", token, device, lang;
        String[] seg;
        final Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();

        String base() { return "http://127.0.0.1:" + port + "/" + prefix; }
        String media() { return base() + "media/"; }
        boolean nl() { return "nl".equalsIgnoreCase(lang); }
        boolean statusStyle() { return path.startsWith("users/") || path.startsWith("iap/"); }
        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    private ApiServer() {}

    // ---------------------------------------------------------------- API for tests and the start harness

    /** Starts once on 127.0.0.1, port from system property shortstv.api.port (default 8089; 0 = any free port). */
    public static synchronized int start() {
        if (server != null) return port;
        if (cat == null) reset();
        try {
            int wanted = Integer.parseInt(System.getProperty("shortstv.api.port", "8089"));
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), wanted), 0);
            s.createContext("/", ApiServer::handle);
            pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in-api"); t.setDaemon(true); return t; });
            s.setExecutor(pool);
            s.start();
            server = s;
            port = s.getAddress().getPort();
            return port;
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in API server could not start", e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    /** Drops all users, sessions and logs and reloads the catalogue data file. */
    public static synchronized void reset() {
        accounts.clear(); sessions.clear(); ssoTokens.clear(); dtvLinks.clear(); potentialEmails.clear();
        log.clear(); bodies.clear();
        country = null;
        nextId = 100;
        cat = Content.load();
    }

    public static synchronized boolean isSubscriptionActive(String email) { return account(email).paid; }

    /** Country code users/start answers ("-1" = region unavailable); null goes back to the data file's. */
    public static synchronized void setCountry(String code) { country = code; }

    /** Registers a user (unpaid, PIN 1234) and signs it in on a device of its own; returns the token. */
    public static synchronized String addUser(String email, String password, String username) {
        if (accounts.containsKey(email.trim().toLowerCase())) throw new IllegalArgumentException("exists: " + email);
        Account a = create(email, password, username);
        return newSession(a, a.profiles.get(0), null).token;
    }

    /** Signs a known user in on one more device (counts toward MAX_DEVICES); returns the token. */
    public static synchronized String signIn(String email) {
        Account a = account(email);
        return newSession(a, a.profiles.get(0), null).token;
    }

    /** A token as the DirecTV sign-in page hands out for this subscriber (what /directv/login issues). */
    public static synchronized String directTvToken(String subscriberId) {
        String t = "dtv-" + token();
        ssoTokens.put(t, subscriberId);
        return t;
    }

    /** "METHOD /path?query" of every request received, prefix (/demo/) kept, oldest first. */
    public static synchronized List<String> requests() { return new ArrayList<>(log); }

    /** Body of the last request to this path (e.g. "/authenticate" or "/demo/authenticate"), or null. */
    public static synchronized String lastBody(String path) { return bodies.get(path.startsWith("/") ? path : "/" + path); }

    public static synchronized List<String> potentialEmails() { return new ArrayList<>(potentialEmails); }

    public static synchronized String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    // ---------------------------------------------------------------- HTTP plumbing

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String raw = uri.getRawPath(), rawQuery = uri.getRawQuery();
            String bodyText = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (ApiServer.class) {
                log.add(ex.getRequestMethod() + " " + raw + (rawQuery == null ? "" : "?" + rawQuery));
                if (!bodyText.isBlank()) bodies.put(raw, bodyText);
            }
            Req r = new Req();
            JsonObject res;
            try {
                r.method = ex.getRequestMethod().toUpperCase();
                String p = raw.replaceAll("^/+|/+$", "");
                r.prefix = p.equals("demo") || p.startsWith("demo/") ? "demo/" : "";
                p = p.substring(Math.min(p.length(), r.prefix.length()));
                r.seg = p.split("/", -1);
                for (int i = 0; i < r.seg.length; i++) r.seg[i] = URLDecoder.decode(r.seg[i].replace("+", "%2B"), StandardCharsets.UTF_8);
                r.path = String.join("/", r.seg);
                if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                    int i = kv.indexOf('=');
                    if (!kv.isEmpty()) r.q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                            i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
                }
                try {
                    JsonElement b = JsonParser.parseString(bodyText);
                    if (b.isJsonObject()) r.body = b.getAsJsonObject();
                } catch (RuntimeException ignored) { /* empty or not JSON: no body */ }
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                r.token = auth == null ? "" : auth.trim().replaceAll("^\"|\"$", "").replaceFirst("^Bearer ", "");
                r.device = ex.getRequestHeaders().getFirst("DeviceId");
                r.lang = ex.getRequestHeaders().getFirst("Language");

                if (r.seg[0].equals("media")) { send(ex, Content.mediaType(r.path), Content.media(r.path)); return; }
                if (r.path.equals("directv/login")) {
                    String html;
                    synchronized (ApiServer.class) { html = Content.directTvPage(r); }
                    send(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                synchronized (ApiServer.class) { res = route(r); }
            } catch (RuntimeException e) {     // still HTTP 200 with a body the app can parse
                e.printStackTrace();
                res = r.statusStyle() ? st(500, "Server error: " + e, null) : fail(r, 500, "Server error: " + e);
            }
            send(ex, "application/json; charset=utf-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(200, head ? -1 : bytes.length);
        if (!head) ex.getResponseBody().write(bytes);
    }

    // ---------------------------------------------------------------- routing

    private static final List<String> PARAM_PATHS =
            List.of("editors-pick", "my-channel", "recently-watched", "continue-watching", "logout");

    static JsonObject route(Req r) {
        String[] g = r.seg;
        String pattern = g.length == 2 && PARAM_PATHS.contains(g[0]) ? g[0] + "/{}"
                : g.length == 3 && g[0].equals("verify") && g[1].equals("pin") ? "verify/pin/{}" : r.path;
        String key = r.method + " " + pattern, param = g[g.length - 1];
        switch (key) {       // no session needed
            case "GET ": case "GET ping": return ok(r, "ShortsTV stand-in API", new JsonObject());
            case "GET users/start": return start(r);
            case "POST users/register-potential": return registerPotential(r);
            case "POST users/register": return register(r);
            case "POST iap/status": return iapStatus(r);
            case "POST iap/receipt": return st(402, "The purchase receipt could not be verified.", null);
            case "GET operator": return ok(r, "OK", o("data", cat.operators));
            case "GET term": return ok(r, "OK", o("data", Content.base64(cat.terms)));
            case "GET policy": return ok(r, "OK", o("data", Content.base64(cat.policy)));
            case "GET promo-video": return Content.promo(r);
            case "POST forgot-password": return forgotPassword(r);
            case "POST authenticate": return authenticate(r);
            case "POST activate": return activate(r);
            case "POST register": return dtvRegister(r);
            default: break;
        }
        Session s = sessions.get(r.token);
        Supplier<JsonObject> h = switch (key) {
            case "GET logout/devices/all" -> () -> {      // the other devices: the caller's session stays
                sessions.values().removeIf(x -> x.acc == s.acc && x != s);
                return ok(r, "You have been signed out on your other devices.", new JsonObject());
            };
            case "GET logout/{}" -> () -> param.equals("only") || param.equals("all") ? logout(r, s, param.equals("all"))
                    : fail(r, 404, "Unknown logout type.");
            case "GET user" -> () -> ok(r, "OK", userData(r, s));
            case "POST user" -> () -> addProfile(r, s);
            case "PUT user" -> () -> updateProfile(r, s);
            case "DELETE user" -> () -> deleteProfile(r, s);
            case "GET master-data/all" -> () -> ok(r, "OK", o("commonSettings", o("Age", cat.ages,
                    "image", o("cdnUrl", r.media(), "serverUrl", r.media(), "editorServerUrl", r.media()))));
            case "POST change-password" -> () -> changePassword(r, s);
            case "POST switch-user" -> () -> switchUser(r, s);
            case "GET verify/pin/{}" -> () -> param.equals(s.acc.pin) ? ok(r, "PIN verified.", new JsonObject())
                    : fail(r, 401, "Incorrect PIN.");
            case "POST toggle-parental-control" -> () -> toggleParental(r, s);
            case "PUT forgot-pin" -> () -> ok(r, "We have sent your PIN to " + s.acc.email + ".", new JsonObject());
            case "PUT reset-pin" -> () -> resetPin(r, s);
            default -> Content.route(key, param, r, s);
        };
        if (h == null) return r.statusStyle() ? st(404, "Unknown endpoint.", null) : fail(r, 404, "Unknown endpoint: " + key);
        if (s == null || s.limbo && !key.startsWith("GET logout/"))
            return fail(r, 403, r.nl() ? "Je sessie is verlopen. Log opnieuw in." : "Your session has expired. Please sign in again.");
        return h.get();
    }

    // ---------------------------------------------------------------- envelopes

    static JsonObject env(Req r, int code, String msg, JsonObject data) {
        JsonObject j = o("ResponseCode", code, "ResponseStatus", code == 200 ? "success" : "error", "ResponseMessage", msg,
                "ResponseCloudIO", r.media(), "ResponseForceDownloadAds", false, "ResponseForceDownloadCommon", false);
        if (data != null) j.add("ResponseData", data);
        return j;
    }

    static JsonObject ok(Req r, String msg, JsonObject data) { return env(r, 200, msg, data); }

    static JsonObject fail(Req r, int code, String msg) { return env(r, code, msg, null); }

    /** users/* and iap/* envelope: {status, message, data?}. */
    static JsonObject st(int status, String msg, JsonObject data) {
        JsonObject j = o("status", status, "message", msg);
        if (data != null) j.add("data", data);
        return j;
    }

    /** JSON object from key/value pairs; values: String, Number, Boolean, JsonElement or a Collection of those. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); c.forEach(x -> a.add(el(x))); return a; }
        return GSON.toJsonTree(v);
    }

    // ---------------------------------------------------------------- accounts and sessions

    static String token() {
        byte[] b = new byte[18];
        RND.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static Account account(String email) {
        Account a = accounts.get(email.trim().toLowerCase());
        if (a == null) throw new IllegalArgumentException("no such user: " + email);
        return a;
    }

    static Account create(String email, String password, String username) {
        Account a = new Account();
        a.email = email.trim();
        a.password = password;
        Profile p = new Profile();
        p.id = nextId++;
        p.parent = true;
        p.username = username;
        p.email = a.email;
        a.profiles.add(p);
        accounts.put(a.email.toLowerCase(), a);
        return a;
    }

    /** A session on this device (replacing the account's earlier one there); past MAX_DEVICES it is a limbo one. */
    static Session newSession(Account a, Profile p, String device) {
        Session s = new Session();
        s.token = token();
        s.acc = a;
        s.prof = p;
        s.device = device == null || device.isBlank() ? "device-" + s.token : device;
        sessions.values().removeIf(x -> x.acc == a && x.device.equals(s.device));
        long devices = sessions.values().stream().filter(x -> x.acc == a && !x.limbo).map(x -> x.device).distinct().count();
        s.limbo = devices >= MAX_DEVICES;
        sessions.put(s.token, s);
        return s;
    }

    static boolean validEmail(String e) { return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    static String countryId() {
        return country != null && !country.equals("-1") ? country : cat.start.get("country_code").getAsString();
    }

    /** LoginSuccessPojo: activeUser (with accessToken), the other profiles, counts. */
    static JsonObject userData(Req r, Session s) {
        Account a = s.acc;
        Profile p = s.prof;
        JsonObject u = profileJson(a, p);
        List<JsonObject> fav = new ArrayList<>(), all = new ArrayList<>();
        for (Content.Channel c : p.channels) (c.fav ? fav : all).add(Content.channelJson(c));
        u.addProperty("accessToken", s.token);
        u.addProperty("deviceId", s.device);
        u.addProperty("countryId", countryId());
        u.addProperty("languageCode", r.nl() ? "nl" : "en");
        u.addProperty("isSubtitleOn", 0);
        u.addProperty("subtitle", 0);
        u.addProperty("showHowToVideo", 0);
        u.add("myPlaylist", o("total", p.channels.size(), "favouriteChannel", fav, "allChannel", all));
        u.add("continueWatch", o("total", p.positions.size()));
        u.add("watchHistory", o("total", p.history.size()));
        u.add("watchLater", o("total", p.later.size()));
        u.add("myFavourites", o("total", p.fav.size()));
        u.add("recentVideo", o("total", cat.lists.getOrDefault("RECENT", List.of()).size()));
        u.add("editorVideo", o("total", cat.editorsPicks.size()));
        u.add("lastChanceVideo", o("total", cat.lists.getOrDefault("LAST", List.of()).size()));
        List<JsonObject> others = new ArrayList<>();
        for (Profile x : a.profiles) if (x != p) { JsonObject j = profileJson(a, x); j.addProperty("isLogin", 0); others.add(j); }
        return o("activeUser", u, "associatedUser", others, "maxUserProfileCount", MAX_PROFILES,
                "totalAssociatedCount", a.profiles.size() - 1, "userStatus", 1);
    }

    static JsonObject profileJson(Account a, Profile p) {
        return o("id", p.id, "username", p.username, "email", p.email, "isParent", p.parent ? 1 : 0, "age", p.age,
                "ageValue", p.ageValue, "parentalControl", a.parental, "profileImage", "avatar.png", "contentFilter", "",
                "allowMarketingMail", a.marketing);
    }

    // ---------------------------------------------------------------- users/* and iap/*

    static JsonObject start(Req r) {
        JsonObject d = cat.start.deepCopy();
        d.addProperty("background_image", r.media() + cat.start.get("background_image").getAsString());
        if (country != null) d.addProperty("country_code", country);
        return st(200, "OK", d);
    }

    static JsonObject registerPotential(Req r) {
        String e = r.s("email").trim().toLowerCase();
        if (!validEmail(e)) return st(400, "Please enter a valid e-mail address.", null);
        if (!potentialEmails.contains(e)) potentialEmails.add(e);
        return st(200, "Thank you! We will let you know when ShortsTV comes to your region.", new JsonObject());
    }

    static JsonObject register(Req r) {
        String e = r.s("email").trim(), pw = r.s("password"), name = r.s("username").trim();
        if (!validEmail(e) || pw.length() < 8 || name.isEmpty())
            return st(400, "Please give a valid e-mail address, a user name and a password of at least 8 characters.", null);
        if (accounts.containsKey(e.toLowerCase())) return st(406, "This e-mail address is already registered.", null);
        Account a = create(e, pw, name);
        a.marketing = "1".equals(r.s("allowMarketingEmail")) ? 1 : 0;
        return st(200, "Your account has been created.", o("token", newSession(a, a.profiles.get(0), r.device).token));
    }

    static JsonObject iapStatus(Req r) {
        Session s = sessions.get(r.token);
        if (s == null || s.limbo) return st(403, "Your session has expired. Please sign in again.", null);
        return s.acc.paid ? st(200, "Subscription active.", null) : st(402, "Subscription inactive.", null);
    }

    // ---------------------------------------------------------------- sign-in, activation, DirecTV

    static JsonObject authenticate(Req r) {
        boolean dtv = "DIRTV".equalsIgnoreCase(r.s("socialId")) || "24".equals(r.s("type"));
        Account a;
        if (dtv) {
            String sub = ssoTokens.get(r.s("token"));
            if (sub == null) return ok(r, "DirecTV sign-in failed", o("userStatus", 5, "title", "DirecTV sign-in failed",
                    "message", "Your DirecTV sign-in could not be confirmed. Please try again."));
            String email = dtvLinks.get(sub);
            if (email == null) return ok(r, "Registration needed", o("userStatus", 12, "user_id", sub,
                    "title", "Finish your registration", "message", "Create your ShortsTV account to watch with DirecTV."));
            a = accounts.get(email);
        } else {
            a = accounts.get(r.s("email").trim().toLowerCase());
            if (a == null) return ok(r, "Incorrect Email", o("userStatus", 2,
                    "title", r.nl() ? "incorrecte Email" : "Incorrect Email",
                    "message", r.nl() ? "Er is geen account met dit e-mailadres." : "There is no account with this e-mail address."));
            if (a.password == null || !a.password.equals(r.s("password"))) return ok(r, "Incorrect Password", o("userStatus", 3,
                    "title", r.nl() ? "Incorrect wachtwoord" : "Incorrect Password",
                    "message", r.nl() ? "Het wachtwoord klopt niet." : "The password you entered is not right."));
        }
        return signedIn(r, a, dtv, "Signed in.");
    }

    /** Session + LoginSuccessPojo, or the device-limit form (a DirecTV reply must also mention activeUser to reach it);
     *  a DirecTV sign-in of an unpaid account is refused. */
    static JsonObject signedIn(Req r, Account a, boolean dtv, String msg) {
        if (dtv && !a.paid) return fail(r, 402, "Your subscription is not active.");
        Session s = newSession(a, a.profiles.get(0), r.device);
        if (!s.limbo) return ok(r, msg, userData(r, s));
        JsonObject d = o("userStatus", 9, "title", "Maximum Devices Reached", "message", "You are signed in on "
                + MAX_DEVICES + " devices already. Sign out on all devices to watch here.", "token", s.token);
        if (dtv) d.add("activeUser", new JsonObject());
        return ok(r, "Maximum Devices Reached", d);
    }

    static JsonObject activate(Req r) {
        Account a = accounts.get(r.s("email").trim().toLowerCase());
        if (a == null) return ok(r, "Incorrect Email", o("userStatus", 2, "title", "Incorrect Email",
                "message", "There is no account with this e-mail address."));
        if (r.s("password").length() < 8) return ok(r, "Password too short", o("userStatus", 3,
                "title", "Password too short", "message", "Choose a password of at least 8 characters."));
        a.password = r.s("password");
        return ok(r, "Account activated", o("userStatus", 4, "title", "Account activated",
                "message", "Your account is active. Sign in with your e-mail address and password."));
    }

    static JsonObject forgotPassword(Req r) {
        if (!accounts.containsKey(r.s("email").trim().toLowerCase()))
            return ok(r, "Incorrect Email", o("title", r.nl() ? "incorrecte Email" : "Incorrect Email",
                    "message", r.nl() ? "Er is geen account met dit e-mailadres." : "There is no account with this e-mail address."));
        return ok(r, "Success", o("title", r.nl() ? "Succesvol" : "Success",
                "message", r.nl() ? "We hebben je een e-mail gestuurd om je wachtwoord te herstellen."
                        : "We have sent you an e-mail with a link to reset your password."));
    }

    /** POST register: DirecTV registration of a subscriber the sign-in page vouched for. */
    static JsonObject dtvRegister(Req r) {
        String sub = r.s("user_id"), email = r.s("email").trim(), name = r.s("username").trim();
        if (sub.isEmpty() || !ssoTokens.containsValue(sub)) return fail(r, 401, "Your DirecTV sign-in has expired. Please sign in again.");
        if (dtvLinks.containsKey(sub)) return fail(r, 409, "This DirecTV account is already registered.");
        if (!validEmail(email)) return fail(r, 400, "Please enter a valid e-mail address.");
        if (accounts.containsKey(email.toLowerCase())) return fail(r, 406, "An account with this e-mail address already exists.");
        Account a = create(email, null, name.isEmpty() ? email.split("@")[0] : name);
        a.marketing = r.s("isNewsletterAccepted").matches("1|true") ? 1 : 0;
        dtvLinks.put(sub, a.email.toLowerCase());
        return signedIn(r, a, true, "Your account has been created.");
    }

    static JsonObject logout(Req r, Session s, boolean all) {
        if (all) sessions.values().removeIf(x -> x.acc == s.acc);
        else sessions.remove(s.token);
        return ok(r, all ? "You have been signed out on all devices." : "You have been signed out.", new JsonObject());
    }

    // ---------------------------------------------------------------- profiles, PIN, password

    static Profile profile(Account a, String id) {
        for (Profile p : a.profiles) if (String.valueOf(p.id).equals(id)) return p;
        return null;
    }

    static boolean nameTaken(Account a, String name, Profile except) {
        return a.profiles.stream().anyMatch(x -> x != except && x.username.equalsIgnoreCase(name));
    }

    static String ageTitle(String value) {
        for (JsonElement e : cat.ages)
            if (e.getAsJsonObject().get("value").getAsString().equals(value)) return e.getAsJsonObject().get("title").getAsString();
        return value;
    }

    static JsonObject addProfile(Req r, Session s) {
        Account a = s.acc;
        String name = r.s("username").trim();
        if (!s.prof.parent) return fail(r, 401, "Only the main profile can add profiles.");
        if (name.isEmpty()) return fail(r, 400, "Please enter a profile name.");
        if (a.profiles.size() >= MAX_PROFILES) return fail(r, 400, "You already have " + MAX_PROFILES + " profiles.");
        if (nameTaken(a, name, null)) return fail(r, 409, "A profile with this name already exists.");
        Profile p = new Profile();
        p.id = nextId++;
        p.username = name;
        p.email = r.s("email");
        p.age = r.s("age").isEmpty() ? "5" : r.s("age");
        p.ageValue = ageTitle(p.age);
        a.profiles.add(p);
        return ok(r, "Profile " + name + " has been added.", userData(r, s));
    }

    static JsonObject updateProfile(Req r, Session s) {
        Profile p = profile(s.acc, r.s("userId"));
        String name = r.s("userName").trim();
        if (p == null) return fail(r, 404, "Profile not found.");
        if (!s.prof.parent && p != s.prof) return fail(r, 401, "Only the main profile can edit other profiles.");
        if (!name.isEmpty() && nameTaken(s.acc, name, p)) return fail(r, 409, "A profile with this name already exists.");
        if (!name.isEmpty()) p.username = name;
        if (!r.s("email").isEmpty()) p.email = r.s("email");
        if (!r.s("age").isEmpty()) p.age = r.s("age");
        p.ageValue = r.s("ageValue").isEmpty() ? ageTitle(p.age) : r.s("ageValue");
        return ok(r, "The profile has been updated.", userData(r, s));
    }

    static JsonObject deleteProfile(Req r, Session s) {
        Profile p = profile(s.acc, r.s("userId"));
        if (!s.prof.parent) return fail(r, 401, "Only the main profile can delete profiles.");
        if (p == null) return fail(r, 404, "Profile not found.");
        if (p.parent) return fail(r, 400, "The main profile cannot be deleted.");
        s.acc.profiles.remove(p);
        sessions.values().removeIf(x -> x.prof == p);
        return ok(r, "Profile " + p.username + " has been deleted.", userData(r, s));
    }

    static JsonObject changePassword(Req r, Session s) {
        String pw = r.s("new_password");
        if (pw.length() < 8) return fail(r, 400, "Choose a password of at least 8 characters.");
        s.acc.password = pw;
        return ok(r, "Your password has been changed.", new JsonObject());
    }

    static JsonObject switchUser(Req r, Session s) {
        Profile p = profile(s.acc, r.s("userId"));
        if (p == null) return fail(r, 404, "Profile not found.");
        sessions.remove(s.token);
        Session n = new Session();
        n.token = token();
        n.acc = s.acc;
        n.prof = p;
        n.device = s.device;
        sessions.put(n.token, n);
        return ok(r, "You are now watching as " + p.username + ".", userData(r, n));
    }

    static JsonObject toggleParental(Req r, Session s) {
        if (!s.prof.parent) return fail(r, 401, "Only the main profile can change parental control.");
        s.acc.parental = "1".equals(r.s("status")) ? 1 : 0;
        return ok(r, s.acc.parental == 1 ? "Parental control is on." : "Parental control is off.", userData(r, s));
    }

    static JsonObject resetPin(Req r, Session s) {
        if (!s.acc.pin.equals(r.s("oldPin"))) return fail(r, 401, "Your current PIN is not right.");
        if (!r.s("newPin").matches("\\d{4}")) return fail(r, 400, "The new PIN must be 4 digits.");
        s.acc.pin = r.s("newPin");
        return ok(r, "Your PIN has been changed.", new JsonObject());
    }
}
