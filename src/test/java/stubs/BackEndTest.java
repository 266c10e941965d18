/*
 * Starts the in-process BackEnd before each test and stops it after, talking to it over plain
 * HttpURLConnection. One test sends text to the speech endpoint, downloads the returned audio and
 * compares the durations for a short and a long text. The other walks through login before
 * registration, registration, a wrong password and the right one. It then reads user info with and
 * without the session token.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The back-end stand-in, in process: speech made from the sent text, and an account's login round trip. */
public class BackEndTest {
    private BackEnd server;

    /**
     * Port 0 is passed, and every request goes to whatever baseUrl() reports, so no fixed port is
     * assumed.
     */
    @Before public void start() throws Exception { server = BackEnd.start(0); }

    @After public void stop() { server.stop(); }

    private byte[] call(String method, String path, String type, String body, String token) throws Exception {
        // An absolute URL, such as the audio link that the speech call returns, is used as given.
        // A path is joined to the server's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The session token travels in the X-Session header. Null sends none, which the last check
        // of the login test relies on.
        if (token != null) c.setRequestProperty("X-Session", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream os = c.getOutputStream()) { os.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        // getInputStream throws on an HTTP error status, so each call here needs a 2xx reply. The
        // error codes the tests check are read from the JSON body.
        try (InputStream in = c.getInputStream()) { return in.readAllBytes(); }
    }

    private JSONObject post(String path, String type, String body, String token) throws Exception {
        return JSON.parseObject(new String(call("POST", path, type, body, token), StandardCharsets.UTF_8));
    }

    private double speak(String text) throws Exception {
        // The text is spliced into the JSON without escaping, so it must hold no quote or
        // backslash.
        String body = "{\"raw_text\":\"\",\"convert_data\":[{\"text\":\"" + text + "\",\"voice_id\":\"en_adam\",\"speed\":\"1\",\"pos\":0}]}";
        JSONObject res = post("/app/v3/voice/tts", "application/json", body, null);
        assertEquals(200, res.getIntValue("status"));
        // One character is charged per character sent, so "Hello." costs 6.
        assertEquals(text.length(), res.getJSONObject("data").getIntValue("charactersCost"));
        String url = res.getJSONObject("data").getJSONArray("convertResult").getJSONObject(0).getString("oss_url");
        // The audio link must lead back to this server for the download below to reach it.
        assertTrue(url, url.startsWith(server.baseUrl()));
        Path mp3 = Files.createTempFile("tts", ".mp3");
        Files.write(mp3, call("GET", url, null, null, null));
        assertTrue(Files.size(mp3) > 0);
        return BackEnd.duration(mp3);
    }

    @Test public void speechIsMadeFromTheText() throws Exception {
        double short_ = speak("Hello.");
        double long_ = speak("Hello. This sentence is a good deal longer, so the speech made from it lasts longer too.");
        assertTrue(short_ > 0.2);
        // The long text has 88 characters against 6, nearly fifteen times as many. Requiring more
        // than three times the duration shows the audio follows the text rather than being a fixed
        // clip.
        assertTrue(short_ + " < " + long_, long_ > short_ * 3);
    }

    @Test public void accountLoginRoundTrip() throws Exception {
        String form = "application/x-www-form-urlencoded";
        // Login comes before registration here, so this e-mail has no account yet and the body
        // code is 410.
        assertEquals(410, post("/account/login", form, "email=ann@example.org&password=pw1", null).getIntValue("code"));
        assertEquals(200, post("/account/register", form, "email=ann@example.org&password=pw1&first_name=Ann", null).getIntValue("code"));
        // Registration just succeeded, so this 401 comes only from the wrong password.
        assertEquals(401, post("/account/login", form, "email=ann@example.org&password=wrong", null).getIntValue("code"));
        JSONObject login = post("/account/login", form, "email=ann@example.org&password=pw1", null);
        String token = login.getJSONObject("data").getString("token");
        assertNotNull(token);
        JSONObject info = JSON.parseObject(new String(call("GET", "/app/v2/user/info?refresh=true", null, null, token), StandardCharsets.UTF_8));
        assertEquals(200, info.getIntValue("status"));
        assertEquals("ann@example.org", info.getJSONObject("data").getString("email"));
        assertEquals(false, info.getJSONObject("data").getBooleanValue("is_vip"));
        // The same endpoint without the X-Session header gives status 401 in the body.
        assertEquals(401, JSON.parseObject(new String(call("GET", "/app/v2/user/info", null, null, null), StandardCharsets.UTF_8)).getIntValue("status"));
    }
}
