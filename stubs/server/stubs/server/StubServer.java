// Stand-in for every server the app calls (store, reports, detail, config, push, time, upgrade, web pages, CPS products, search, APK and image files), on the loopback address, port 443.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One HTTPS listener on the loopback address, port 443, that answers by Host header and path.
 * Start it with {@link #start(Path)}; the JVM must run with the properties of
 * {@link StubSetup#systemProperties(Path)} for the app to reach it.
 */
public final class StubServer {

    public static final int PORT = 443;

    /** One request as received (the body only for API calls). */
    public record Request(String method, String host, String path, Map<String, String> params,
                          Map<String, List<String>> headers, String body) {
    }

    /** One report POSTed to rp.appcatalog.example; kind is reportClick, reportDownload or reportInstall. */
    public record Report(String kind, JsonObject body) {
        /** The appPackageName of each entry of appList. */
        public List<String> packages() {
            List<String> out = new ArrayList<>();
            if (body != null && body.has("appList")) {
                for (JsonElement e : body.getAsJsonArray("appList")) {
                    out.add(Catalog.str(e.getAsJsonObject(), "appPackageName"));
                }
            }
            return out;
        }
    }

    private static StubServer running;

    private final Path dataDir;
    private final HttpsServer server;
    private final ExecutorService executor;
    private volatile JsonObject settings;
    private volatile Catalog catalog;
    private final List<Report> reports = new CopyOnWriteArrayList<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private StubServer(Path folder, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        reload();
        StubSetup.write(folder);
        KeyManager[] keys;
        try {
            KeyStore store = StubSetup.load(StubSetup.keyStore(folder));
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, StubSetup.PASSWORD.toCharArray());
            keys = kmf.getKeyManagers();
        } catch (Exception e) {
            throw new IOException("cannot load " + StubSetup.keyStore(folder), e);
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(new LiveContext(keys)));
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /**
     * Starts the server (or returns the one running in this JVM). folder receives the hosts file
     * and key stores if StubSetup has not written them yet; data (catalog.json, settings.json) is
     * read from the folder named by the system property stub.server.data, else from stubs/server
     * under the working directory or one of its parents.
     */
    public static synchronized StubServer start(Path folder) throws IOException {
        if (running == null) {
            running = new StubServer(folder, dataDir());
        }
        return running;
    }

    public static StubServer start(String folder) throws IOException {
        return start(Path.of(folder));
    }

    /** The server running in this JVM, or null. */
    public static synchronized StubServer get() {
        return running;
    }

    public void stop() {
        synchronized (StubServer.class) {
            server.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    static Path dataDir() {
        String prop = System.getProperty("stub.server.data");
        if (prop != null && !prop.isEmpty()) {
            return Path.of(prop).toAbsolutePath();
        }
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs").resolve("server");
            if (Files.exists(candidate.resolve("catalog.json"))) {
                return candidate;
            }
        }
        throw new IllegalStateException("stubs/server/catalog.json not found; set -Dstub.server.data");
    }

    // ---- what tests read and change ----

    /** The live settings (settings.json); changes apply from the next request. */
    public JsonObject settings() {
        return settings;
    }

    /** Sets one value of the config answer: config.section.key (e.g. "ads", "switch_ad_splash", 1). */
    public void setConfigValue(String section, String key, Object value) {
        JsonObject config = settings.getAsJsonObject("config");
        if (!config.has(section) || !config.get(section).isJsonObject()) {
            config.add(section, new JsonObject());
        }
        config.getAsJsonObject(section).add(key, StubServer.toJson(value));
    }

    /** Makes upgrade.vendor.example/check offer a build of this version (update_flag 1). */
    public void setSelfUpgrade(int versionCode, String versionName, String notes) {
        JsonObject s = settings.getAsJsonObject("self_upgrade");
        s.addProperty("update_flag", 1);
        s.addProperty("version_code", String.valueOf(versionCode));
        s.addProperty("version_name", versionName);
        s.addProperty("content", notes);
    }

    /** Back to "no newer build". */
    public void clearSelfUpgrade() {
        settings.getAsJsonObject("self_upgrade").addProperty("update_flag", 0);
    }

    /** When false, /apk/ answers like /apk-norange/: no Accept-Ranges, Range ignored, always 200. */
    public void setApkRangeSupport(boolean supported) {
        settings.addProperty("apk_range_support", supported);
    }

    /** Sends each APK answer at most this many bytes a second (0: as fast as it can), like a slow network. */
    public void setApkRate(long bytesPerSecond) {
        settings.addProperty("apk_bytes_per_second", bytesPerSecond);
    }

    public List<Report> reports() {
        return new ArrayList<>(reports);
    }

    public List<Report> reports(String kind) {
        List<Report> out = new ArrayList<>();
        for (Report r : reports) {
            if (r.kind().equals(kind)) {
                out.add(r);
            }
        }
        return out;
    }

    public void clearReports() {
        reports.clear();
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public void clearRequests() {
        requests.clear();
    }

    /** The catalog entry of a package (a copy), or null. */
    public JsonObject catalogApp(String pkg) {
        JsonObject app = catalog.app(pkg);
        return app == null ? null : app.deepCopy();
    }

    /** Packages of the catalog, most downloaded first. */
    public List<String> packages() {
        List<String> out = new ArrayList<>();
        for (JsonObject app : catalog.appsView()) {
            out.add(Catalog.str(app, "package"));
        }
        return out;
    }

    /** Reads catalog.json and settings.json again and forgets recorded reports and requests. */
    public void reset() throws IOException {
        reload();
        reports.clear();
        requests.clear();
    }

    private void reload() throws IOException {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve("settings.json"), StandardCharsets.UTF_8)) {
            settings = JsonParser.parseReader(reader).getAsJsonObject();
        }
        catalog = new Catalog(dataDir.resolve("catalog.json"));
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String host = host(ex);
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            byte[] raw = ex.getRequestBody().readAllBytes();
            boolean file = path.startsWith("/apk/") || path.startsWith("/apk-norange/") || path.startsWith("/img/");
            String body = new String(raw, StandardCharsets.UTF_8);
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, params);
            }
            requests.add(new Request(method, host, path, params, new LinkedHashMap<>(ex.getRequestHeaders()),
                    file ? "" : body));
            if (file) {
                if (!method.equals("GET") && !method.equals("HEAD")) {
                    sendText(ex, 405, "text/plain", "method not allowed");
                } else if (path.startsWith("/img/")) {
                    serveImage(ex, path.substring(5), method);
                } else {
                    serveApk(ex, path, method);
                }
                return;
            }
            route(ex, host, path, method, params, body);
        } catch (RuntimeException e) {
            sendText(ex, 500, "text/plain", "stand-in server error: " + e);
        } finally {
            ex.close();
        }
    }

    /** host + path of every POST API, for telling 405 from 404. */
    private static final Set<String> API_PATHS = Set.of(
            "store.appcatalog.example/index/appsList", "store.appcatalog.example/index/gamesList",
            "store.appcatalog.example/index/recommend", "store.appcatalog.example/apps/featured",
            "store.appcatalog.example/games/featured", "store.appcatalog.example/apps/category",
            "store.appcatalog.example/games/category", "store.appcatalog.example/apps/others",
            "store.appcatalog.example/games/others", "store.appcatalog.example/list",
            "store.appcatalog.example/download-page-recommend", "store.appcatalog.example/search/recommend",
            "store.appcatalog.example/search/search", "rp.appcatalog.example/reportClick",
            "rp.appcatalog.example/reportDownload", "rp.appcatalog.example/reportInstall",
            "api.catalog.example/detail", "config.service.example/config", "push.service.example/localpush",
            "api.example/time", "upgrade.vendor.example/check", "store.vendor.example/upgrade/check",
            StoreAnswers.CPS_HOST + "/product/search", StoreAnswers.CPS_HOST + "/product/link");

    private void route(HttpExchange ex, String host, String path, String method, Map<String, String> params,
                       String body) throws IOException {
        StoreAnswers answers = new StoreAnswers(catalog, settings);
        JsonObject page = settings.getAsJsonObject("pages").getAsJsonObject(path);
        if (host.equals("m.vendor.example") && page != null) {
            String title = Catalog.str(page, "title");
            sendText(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + title + "</title></head><body><h1>" + title + "</h1><p>" + Catalog.str(page, "text")
                    + "</p></body></html>");
            return;
        }
        Integer refused = signRefusal(ex, host, body);
        if (method.equals("GET") && (host + path).equals("api.example/oaid/cert")) {
            String pkg = params.get("package");
            if (refused != null || pkg == null || pkg.isEmpty()) {
                sendText(ex, refused != null ? 403 : 404, "text/plain", refused != null ? "sign error" : "no package");
                return;
            }
            // Unlike a real certificate, the Base64 between the PEM markers encodes a plain UTF-8
            // sentence, not DER. Its first byte is not the 0x30 that opens an X.509 SEQUENCE, so
            // CertificateFactory rejects it. Only the presence and framing of the answer can be
            // relied on.
            sendText(ex, 200, "application/x-pem-file", "-----BEGIN CERTIFICATE-----\n" + java.util.Base64.getMimeEncoder()
                    .encodeToString(("stand-in MSA cert for " + pkg).getBytes(StandardCharsets.UTF_8))
                    + "\n-----END CERTIFICATE-----\n");
            return;
        }
        if (!method.equals("POST")) {
            boolean known = API_PATHS.contains(host + path);
            sendText(ex, known ? 405 : 404, "text/plain", known ? "method not allowed" : "no such path");
            return;
        }
        if (refused != null) {
            JsonObject error = envelope(refused, refused == 1000 ? "time not match" : "sign error", null);
            if (host.equals("config.service.example")) {
                error.add("msg", error.remove("desc"));
            }
            sendJson(ex, error);
            return;
        }
        JsonElement data;
        switch (host + path) {
            case "store.appcatalog.example/index/appsList" -> data = answers.rankTabs("app");
            case "store.appcatalog.example/index/gamesList" -> data = answers.rankTabs("game");
            case "store.appcatalog.example/index/recommend" -> data = answers.featured("index", params);
            case "store.appcatalog.example/apps/featured" -> data = answers.featured("apps", params);
            case "store.appcatalog.example/games/featured" -> data = answers.featured("games", params);
            case "store.appcatalog.example/apps/category" -> data = answers.categories("app");
            case "store.appcatalog.example/games/category" -> data = answers.categories("game");
            case "store.appcatalog.example/apps/others" -> data = answers.themed("app", params);
            case "store.appcatalog.example/games/others" -> data = answers.themed("game", params);
            case "store.appcatalog.example/list" -> data = answers.themed("", params);
            case "store.appcatalog.example/download-page-recommend" -> data = answers.downloadRecommend(params);
            case "store.appcatalog.example/search/recommend" -> data = answers.hotSearch(params);
            case "store.appcatalog.example/search/search" -> data = answers.search(params);
            case "rp.appcatalog.example/reportClick", "rp.appcatalog.example/reportDownload",
                    "rp.appcatalog.example/reportInstall" -> {
                reports.add(new Report(path.substring(1), parseObject(body)));
                JsonObject status = new JsonObject();
                status.addProperty("status", 1);
                data = status;
            }
            case "api.catalog.example/detail" -> {
                data = answers.detail(params);
                if (data == null) {
                    sendJson(ex, envelope(404, "no app for package " + params.get("feature"), null));
                    return;
                }
            }
            case "config.service.example/config" -> {
                JsonObject config = new JsonObject();
                config.addProperty("code", 0);
                config.addProperty("msg", "ok");
                config.add("data", settings.getAsJsonObject("config"));
                sendJson(ex, config);
                return;
            }
            case "push.service.example/localpush" -> data = answers.push(params);
            case "api.example/time" -> {
                JsonObject time = new JsonObject();
                time.addProperty("server_time", System.currentTimeMillis() / 1000);
                data = time;
            }
            case "upgrade.vendor.example/check" -> data = answers.selfUpgrade();
            case "store.vendor.example/upgrade/check" -> data = answers.upgradeList(parseObject(body));
            case StoreAnswers.CPS_HOST + "/product/search", StoreAnswers.CPS_HOST + "/product/link" -> {
                JsonObject request = parseObject(body);
                if (!answers.cpsSigned(request)) {
                    sendJson(ex, envelope(40001, "sign error", null));
                    return;
                }
                data = path.equals("/product/search") ? answers.cpsSearch(request) : answers.cpsLink(request);
                if (data == null) {
                    sendJson(ex, envelope(40004, "no such product", null));
                    return;
                }
            }
            default -> {
                sendText(ex, 404, "text/plain", "no such path on the stand-in: " + host + path);
                return;
            }
        }
        sendJson(ex, envelope(0, "ok", data));
    }

    /**
     * Checks the nonce, timestamp and sign headers of a request to a host that has a key in settings.json → sign.keys,
     * the way the app's RequestSigner makes them: the form fields with a value (URL-encoded) or, for a JSON body, its
     * MD5 as "hash", then the first value of each query parameter, then nonce and timestamp, sorted by name, joined as
     * k=v&amp;..., with "&amp;key=" and the host's key appended; sign is the lowercase MD5 hex of that. Null when the
     * request passes; else the envelope code to refuse it with: 1000 for a timestamp (seconds) more than
     * sign.max_skew_seconds away from the current time, 40001 for a missing or wrong signature.
     */
    private Integer signRefusal(HttpExchange ex, String host, String body) {
        JsonObject sign = settings.getAsJsonObject("sign");
        JsonObject keys = sign.getAsJsonObject("keys");
        if (!keys.has(host)) {
            return null;
        }
        com.sun.net.httpserver.Headers headers = ex.getRequestHeaders();
        String nonce = headers.getFirst("nonce");
        String timestamp = headers.getFirst("timestamp");
        String given = headers.getFirst("sign");
        if (nonce == null || timestamp == null || given == null || !timestamp.matches("-?\\d{1,18}")) {
            return 40001;
        }
        if (Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(timestamp)) > sign.get("max_skew_seconds").getAsLong()) {
            return 1000;
        }
        Map<String, String> fields = new java.util.TreeMap<>();
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(body, form);
            form.forEach((k, v) -> {
                if (!v.isEmpty()) fields.put(urlEncode(k), urlEncode(v));
            });
        } else if (type.startsWith("application/json") && !body.isEmpty()) {
            fields.put("hash", md5Hex(body));
        }
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            Map<String, String> first = new LinkedHashMap<>();
            for (String pair : query.split("&")) {
                Map<String, String> one = new LinkedHashMap<>();
                parseForm(pair, one);
                one.forEach(first::putIfAbsent);
            }
            first.forEach((k, v) -> {
                if (!k.isEmpty() && !v.isEmpty()) fields.put(urlEncode(k), urlEncode(v));
            });
        }
        fields.put("nonce", nonce);
        fields.put("timestamp", timestamp);
        StringBuilder text = new StringBuilder();
        fields.forEach((k, v) -> text.append(text.length() == 0 ? "" : "&").append(k).append('=').append(v));
        text.append("&key=").append(keys.get(host).getAsString());
        return md5Hex(text.toString()).equals(given) ? null : 40001;
    }

    private static String urlEncode(String text) {
        return java.net.URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static JsonObject envelope(int code, String desc, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("desc", desc);
        if (data != null) {
            out.add("data", data);
        }
        return out;
    }

    private void serveImage(HttpExchange ex, String name, String method) throws IOException {
        if (!name.endsWith(".png") || name.contains("/")) {
            sendText(ex, 404, "text/plain", "no such image");
            return;
        }
        byte[] png = images.computeIfAbsent(name, StubFiles::placeholder);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(png.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, png.length);
        ex.getResponseBody().write(png);
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    /** /apk/<package>.apk, /apk/self-<vc>.apk, and the same under /apk-norange/ (Range ignored). */
    private void serveApk(HttpExchange ex, String path, String method) throws IOException {
        boolean noRange = path.startsWith("/apk-norange/") || !settings.get("apk_range_support").getAsBoolean();
        String name = path.substring(path.indexOf('/', 1) + 1);
        if (!name.endsWith(".apk")) {
            sendText(ex, 404, "text/plain", "no such file");
            return;
        }
        name = name.substring(0, name.length() - 4);
        long seed;
        long size;
        JsonObject app = catalog.app(name);
        JsonObject self = settings.getAsJsonObject("self_upgrade");
        if (app != null) {
            seed = Catalog.apkSeed(app);
            size = app.get("size").getAsLong();
        } else if (name.equals("self-" + Catalog.str(self, "version_code"))) {
            seed = StoreAnswers.selfSeed(Catalog.str(self, "version_code"));
            size = self.get("size").getAsLong();
        } else {
            sendText(ex, 404, "text/plain", "no such file");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        if (!noRange) {
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        }
        long start = 0;
        long end = size - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        // No If-Range header is read and neither ETag nor Last-Modified is ever sent. So a request
        // that carries If-Range still gets 206 here. A standard HTTP server can't match such an
        // If-Range against any validator, so it would ignore the Range and send the whole file
        // with 200.
        if (!noRange && range != null && !method.equals("HEAD")) {
            Matcher m = RANGE.matcher(range.trim());
            // A Range in a unit other than bytes, or one listing several ranges (bytes=0-9,20-29),
            // fails this match and gets 416 here. HTTP instead requires a server to ignore a Range
            // whose unit it doesn't understand and answer 200 with the whole body. It also allows
            // answering several ranges with one multipart 206.
            boolean ok = m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty());
            if (ok) {
                if (m.group(1).isEmpty()) {
                    start = Math.max(0, size - Long.parseLong(m.group(2)));
                } else {
                    start = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty()) {
                        end = Math.min(end, Long.parseLong(m.group(2)));
                    }
                }
                ok = start <= end;
            }
            if (!ok) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + size);
        }
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(size));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(status, end - start + 1);
        OutputStream out = ex.getResponseBody();
        try {
            StubFiles.write(seed, start, end, out, settings.get("apk_bytes_per_second").getAsLong());
        } catch (IOException e) {
            // the client stopped reading (a paused or cancelled download)
        }
    }

    private static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) {
            return "";
        }
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(']') < colon) {
            host = host.substring(0, colon);
        }
        return host.toLowerCase(Locale.ROOT);
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static JsonObject parseObject(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void sendJson(HttpExchange ex, JsonObject json) throws IOException {
        sendText(ex, 200, "application/json; charset=utf-8", json.toString());
    }

    private static void sendText(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    static JsonElement toJson(Object value) {
        if (value instanceof JsonElement e) {
            return e;
        }
        return JsonParser.parseString(new com.google.gson.Gson().toJson(value));
    }

    static String md5Hex(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- TLS ----

    /**
     * Makes each connection's engine from the provider that is first when it connects. Under
     * Robolectric, Conscrypt becomes the first provider, and a JDK (SunJSSE) server engine then
     * fails its handshakes; a Conscrypt engine serves Conscrypt and JDK clients alike.
     */
    private static final class LiveContext extends SSLContext {
        LiveContext(KeyManager[] keys) {
            // The provider passed up is null, so getProvider() on this context returns null. A
            // context from SSLContext.getInstance always reports the provider that made it.
            super(new LiveSpi(keys), null, "TLS");
        }
    }

    private static final class LiveSpi extends SSLContextSpi {
        private final KeyManager[] keys;
        private final Map<Provider, SSLContext> contexts = new ConcurrentHashMap<>();

        LiveSpi(KeyManager[] keys) {
            this.keys = keys;
        }

        /**
         * Unlike an SSLContext bound to one provider at creation, this asks
         * SSLContext.getInstance("TLS") again on every call. It then uses whichever provider is
         * first at that moment, so two calls may return contexts of different providers. For each
         * provider, one context is initialised once with the constructor's key managers and kept
         * in contexts.
         */
        private SSLContext current() {
            try {
                SSLContext probe = SSLContext.getInstance("TLS");
                // When a context already exists for the probe's provider, the fresh probe is
                // dropped without being initialised. Otherwise the probe itself becomes the cached
                // context.
                return contexts.computeIfAbsent(probe.getProvider(), p -> {
                    try {
                        // The trust managers and random source are null, so the chosen provider
                        // falls back to its own defaults for both. The key managers given to
                        // LiveContext are the only ones ever installed.
                        probe.init(keys, null, null);
                        return probe;
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * SSLContext.init normally installs the given key managers, trust managers and random
         * source. This stub ignores all three, and a call changes nothing about the contexts
         * already cached or made later.
         */
        @Override
        protected void engineInit(KeyManager[] km, TrustManager[] tm, SecureRandom sr) {
        }

        @Override
        protected SSLSocketFactory engineGetSocketFactory() {
            return current().getSocketFactory();
        }

        @Override
        protected SSLServerSocketFactory engineGetServerSocketFactory() {
            return current().getServerSocketFactory();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine() {
            return current().createSSLEngine();
        }

        @Override
        protected SSLEngine engineCreateSSLEngine(String host, int port) {
            return current().createSSLEngine(host, port);
        }

        @Override
        protected SSLSessionContext engineGetServerSessionContext() {
            // A normal SSLContext has one server session context for its whole life. Here each
            // call gives the one of the provider that is first at call time, so sessions cached
            // under one provider are not seen through another.
            return current().getServerSessionContext();
        }

        @Override
        protected SSLSessionContext engineGetClientSessionContext() {
            // The client session context likewise follows the current first provider rather than
            // one fixed context.
            return current().getClientSessionContext();
        }
    }
}
