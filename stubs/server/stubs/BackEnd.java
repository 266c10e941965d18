// Stand-in for the app's back end: one HTTP server on 127.0.0.1 serving the paths the app's Retrofit interfaces name (voices, speech via espeak-ng, accounts, clones, feedback, orders).
package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes by path only (every host the app names maps to one path space), so the app's hosts can all be pointed
 * at this one server. Two envelopes, as the callers read them: the voice host's {@code AIResponse}
 * ({@code status}, {@code message}, {@code data}; success is 200) and the membership/feedback {@code API}
 * ({@code code}, {@code msg}, {@code data}; success is 200, feedback answers 1).
 */
public final class BackEnd {
    static final int OK = 200;
    static final String ESPEAK = "/usr/bin/espeak-ng", FFMPEG = "/usr/bin/ffmpeg", FFPROBE = "/usr/bin/ffprobe";

    final HttpServer http;
    final String baseUrl;
    final Path dir;
    final JSONObject catalogue;
    final JSONObject settings;                                          // stubs/server/app_config.json
    final Map<String, JSONObject> languages = new LinkedHashMap<>();   // by id
    final Map<String, JSONObject> voices = new LinkedHashMap<>();      // by voice_id
    final Map<String, Account> accounts = new ConcurrentHashMap<>();   // by email (lower case)
    final Map<String, Account> sessions = new ConcurrentHashMap<>();   // by token
    final Map<String, Clone> clones = new ConcurrentHashMap<>();       // by voice_id
    final Map<String, String> emailCodes = new ConcurrentHashMap<>();  // email -> code sent
    final Set<String> antiSpamTokens = ConcurrentHashMap.newKeySet();
    final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    final Map<String, JSONObject> tourists = new ConcurrentHashMap<>();
    final Set<String> anonymousFavourites = ConcurrentHashMap.newKeySet();
    final Map<String, Account> socialIds = new ConcurrentHashMap<>();  // provider:openId -> account
    final Map<String, String> pendingBinds = new ConcurrentHashMap<>(); // social token -> provider:openId, awaiting bind_account
    public final List<JSONObject> feedback = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> comments = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> memberReports = Collections.synchronizedList(new ArrayList<>());
    public final List<JSONObject> installReports = Collections.synchronizedList(new ArrayList<>());
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());  // "METHOD /path", in order
    final AtomicInteger ids = new AtomicInteger(10000);

    static final class Account {
        int id; String email, password, firstName = "", lastName = "", inviteCode;
        boolean vip; long freeCharacters = 1000, paidCharacters, coins; int cloneSlots = 1;
        LocalDate lastSignIn;
        final Set<String> favourites = ConcurrentHashMap.newKeySet();
    }

    static final class Clone {
        String voiceId, owner, name, locale, keyIndex, sampleText; int plan; long created; boolean saved; List<Path> files = new ArrayList<>();
    }

    private BackEnd(int port, Path cataloguePath) throws IOException {
        catalogue = JSON.parseObject(new String(Files.readAllBytes(cataloguePath), StandardCharsets.UTF_8));
        settings = JSON.parseObject(new String(Files.readAllBytes(cataloguePath.resolveSibling("app_config.json")), StandardCharsets.UTF_8));
        for (Object o : catalogue.getJSONArray("languages")) languages.put(((JSONObject) o).getString("id"), (JSONObject) o);
        for (Object o : catalogue.getJSONArray("voices")) voices.put(((JSONObject) o).getString("voice_id"), (JSONObject) o);
        dir = Files.createTempDirectory("backend-");
        dir.toFile().deleteOnExit();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        http.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts the server on 127.0.0.1 ({@code port} 0 = any free port) with stubs/server/catalogue.json. */
    public static BackEnd start(int port) throws IOException {
        return start(port, findCatalogue());
    }

    public static BackEnd start(int port, Path cataloguePath) throws IOException {
        BackEnd b = new BackEnd(port, cataloguePath);
        b.http.start();
        return b;
    }

    public String baseUrl() { return baseUrl; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws Exception {
        BackEnd b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? Paths.get(args[1]) : findCatalogue());
        System.out.println(b.baseUrl());
        System.out.flush();
        Thread.currentThread().join();
    }

    static Path findCatalogue() {
        String prop = System.getProperty("backend.catalogue");
        if (prop != null) return Paths.get(prop);
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/catalogue.json");
            if (f.isFile()) return f.toPath();
        }
        throw new IllegalStateException("stubs/server/catalogue.json not found (set -Dbackend.catalogue)");
    }

    // ---------------------------------------------------------------- request plumbing

    static final class Req {
        HttpExchange ex; String method, path; byte[] body; Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        List<Part> parts = new ArrayList<>(); Account user;
        String param(String k) { String v = form.get(k); return v != null ? v : query.get(k); }
        JSONObject json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            return s.startsWith("{") ? JSON.parseObject(s) : new JSONObject();
        }
    }

    static final class Part { String name, filename; byte[] data; }

    static final class Reply { int http = 200; String type = "application/json; charset=utf-8"; byte[] bytes; }

    void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            requests.add(r.method + " " + r.path);
            r.body = readAll(ex.getRequestBody());
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("application/x-www-form-urlencoded")) parseQuery(new String(r.body, StandardCharsets.UTF_8), r.form);
            else if (ct.startsWith("multipart/")) parseMultipart(ct, r);
            r.user = findSession(r);
            reply = route(r);
        } catch (Exception e) {
            reply = json(ai(500, String.valueOf(e), null));
            reply.http = 500;
        }
        if (reply == null) { reply = json(ai(404, "no such path", null)); reply.http = 404; }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.http, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(reply.bytes); }
    }

    /** The token's header name is kept hidden by the app, so any header, query or form value equal to a live token counts. */
    Account findSession(Req r) {
        for (List<String> values : r.ex.getRequestHeaders().values())
            for (String v : values) { Account a = v == null ? null : sessions.get(v.replaceFirst("^Bearer ", "").trim()); if (a != null) return a; }
        for (String v : r.query.values()) if (sessions.containsKey(v)) return sessions.get(v);
        for (String v : r.form.values()) if (sessions.containsKey(v)) return sessions.get(v);
        return null;
    }

    Reply route(Req r) throws Exception {
        String p = r.path, m = r.method;
        switch (p) {
            // voice catalogue (tts-api host)
            case "/index/v3/navigations": return json(ai(OK, "success", perLocale(catalogue.getJSONObject("navigations"))));
            case "/app/v3/category_list": return json(ai(OK, "success", perLocale(catalogue.getJSONArray("categories"))));
            case "/index/v3/slang_list": return json(ai(OK, "success", languageList()));
            case "/app/v2/clone_slang_list": return json(ai(OK, "success", cloneLanguages()));
            case "/app/v3/voice": return voice(r);
            case "/app/v3/voices": return json(ai(OK, "success", searchVoices(r)));
            case "/index/v3/default_voice": return defaultVoice(r);
            case "/app/v1/app_config": return json(ai(OK, "success", appConfig()));
            case "/questionnaire": return page(settings.getString("questionnaire"));
            case "/app/v3/add_favorite": return favourite(r, true);
            case "/app/v3/delete_favorite": return favourite(r, false);
            case "/app/v3/voice/availability": return availability(r);
            case "/cms": return articleRecommend(r);
            // speech
            case "/app/v3/voice/tts": return tts(r);
            case "/app/v3/voice/text-to-speech/cost": return json(ai(OK, "success", obj("estimated_cost", cost(r.json()))));
            case "/app/v1/voice/text_detect": return detect(r);
            case "/app/v3/sensitive_validation": return sensitive(r);
            // clones
            case "/app/v1/clone/info": return json(ai(OK, "success", cloneInfo(r.param("name"))));
            case "/app/v2/trial-clone": return "PUT".equals(m) ? updateTrialClone(r) : trialClone(r);
            case "/app/v1/clone-voice": return renameClones(r);
            case "/app/v2/trial-clone-voice/tts": return trialCloneTts(r);
            // user (tts-api, member-api, user-api hosts)
            case "/app/v2/user/info": return userInfo(r);
            case "/user/sign_in/vb_add": return signIn(r);
            case "/user/member/vb_add": return memberReport(r);
            case "/user/log_off": return logOff(r);
            // feedback (apipdm host)
            case "/v2/submitFeedbackEva": return submitFeedback(r);
            // orders (membership order host): always unpaid
            case "/api/v2/payment/create": return createOrder(r);
            case "/api/v2/payment/confirm": return confirmOrder(r);
            // accounts (paths chosen here, the tree declares none; see stubs/README.md)
            case "/account/login": return login(r);
            case "/account/register": return register(r);
            case "/account/member": return member(r);
            case "/account/email_code": case "/account/notice_code": return sendCode(r);
            case "/account/reset_password": return resetPassword(r);
            case "/account/anti_spam_token": return antiSpam();
            case "/account/tourists/info": return touristInfo(r);
            case "/account/tourists/permissions": return touristPermissions(r);
            case "/membership/bind_account": return bindAccount(r);
            case "/membership/check_email_register": return checkEmailRegister(r);
            case "/membership/gen_invite_code": return inviteCode(r);
            case "/membership/auth_login": return authLogin(r);
            case "/membership/auth_check_login": return authCheckLogin(r);
            case "/account/permissions": return permissionList(r);
            // Every caller gets the one country that country() returns, whatever address the
            // request came from. An IP lookup service answers by the client's address instead.
            case "/common/ip_info": return json(obj("country_code", country()));
            case "/common/ip_info_backup": return json(obj("countryCode", country()));
            case "/common/youtube_player": return videoPlayer(r);
            case "/common/upload": return upload(r);
            case "/audio/comment": return comment(r);
            case "/app/v1/get_info": return installReport(r);
            default:
        }
        if (p.startsWith("/tts/audios/") || p.startsWith("/files/")) return file(p);
        if (p.startsWith("/tts/examples/")) return example(p.substring("/tts/examples/".length()).replace(".mp3", ""));
        if (p.startsWith("/tts/audition/")) return audition(p.substring("/tts/audition/".length()).replace(".mp3", ""));
        return null;
    }

    // ---------------------------------------------------------------- catalogue

    JSONObject perLocale(Object value) {
        JSONObject o = new JSONObject(true);
        // A copy for each locale: a shared one would be written as a "$ref" the app cannot read.
        for (Object loc : catalogue.getJSONArray("category_locales")) o.put((String) loc, JSON.parse(JSON.toJSONString(value)));
        return o;
    }

    JSONArray languageList() {
        JSONArray a = new JSONArray();
        for (JSONObject l : languages.values()) a.add(obj("icon", l.getString("icon"), "id", l.getIntValue("id"), "name", l.getString("name"), "show_name", l.getString("show_name")));
        return a;
    }

    JSONArray cloneLanguages() {
        JSONArray a = new JSONArray();
        for (JSONObject l : languages.values())
            a.add(obj("clone_plan", catalogue.getJSONArray("clone_plans"), "icon", l.getString("icon"), "id", l.getIntValue("id"),
                    "locale", l.getString("locale"), "name", l.getString("name"), "show_name", l.getString("show_name"), "tr_text", new JSONArray()));
        return a;
    }

    JSONObject language(JSONObject voice) { return languages.get(voice.getString("slang_id")); }

    JSONObject voiceBean(JSONObject v, Account user) {
        JSONObject l = language(v);
        boolean fav = user != null ? user.favourites.contains(v.getString("voice_id")) : anonymousFavourites.contains(v.getString("voice_id"));
        return obj("accent", list(l.getString("name")), "audition_url", baseUrl + "/tts/audition/" + v.getString("voice_id") + ".mp3",
                "avatar_url", "", "avatar_url_webp", "", "channel_id", v.containsKey("channel_id") ? v.getIntValue("channel_id") : 1, "plan_speaker_id", v.getString("voice_id"),
                "discription", v.getString("voice_name") + ", " + l.getString("show_name"), "emotion_count", v.containsKey("emotions") ? v.getJSONArray("emotions").size() : 0, "is_favorite", fav ? 1 : 0,
                "is_free", 1, "is_hot", 0, "is_new", 0, "is_vip", 0, "more_labels", new JSONArray(), "style", v.getJSONArray("style"),
                "used_count", 0, "user_count", 0, "voice_age", v.getString("voice_age"), "voice_gender", v.getString("voice_gender"),
                "voice_id", v.getString("voice_id"), "voice_model_name", "espeak-ng", "voice_name", v.getString("voice_name"),
                "voice_sense", v.getJSONArray("voice_sense"), "voice_source_type", 1, "voice_type", "common",
                "voice_use_scenes", v.getJSONArray("voice_sense"), "vb_is_vip", 0);
    }

    Reply voice(Req r) {
        JSONObject v = voices.get(r.param("voice_id"));
        return v == null ? json(ai(404, "voice not found", null)) : json(ai(OK, "success", voiceBean(v, r.user)));
    }

    JSONArray searchVoices(Req r) {
        String text = r.param("search_text"), age = r.param("age"), gender = r.param("gender"), id = r.param("voice_id"),
                slang = r.param("slang_id"), sense = r.param("voice_sense"), type = r.param("voice_type_id"), parent = r.param("voice_type_parent_id");
        JSONArray all = new JSONArray();
        for (JSONObject v : voices.values()) {
            if (text != null && !text.isEmpty() && !v.getString("voice_name").toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) continue;
            if (age != null && !age.isEmpty() && !age.equals(v.getString("voice_age"))) continue;
            if (gender != null && !gender.isEmpty() && !gender.equals(v.getString("voice_gender"))) continue;
            if (id != null && !id.isEmpty() && !id.equals(v.getString("voice_id"))) continue;
            if (slang != null && !slang.isEmpty() && !slang.equals(v.getString("slang_id"))) continue;
            if (type != null && !type.isEmpty() && !type.equals(v.getString("voice_type_id"))) continue;
            if (parent != null && !parent.isEmpty() && !parent.equals(v.getString("voice_type_parent_id"))) continue;
            if (sense != null && !sense.isEmpty() && !v.getJSONArray("voice_sense").contains(sense)) continue;
            if ("1".equals(r.param("vb_is_vip"))) continue; // no VIP voices here
            all.add(voiceBean(v, r.user));
        }
        int size = intOr(r.param("page_size"), all.size()), page = Math.max(1, intOr(r.param("page_num"), 1));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    /** area_code is a language or region code ("en", "es-MX", "CN"); the language's default voice answers. */
    Reply defaultVoice(Req r) {
        String code = String.valueOf(r.param("area_code")).replace('_', '-'); // the app sends language_COUNTRY
        JSONObject lang = null;
        for (JSONObject l : languages.values())
            for (Object a : l.getJSONArray("areas"))
                if (code.equalsIgnoreCase((String) a) || code.toLowerCase(Locale.ROOT).startsWith(((String) a).toLowerCase(Locale.ROOT) + "-")
                        || code.toUpperCase(Locale.ROOT).endsWith("-" + a) || code.equalsIgnoreCase(l.getString("locale"))) { lang = l; break; }
        if (lang == null) return json(ai(404, "no default voice for " + code, null));
        for (JSONObject v : voices.values())
            if (v.getBooleanValue("default") && v.getString("slang_id").equals(lang.getString("id"))) {
                JSONObject data = voiceBean(v, r.user);
                data.put("emotion", new JSONArray());
                return json(ai(OK, "success", obj("plan_speaker_id", v.getString("voice_id"), "slang_id", lang.getIntValue("id"),
                        "slang_name", lang.getString("name"), "voice_data", data, "voice_id", v.getString("voice_id"))));
            }
        return json(ai(404, "no default voice for " + code, null));
    }

    Reply favourite(Req r, boolean add) {
        String id = r.param("voice_id");
        if (id == null || !voices.containsKey(id) && !clones.containsKey(id)) return json(ai(404, "voice not found", null));
        Set<String> favs = r.user != null ? r.user.favourites : anonymousFavourites;
        if (add) favs.add(id); else favs.remove(id);
        return json(ai(OK, "success", add ? "added" : "deleted"));
    }

    Reply availability(Req r) {
        String id = r.param("voice_id");
        boolean known = id != null && (voices.containsKey(id) || clones.containsKey(id));
        return json(ai(OK, "success", obj("available", known, "voiceId", id)));
    }

    Reply articleRecommend(Req r) {
        JSONArray ids = new JSONArray();
        for (JSONObject v : voices.values()) if (v.getBooleanValue("default")) ids.add(v.getString("voice_id"));
        return json(ai(OK, "success", obj("stype", "article", "content", "Welcome! Type any text and listen to it in the voice you pick.", "voices", ids)));
    }

    // ---------------------------------------------------------------- speech

    static final Pattern TAG = Pattern.compile("<[^>]*>");

    static String plain(String text) { return TAG.matcher(text == null ? "" : text).replaceAll("").trim(); }

    static long characters(String text) { String s = plain(text); return s.codePointCount(0, s.length()); }

    long cost(JSONObject body) {
        long n = 0;
        JSONArray items = body.getJSONArray("convert_data");
        if (items != null) for (Object o : items) n += characters(((JSONObject) o).getString("text"));
        return n;
    }

    List<String> flagged(String text) {
        List<String> hits = new ArrayList<>();
        String lower = String.valueOf(text).toLowerCase(Locale.ROOT);
        for (Object w : catalogue.getJSONArray("sensitive_words")) if (lower.contains(((String) w).toLowerCase(Locale.ROOT))) hits.add((String) w);
        return hits;
    }

    Reply sensitive(Req r) {
        List<String> hits = flagged(r.json().getString("text"));
        return json(ai(hits.isEmpty() ? OK : 400151, hits.isEmpty() ? "success" : "sensitive content", obj("sensitive", obj("content", String.join(",", hits)))));
    }

    /** {"raw_text", "convert_data": [{text, voice_id, speed, volume, pitch, pos, ...}]} -> one mp3 per item, cost in characters. */
    Reply tts(Req r) throws Exception {
        JSONObject body = r.json();
        JSONArray items = body.getJSONArray("convert_data");
        if (items == null || items.isEmpty() || cost(body) == 0) return json(ai(30006, "content is empty", null));
        List<String> hits = new ArrayList<>();
        for (Object o : items) hits.addAll(flagged(((JSONObject) o).getString("text")));
        if (!hits.isEmpty())
            return json(ai(400151, "sensitive content", obj("convertResult", null, "charactersCost", 0, "sensitive", obj("content", String.join(",", hits)))));
        long chars = cost(body);
        Account u = r.user;
        if (u != null && u.freeCharacters + u.paidCharacters < chars) return json(ai(30007, "not enough characters", null));
        JSONArray results = new JSONArray();
        for (Object o : items) {
            JSONObject it = (JSONObject) o;
            String voiceId = it.getString("voice_id");
            String espeakVoice = espeakVoice(voiceId);
            if (espeakVoice == null) return json(ai(10001, "voice not found: " + voiceId, null));
            String name = UUID.randomUUID() + ".mp3";
            synthesise(it.getString("text"), espeakVoice, dbl(it.getString("speed"), 1), dbl(it.getString("volume"), 50), dbl(it.getString("pitch"), 50), dir.resolve(name));
            results.add(obj("pos", it.getIntValue("pos"), "status", 1, "oss_url", baseUrl + "/tts/audios/" + name));
        }
        if (u != null) { long fromFree = Math.min(u.freeCharacters, chars); u.freeCharacters -= fromFree; u.paidCharacters -= chars - fromFree; }
        return json(ai(OK, "success", obj("convertResult", results, "charactersCost", chars, "sensitive", null)));
    }

    /** Catalogue voices use their language's espeak-ng voice and variant; clones speak with their locale's language. */
    String espeakVoice(String voiceId) {
        JSONObject v = voices.get(voiceId);
        if (v != null) return language(v).getString("espeak") + (v.containsKey("espeak_variant") ? "+" + v.getString("espeak_variant") : "");
        Clone c = clones.get(voiceId);
        if (c == null) return null;
        for (JSONObject l : languages.values())
            if (l.getString("locale").equalsIgnoreCase(c.locale) || l.getString("name").equalsIgnoreCase(c.locale)) return l.getString("espeak");
        return languages.values().iterator().next().getString("espeak");
    }

    /** espeak-ng (speed 1 = 175 words a minute, volume and pitch 0..100 with 50 normal) to WAV, then ffmpeg to MP3. */
    static void synthesise(String text, String voice, double speed, double volume, double pitch, Path mp3) throws Exception {
        Path wav = Files.createTempFile(mp3.getParent(), "tts-", ".wav");
        List<String> cmd = new ArrayList<>(Arrays.asList(ESPEAK, "-v", voice, "-s", String.valueOf((int) Math.round(175 * speed)),
                "-a", String.valueOf((int) Math.round(volume * 2)), "-p", String.valueOf((int) Math.round(pitch)), "-w", wav.toString(), "--stdin"));
        if (text != null && text.contains("<")) cmd.add(1, "-m");
        run(cmd, text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
        run(Arrays.asList(FFMPEG, "-v", "error", "-y", "-i", wav.toString(), "-codec:a", "libmp3lame", "-b:a", "64k", mp3.toString()), null);
        Files.deleteIfExists(wav);
    }

    static String run(List<String> cmd, byte[] stdin) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        try (OutputStream os = p.getOutputStream()) { if (stdin != null) os.write(stdin); }
        String out = new String(readAll(p.getInputStream()), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(cmd.get(0) + " failed: " + out);
        return out;
    }

    Reply audition(String voiceId) throws Exception {
        JSONObject v = voices.get(voiceId);
        if (v == null) return null;
        Path mp3 = dir.resolve("audition-" + voiceId + ".mp3");
        if (!Files.exists(mp3)) {
            String lang = language(v).getString("espeak");
            String sample = lang.startsWith("es") ? "Hola, soy " + v.getString("voice_name") + "." : lang.startsWith("cmn") ? "你好，我是" + v.getString("voice_name") + "。" : "Hello, I am " + v.getString("voice_name") + ".";
            synthesise(sample, espeakVoice(voiceId), 1, 50, 50, mp3);
        }
        return file("/tts/audios/" + mp3.getFileName());
    }

    /** The AppConfig row: the languages app_config.json names (by their catalogue names), its clone examples, the questionnaire page. */
    JSONObject appConfig() {
        JSONArray first = new JSONArray(), examples = new JSONArray();
        for (Object id : settings.getJSONArray("languages")) first.add(languages.get(String.valueOf(id)).getString("name"));
        JSONArray list = settings.getJSONArray("cloneExamples");
        for (int i = 0; i < list.size(); i++) {
            JSONObject e = list.getJSONObject(i);
            String origin = baseUrl + "/tts/examples/" + i + "-origin.mp3", clone = baseUrl + "/tts/examples/" + i + "-clone.mp3";
            JSONObject text = obj("languageId", language(voices.get(e.getString("originVoice"))).getString("locale"), "textOrigin", e.getString("text"),
                    "textAI", e.getString("text"), "playUrlOrigin", origin, "playUrlAI", clone, "textDesc", e.getString("desc"), "imageUrlOrigin", "", "imageUrlAI", "");
            examples.add(obj("playUrlOrigin", origin, "playUrlAI", clone, "imageUrlOrigin", "", "imageUrlAI", "", "language", list(text)));
        }
        return obj("id", 1, "updateTime", settings.getString("updateTime"), "questionnaireUrl", baseUrl + "/questionnaire",
                "cloneCoinsNumber", settings.getLongValue("cloneCoinsNumber"), "recommendSpeakers", new JSONArray(), "firstFilterList", first,
                "secondFilterList", new JSONArray(), "thirdFilterList", new JSONArray(), "visibleVoiceTypeList", new JSONArray(),
                "disablePopularDialog", false, "enableYoutubeLinkExtraction", true, "cloneExampleInformation", examples.toJSONString());
    }

    /** "{index}-origin" or "{index}-clone": the example's line spoken in its origin or its clone voice. */
    synchronized Reply example(String name) throws Exception {
        String[] parts = name.split("-");
        JSONArray list = settings.getJSONArray("cloneExamples");
        int i = intOr(parts[0], -1);
        if (i < 0 || i >= list.size() || parts.length != 2) return null;
        Path mp3 = dir.resolve("example-" + name + ".mp3");
        if (!Files.exists(mp3)) synthesise(list.getJSONObject(i).getString("text"), espeakVoice(list.getJSONObject(i).getString("origin".equals(parts[1]) ? "originVoice" : "cloneVoice")), 1, 50, 50, mp3);
        return file("/tts/audios/" + mp3.getFileName());
    }

    static Reply page(String text) {
        Reply rep = new Reply();
        rep.type = "text/html; charset=utf-8";
        rep.bytes = ("<!DOCTYPE html><html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        return rep;
    }

    Reply file(String p) throws IOException {
        Path f = dir.resolve(p.substring(p.lastIndexOf('/') + 1)).normalize();
        if (!f.startsWith(dir) || !Files.isRegularFile(f)) return null;
        Reply rep = new Reply();
        rep.bytes = Files.readAllBytes(f);
        rep.type = f.toString().endsWith(".mp3") ? "audio/mpeg" : f.toString().endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        return rep;
    }

    /** {"data": [{accent, text}]}: script and common words decide the language; is_match compares with the accent sent. */
    Reply detect(Req r) {
        JSONArray items = r.json().getJSONArray("data");
        JSONArray out = new JSONArray();
        if (items != null) for (Object o : items) {
            JSONObject it = (JSONObject) o;
            JSONObject lang = detectLanguage(it.getString("text"));
            String accent = it.getString("accent");
            out.add(obj("detect_accent", lang.getString("name"), "is_match", accent == null || accent.equals(lang.getString("name"))));
        }
        return json(ai(OK, "success", out));
    }

    static final List<String> EN = Arrays.asList("the", "and", "of", "to", "is", "you", "that", "it", "in", "for", "with", "this", "are", "i", "a");
    static final List<String> ES = Arrays.asList("el", "la", "de", "que", "y", "los", "las", "por", "para", "es", "una", "un", "con", "hola", "yo", "en");

    JSONObject detectLanguage(String text) {
        String s = plain(text).toLowerCase(Locale.ROOT);
        int cjk = 0, letters = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) cjk++;
            if (Character.isLetter(c)) letters++;
        }
        String espeak;
        if (letters > 0 && cjk * 2 >= letters) espeak = "cmn";
        else {
            int en = 0, es = 0;
            for (String w : s.split("[^\\p{L}]+")) { if (EN.contains(w)) en++; if (ES.contains(w)) es++; }
            if (s.matches("(?s).*[ñ¿¡áéíóú].*")) es += 2;
            espeak = es > en ? "es" : "en-us";
        }
        for (JSONObject l : languages.values()) if (l.getString("espeak").equals(espeak)) return l;
        return languages.values().iterator().next();
    }

    // ---------------------------------------------------------------- clones

    String owner(Req r) { return r.user != null ? r.user.email : ""; }

    JSONArray cloneInfo(String email) {
        JSONArray a = new JSONArray();
        String who = email == null ? "" : email.toLowerCase(Locale.ROOT);
        for (Clone c : clones.values())
            if (c.saved && c.owner.equals(who))
                a.add(obj("voice_id", c.voiceId, "name", c.name, "description", JSON.toJSONString(obj("name", c.name, "uid", c.owner, "timeStamp", c.created)),
                        "plan", c.plan, "keyIndex", c.keyIndex));
        return a;
    }

    /** multipart model_type, locale, name, files[]: checks each file (size, duplicates, duration by ffprobe) and keeps the voice for a trial; a save (PUT) lists it. */
    Reply trialClone(Req r) throws Exception {
        String modelType = null, locale = null, name = null;
        List<Part> files = new ArrayList<>();
        for (Part part : r.parts) {
            if (part.filename != null || "files".equals(part.name)) files.add(part);
            else if ("model_type".equals(part.name)) modelType = new String(part.data, StandardCharsets.UTF_8);
            else if ("locale".equals(part.name)) locale = new String(part.data, StandardCharsets.UTF_8);
            else if ("name".equals(part.name)) name = new String(part.data, StandardCharsets.UTF_8);
        }
        if (files.isEmpty()) return json(ai(20012, "no audio file", null));
        Set<String> digests = new java.util.HashSet<>();
        Clone c = new Clone();
        c.voiceId = "clone_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        for (Part f : files) {
            if (f.data.length < 5 * 1024) return json(ai(20012, "file smaller than 5 KB", null));
            if (f.data.length > 50L * 1024 * 1024) return json(ai(20013, "file larger than 50 MB", null));
            if (!digests.add(sha1(f.data))) return json(ai(20002, "duplicate files", null));
            Path saved = dir.resolve(c.voiceId + "-" + c.files.size() + suffix(f.filename));
            Files.write(saved, f.data);
            double seconds = duration(saved);
            if (seconds < 2) return json(ai(20010, "audio shorter than 2 seconds", null));
            if (seconds > 3600) return json(ai(20011, "audio longer than 1 hour", null));
            c.files.add(saved);
        }
        c.owner = owner(r);
        c.locale = locale == null ? languages.values().iterator().next().getString("locale") : locale;
        c.name = name == null || name.isEmpty() ? "AI Voice" : name;
        c.plan = intOr(modelType, 1);
        c.keyIndex = sha1(c.voiceId.getBytes(StandardCharsets.UTF_8)).substring(0, 8);
        c.created = System.currentTimeMillis();
        c.sampleText = "Hello, this is my cloned voice.";
        clones.put(c.voiceId, c);
        return json(ai(OK, "success", obj("voiceId", c.voiceId, "display_name", c.name, "plan", c.plan, "key_index", c.keyIndex,
                "sample_txt", c.sampleText, "locale", c.locale)));
    }

    Reply updateTrialClone(Req r) {
        Clone c = clones.get(String.valueOf(r.param("voice_id")));
        if (c == null) return json(ai(404, "voice not found", null));
        c.plan = intOr(r.param("plan"), c.plan);
        if (r.user != null) c.owner = r.user.email;
        c.saved = true;
        return json(ai(OK, "success", c.voiceId));
    }

    /** {"data": [{voice_id, name}]}: renames the caller's clones. */
    Reply renameClones(Req r) {
        JSONArray items = r.json().getJSONArray("data");
        if (items == null) return json(ai(400, "no data", null));
        int n = 0;
        for (Object o : items) {
            JSONObject it = (JSONObject) o;
            Clone c = clones.get(String.valueOf(it.getString("voice_id")));
            if (c != null && c.owner.equals(owner(r)) && it.getString("name") != null) { c.name = it.getString("name"); n++; }
        }
        return n == 0 ? json(ai(404, "voice not found", null)) : json(ai(OK, "success", String.valueOf(n)));
    }

    /** {voice_id, text}: speech in a trial clone's voice. */
    Reply trialCloneTts(Req r) throws Exception {
        JSONObject b = r.json();
        Clone c = clones.get(String.valueOf(b.getString("voice_id")));
        if (c == null) return json(ai(404, "voice not found", null));
        String text = b.getString("text") != null ? b.getString("text") : c.sampleText;
        if (plain(text).isEmpty()) return json(ai(30006, "content is empty", null));
        String name = UUID.randomUUID() + ".mp3";
        synthesise(text, espeakVoice(c.voiceId), 1, 50, 50, dir.resolve(name));
        return json(ai(OK, "success", obj("convert_result", list(obj("oss_url", baseUrl + "/tts/audios/" + name)))));
    }

    // ---------------------------------------------------------------- accounts

    JSONObject permissions(Account a) {
        return obj("all_text_to_speech", a.freeCharacters + a.paidCharacters, "free_characters", a.freeCharacters, "text_to_speech", a.paidCharacters,
                "Voice Clone", a.cloneSlots, "coins", a.coins, "all_coins", a.coins, "speech_to_text", 0, "Video Maker", 0);
    }

    JSONObject userBean(Account a, String token) {
        return obj("member_id", String.valueOf(a.id), "email", a.email, "token", token, "brand_id", "");
    }

    JSONObject memberBean(Account a) {
        return obj("id", String.valueOf(a.id), "email", a.email, "notice_email", a.email, "first_name", a.firstName, "last_name", a.lastName, "vip_type", a.vip ? 1 : 0,
                "is_vip", a.vip ? 1 : 0, "permissions", permissions(a));
    }

    String newSession(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a);
        return token;
    }

    Account create(String email, String password, String first, String last) {
        Account a = new Account();
        a.id = ids.incrementAndGet();
        a.email = email.toLowerCase(Locale.ROOT);
        a.password = password;
        a.firstName = first == null ? "" : first;
        a.lastName = last == null ? "" : last;
        accounts.put(a.email, a);
        return a;
    }

    /** A test's own call (no order is ever confirmed here): the account of [email] becomes a member. */
    public void makeMember(String email) { accounts.get(email.toLowerCase(Locale.ROOT)).vip = true; }

    /** email, password (as the app sends it): 410 when no such account, 401 on a wrong password. */
    Reply login(Req r) {
        String email = r.param("email"), password = r.param("password");
        if (email == null || password == null) return json(api(400, "email and password required", null));
        Account a = accounts.get(email.toLowerCase(Locale.ROOT));
        if (a == null) return json(api(410, "The user does not exist.", null));
        if (!a.password.equals(password)) return json(api(401, "Incorrect password", null));
        return json(api(OK, "success", userBean(a, newSession(a))));
    }

    /** Plain fields (email, password, first_name, last_name) or the app's data/data_key/data_sign with data as JSON text or its Base64. */
    Reply register(Req r) {
        JSONObject f = new JSONObject();
        f.putAll(r.query);
        f.putAll(r.form);
        f.putAll(r.json());
        String data = f.getString("data");
        if (data != null) {
            String text = data.trim().startsWith("{") ? data : tryBase64(data);
            if (text == null || !text.trim().startsWith("{")) return json(api(400, "registration data is not readable", null));
            f = JSON.parseObject(text);
        }
        String anti = f.getString("anti-token");
        if (anti != null && !antiSpamTokens.remove(anti)) return json(api(403, "anti-spam token invalid", null));
        String email = f.getString("email"), password = f.getString("password");
        // The app's visitor signs up under a plain name (DefaultUserProvider.getEmail()), not an address.
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) return json(api(400, "email and password required", null));
        if (accounts.containsKey(email.toLowerCase(Locale.ROOT))) return json(api(406, "The account already exists.", null));
        Account a = create(email, password, f.getString("first_name"), f.getString("last_name"));
        return json(api(OK, "success", userBean(a, newSession(a))));
    }

    Reply member(Req r) {
        if (r.user == null) return json(api(401, "Please log in.", null));
        return json(api(OK, "success", memberBean(r.user)));
    }

    Reply sendCode(Req r) {
        String email = r.param("email") != null ? r.param("email") : r.param("account");
        if (email == null || !email.contains("@")) return json(api(400, "email required", null));
        emailCodes.put(email.toLowerCase(Locale.ROOT), String.format("%06d", new java.util.Random().nextInt(1_000_000)));
        return json(api(OK, "success", null));
    }

    /** The code last sent to an email (tests read it here instead of a mailbox). */
    public String lastCode(String email) { return emailCodes.get(email.toLowerCase(Locale.ROOT)); }

    /** email, code (sent by notice_code), password: the account's new password. */
    Reply resetPassword(Req r) {
        String email = String.valueOf(r.param("email")).toLowerCase(Locale.ROOT), pwd = r.param("password");
        Account a = accounts.get(email);
        if (a == null) return json(api(410, "The user does not exist.", null));
        String sent = emailCodes.get(email);
        if (sent == null || !sent.equals(r.param("code"))) return json(api(402, "Verification code is incorrect.", null));
        if (pwd == null || pwd.isEmpty()) return json(api(400, "password required", null));
        emailCodes.remove(email);
        a.password = pwd;
        return json(api(OK, "success", null));
    }

    Reply antiSpam() {
        String token = UUID.randomUUID().toString();
        antiSpamTokens.add(token);
        return json(api(OK, "success", obj("token", token, "expires_in", 600)));
    }

    JSONObject tourist(Req r) {
        String id = String.valueOf(r.param("tourist_id") != null ? r.param("tourist_id") : r.param("device_id"));
        return tourists.computeIfAbsent(id, k -> obj("tourist_id", k, "member_id", String.valueOf(ids.incrementAndGet()), "vip_type", 0, "is_vip", 0,
                "free_characters", 1000, "created", System.currentTimeMillis() / 1000));
    }

    /** The app decrypts info with a key it keeps hidden; this stand-in sends the JSON text itself. */
    Reply touristInfo(Req r) { return json(api(OK, "success", obj("info", tourist(r).toJSONString()))); }

    Reply touristPermissions(Req r) {
        JSONObject t = tourist(r);
        JSONArray perms = new JSONArray(); // a visitor holds no purchase
        return json(api(OK, "success", obj("permissions", perms.toJSONString(), "tourist_id", t.getString("tourist_id"))));
    }

    /**
     * email, password (as the app sends it), token (the social sign-in's token that auth_login asked to bind):
     * binds that social identity to the e-mail account; 410 when no such account, 401 on a wrong password.
     */
    Reply bindAccount(Req r) {
        String email = String.valueOf(r.param("email")).toLowerCase(Locale.ROOT), token = r.param("token");
        Account a = accounts.get(email);
        if (a == null) return json(api(410, "The user does not exist.", null));
        if (!a.password.equals(r.param("password"))) return json(api(401, "Incorrect password", null));
        String social = token == null ? null : pendingBinds.remove(token);
        if (social == null) return json(api(400, "no sign-in to bind", null));
        socialIds.put(social, a);
        return json(api(OK, "success", obj("token", newSession(a), "member_id", String.valueOf(a.id), "sources_brand_id", "", "email", a.email, "notice_email", a.email)));
    }

    /** 406 when the email has an account (has_bind_provider: an identity of that provider is bound to it), 410 when not. */
    Reply checkEmailRegister(Req r) {
        String email = String.valueOf(r.param("email")).toLowerCase(Locale.ROOT), provider = String.valueOf(r.param("provider")).toLowerCase(Locale.ROOT);
        Account a = accounts.get(email);
        if (a == null) return json(api(410, "The user does not exist.", null));
        boolean bound = socialIds.entrySet().stream().anyMatch(e -> e.getValue() == a && e.getKey().startsWith(provider + ":"));
        return json(api(406, "registered", obj("account", a.email, "notice_email", a.email, "has_bind_provider", bound)));
    }

    Reply inviteCode(Req r) throws Exception {
        Account a = accounts.get(String.valueOf(r.param("email")).toLowerCase(Locale.ROOT));
        if (a == null) return json(api(410, "The user does not exist.", null));
        if (a.inviteCode == null) a.inviteCode = sha1(("invite" + a.id).getBytes(StandardCharsets.UTF_8)).substring(0, 8).toUpperCase(Locale.ROOT);
        return json(api(OK, "success", obj("email", a.email, "invite_code", a.inviteCode)));
    }

    /**
     * Social sign-in ({openId, accountStr, provider, displayName, idToken} as JSON): the token must be there;
     * a Google ID token (the sign-in stand-in's, unsigned) names the identity itself (sub, email), as Google's
     * would after its check; a Facebook access token (opaque) goes with the openId and email the app read from Graph "me"
     * with it. A known identity gets a session (is_bind "3"); an email that already has an account
     * must be bound first (is_bind "1", no token; bind_account takes the same token); otherwise a new account.
     */
    Reply authLogin(Req r) {
        JSONObject b = r.json();
        String provider = String.valueOf(b.getString("provider")).toLowerCase(Locale.ROOT), openId = b.getString("openId"), email = b.getString("accountStr");
        String idToken = b.getString("idToken");
        if (idToken == null || idToken.isEmpty()) return json(api(401, "idToken required", null));
        String[] jwt = idToken.split("\\.");
        if (jwt.length == 3) {
            // Only the middle segment is Base64url-decoded and read, so any three-part token is
            // accepted. Its signature, expiry and aud are not checked. Google's ID tokens are
            // RS256-signed, and a back end that verifies them rejects a token that fails any of
            // those checks.
            JSONObject claims = JSON.parseObject(new String(java.util.Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8));
            openId = claims.getString("sub");
            email = claims.getString("email");
        }
        if (openId == null || openId.isEmpty()) return json(api(400, "openId required", null));
        Account a = socialIds.get(provider + ":" + openId);
        String isBind = "3";
        if (a == null) {
            if (email != null && accounts.containsKey(email.toLowerCase(Locale.ROOT))) {
                pendingBinds.put(idToken, provider + ":" + openId);
                return json(api(OK, "success", obj("token", null, "is_bind", "1", "email", email, "member_id", null, "sources_brand_id", "")));
            }
            a = create(email != null && email.contains("@") ? email : provider + "-" + openId + "@social.invalid", "", b.getString("displayName"), b.getString("lastName"));
            socialIds.put(provider + ":" + openId, a);
            isBind = "2";
        }
        return json(api(OK, "success", obj("token", newSession(a), "is_bind", isBind, "email", a.email, "member_id", String.valueOf(a.id), "sources_brand_id", "")));
    }

    /** The app seals its social string with a key it keeps hidden, so only an email sent beside it is read: 200 when it has an account, else 410. */
    Reply authCheckLogin(Req r) {
        String email = r.param("email");
        Account a = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        return a == null ? json(api(410, "The user does not exist.", null)) : json(api(OK, "success", obj("email", a.email)));
    }

    /** The purchases behind the caller's permissions: confirmed orders only, and nothing is ever paid here. */
    Reply permissionList(Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject o : orders.values()) if (o.getIntValue("status") == 1) a.add(o);
        return json(api(OK, "success", a));
    }

    /** The country every lookup answers (-Dbackend.country, default US). */
    static String country() { return System.getProperty("backend.country", "US"); }

    /** A video link's player data: one audio stream, speech naming the video id from the request body. */
    Reply videoPlayer(Req r) throws Exception {
        String id = r.json().getString("videoId");
        if (id == null || id.isEmpty()) return json(obj("playabilityStatus", obj("status", "ERROR", "reason", "videoId required")));
        String name = UUID.randomUUID() + ".mp3";
        synthesise("This is the sound of video " + String.join(" ", id.split("")) + ".", languages.values().iterator().next().getString("espeak"), 1, 50, 50, dir.resolve(name));
        long length = Files.size(dir.resolve(name));
        return json(obj("playabilityStatus", obj("status", "OK"), "streamingData", obj("adaptiveFormats",
                list(obj("itag", 140, "mimeType", "audio/mpeg", "contentLength", String.valueOf(length), "url", baseUrl + "/tts/audios/" + name)))));
    }

    Reply userInfo(Req r) {
        Account a = r.user;
        if (a == null) return json(ai(401, "Please log in.", null));
        return json(ai(OK, "success", obj("member_id", a.id, "email", a.email, "name", (a.firstName + " " + a.lastName).trim(), "head_photo", "",
                "is_vip", a.vip, "can_sign", a.lastSignIn == null || !a.lastSignIn.equals(LocalDate.now()) ? 1 : 0, "permissions", permissions(a))));
    }

    /** Daily check-in: 10 coins once a day, each worth 10 free characters (as the app credits them); refusals are status 400. */
    Reply signIn(Req r) {
        Account a = null;
        for (Account x : accounts.values()) if (String.valueOf(x.id).equals(r.param("member_id"))) a = x;
        if (a == null) return json(ai(400, "The user does not exist.", null));
        if (LocalDate.now().equals(a.lastSignIn)) return json(ai(400, "You've signed in today.", null));
        a.lastSignIn = LocalDate.now();
        a.freeCharacters += 10 * 10;
        return json(ai(OK, "success", obj("coin_number", 10)));
    }

    Reply memberReport(Req r) {
        JSONObject rec = new JSONObject();
        rec.putAll(r.form);
        memberReports.add(rec);
        return json(ai(OK, "success", "recorded"));
    }

    /** The install report (pid, pixel_ratio, screen_resolution, timezone_offset): kept, answered with code 200. */
    Reply installReport(Req r) {
        JSONObject rec = new JSONObject();
        rec.putAll(r.query);
        installReports.add(rec);
        return json(api(OK, "success", null));
    }

    Reply logOff(Req r) {
        if (r.user == null) return json(api(401, "Please log in.", null));
        // With a code (the app's delete-account page), it must be the CANCEL_ACCOUNT code sent to the account's email.
        String code = r.param("code");
        if (code != null && !code.equals(emailCodes.get(r.user.email))) return json(api(613, "Verification code is incorrect.", null));
        if (code != null) emailCodes.remove(r.user.email);
        accounts.remove(r.user.email);
        sessions.values().removeIf(a -> a == r.user);
        clones.values().removeIf(c -> c.owner.equals(r.user.email));
        return json(api(OK, "success", "logged off"));
    }

    // ---------------------------------------------------------------- feedback, comments, uploads, orders

    Reply submitFeedback(Req r) {
        JSONObject f = r.json();
        if (f.isEmpty()) return json(api(0, "empty feedback", null));
        f.put("received", System.currentTimeMillis());
        feedback.add(f);
        return json(api(1, "success", "received"));
    }

    Reply comment(Req r) {
        JSONObject c = r.json();
        c.putAll(r.form);
        if (c.isEmpty()) return json(ai(400, "empty comment", null));
        comments.add(c);
        return json(ai(OK, "success", "received"));
    }

    Reply upload(Req r) throws IOException {
        for (Part p : r.parts)
            if (p.filename != null) {
                String name = UUID.randomUUID() + suffix(p.filename);
                Files.write(dir.resolve(name), p.data);
                return json(ai(OK, "success", obj("url", baseUrl + "/files/" + name)));
            }
        return json(ai(400, "no file", null));
    }

    Reply createOrder(Req r) {
        String orderNo = "ORD" + System.currentTimeMillis() + ids.incrementAndGet();
        JSONObject order = obj("order_no", orderNo, "status", 0, "sku_name", r.param("product_id"), "order_price", null, "is_subscribe", "1".equals(r.param("type")) ? 1 : 0, "currency_code", "USD");
        orders.put(orderNo, order);
        return json(api(OK, "success", obj("order_no", orderNo)));
    }

    /** Nothing is ever paid here: a known order answers status 0 (unconfirmed), an unknown one -1. */
    Reply confirmOrder(Req r) {
        JSONObject order = orders.get(String.valueOf(r.param("order_no")));
        if (order == null) return json(api(OK, "success", obj("status", -1, "order_no", r.param("order_no"), "is_subscribe", 0)));
        return json(api(OK, "success", order));
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject ai(int status, String message, Object data) { return obj("status", status, "message", message, "data", data); }

    static JSONObject api(int code, String msg, Object data) { return obj("code", code, "msg", msg, "data", data); }

    static Reply json(JSONObject o) {
        Reply r = new Reply();
        r.bytes = JSON.toJSONString(o, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        return r;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONArray list(Object... items) { return new JSONArray(new ArrayList<>(Arrays.asList(items))); }

    static int intOr(String s, int d) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return d; } }

    static double dbl(String s, double d) { try { return Double.parseDouble(s.trim()); } catch (Exception e) { return d; } }

    static String suffix(String filename) {
        int i = filename == null ? -1 : filename.lastIndexOf('.');
        return i < 0 ? ".bin" : filename.substring(i).replaceAll("[^.A-Za-z0-9]", "");
    }

    static String tryBase64(String s) {
        try { return new String(java.util.Base64.getDecoder().decode(s.trim()), StandardCharsets.UTF_8); } catch (Exception e) { return null; }
    }

    static String sha1(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** Seconds of audio, read by ffprobe. */
    public static double duration(Path file) throws Exception {
        String out = run(Arrays.asList(FFPROBE, "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.toString()), null).trim();
        return dbl(out, 0);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    static final Pattern DISPOSITION_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    static final Pattern DISPOSITION_FILE = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    static void parseMultipart(String contentType, Req r) {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = r.body;
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(b, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            Matcher n = DISPOSITION_NAME.matcher(headers), f = DISPOSITION_FILE.matcher(headers);
            part.name = n.find() ? n.group(1) : null;
            part.filename = f.find() ? f.group(1) : null;
            part.data = Arrays.copyOfRange(b, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            r.parts.add(part);
            if (part.filename == null && part.name != null) r.form.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
