/*
 * Posts a list of JSON event objects to a URL in batches of at most 50. Each batch becomes a JSON
 * array string. Its UTF-8 bytes are Base64-encoded by hand, and the result goes into a form body
 * sent over a fresh connection. The reply body is read in full as UTF-8 and must be exactly "1".
 * Any other reply stops the loop with RefusedMessagesException holding that batch, so earlier
 * batches stay sent and later ones are never tried.
 */
package app.analytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ld.JsonArray;
import ld.JsonObject;

public final class EventBatchSender {
    /**
     * Every element of messages must be a JsonObject, or the cast while building the array throws
     * ClassCastException. Example: 120 messages go out as three requests covering 0-49, 50-99 and
     * 100-119, and an empty list sends nothing.
     */
    public static void sendBatch(String url, ArrayList messages) throws IOException {
        for (int offset = 0; offset < messages.size(); offset += 50) {
            List batch = messages.subList(offset, Math.min(offset + 50, messages.size()));
            if (batch.size() > 0) {
                JsonArray jsonArray = new JsonArray();
                Iterator it = batch.iterator();
                while (it.hasNext()) {
                    jsonArray.put((JsonObject) it.next());
                }
                String payload = jsonArray.toString();
                // Each batch opens its own connection. Connecting may wait 2 seconds and each read
                // 10 seconds before the call fails with a timeout IOException.
                URLConnection connection = new URL(url).openConnection();
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(2000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf8");
                byte[] bytes;
                try {
                    bytes = payload.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException("Mixpanel library requires utf-8 support", e);
                }
                // Base64 encoding without line breaks
                int length = bytes.length;
                // encodedLength counts the characters that carry data, ceil(4n/3), while the array
                // is padded to whole 4-character groups and slots past encodedLength get '='.
                // Example: 4 bytes give encodedLength 6 and an 8-slot array, so the last group
                // ends in "==".
                int encodedLength = (length * 4 + 2) / 3;
                char[] encoded = new char[(length + 2) / 3 * 4];
                int out = 0;
                int in = 0;
                while (in < length) {
                    int first = bytes[in++] & 0xff;
                    // Missing bytes of a final partial group count as zero, which only changes
                    // slots that are then replaced by '='.
                    int second = in < length ? bytes[in++] & 0xff : 0;
                    int third = in < length ? bytes[in++] & 0xff : 0;
                    int index0 = first >>> 2;
                    int index1 = ((first & 3) << 4) | (second >>> 4);
                    int index2 = ((second & 0xf) << 2) | (third >>> 6);
                    int index3 = third & 0x3f;
                    encoded[out] = Base64Tables.ENCODE_TABLE[index0];
                    encoded[out + 1] = Base64Tables.ENCODE_TABLE[index1];
                    encoded[out + 2] = out + 2 < encodedLength ? Base64Tables.ENCODE_TABLE[index2] : '=';
                    encoded[out + 3] = out + 3 < encodedLength ? Base64Tables.ENCODE_TABLE[index3] : '=';
                    out += 4;
                }
                String body = kotlin.reflect.jvm.internal.impl.builtins.a_2.g("data=",
                        URLEncoder.encode(new String(encoded), "utf8"));
                OutputStream outputStream = null;
                try {
                    // If opening or writing the stream fails, the stream is closed when it exists
                    // and the error is rethrown, so no response is read for this batch.
                    outputStream = connection.getOutputStream();
                    outputStream.write(body.getBytes());
                } catch (Throwable th) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    throw th;
                }
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
                String response;
                InputStream inputStream = null;
                try {
                    inputStream = connection.getInputStream();
                    StringBuilder sb = new StringBuilder();
                    Reader inputStreamReader = new InputStreamReader(inputStream, "utf8");
                    char[] buffer = new char[256];
                    int read;
                    do {
                        read = inputStreamReader.read(buffer);
                        if (read > 0) {
                            sb.append(buffer, 0, read);
                        }
                    } while (read != -1);
                    response = sb.toString();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                if (response == null || !response.equals("1")) {
                    throw new RefusedMessagesException(batch);
                }
            }
        }
    }
}
