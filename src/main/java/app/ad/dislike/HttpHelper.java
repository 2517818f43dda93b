/*
 * Static helpers around HttpURLConnection: they open preset GET or POST connections, send a JSON
 * body, read a response body as bytes, UTF-8 text or a JSONObject, and download an image into a
 * Bitmap. Reading is layered, so readJsonFromConnection goes through readJson, readString and
 * readAllBytes, while fetchBitmap chains openGetConnection, readBytesFromConnection and
 * BitmapFactory. A POST caller opens the connection, writes the JSON, reads the response and then
 * calls disconnect. Every method catches any Exception itself: the ones that return a value report
 * failure as null or false, and disconnect returns nothing either way.
 */
package app.ad.dislike;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpHelper {

    public static void disconnect(HttpURLConnection conn) {
        try {
            conn.disconnect();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * openConnection does not connect yet. The first getOutputStream or getInputStream call does,
     * so these settings must all be in place before writeJson runs. A malformed URL gives null.
     */
    public static HttpURLConnection openPostConnection(String apiUrl) {
        try {
            URL url = new URL(apiUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // Both timeouts are 5000 ms, so a stalled connect or read fails after about five
            // seconds instead of blocking the caller.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/json");
            return conn;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Only the connect timeout is set here, not a read timeout, and no output is enabled, so this
     * connection cannot be passed to writeJson.
     */
    public static HttpURLConnection openGetConnection(String apiUrl) {
        try {
            URL url = new URL(apiUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
            return conn;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Returns null if the connection could not be opened, the status is anything but 200, the body
     * could not be read, or BitmapFactory could not decode the bytes.
     */
    public static Bitmap fetchBitmap(String url) {
        try {
            Bitmap bitmap = null;
            HttpURLConnection conn = openGetConnection(url);
            if (conn != null) {
                try {
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        byte[] array = readBytesFromConnection(conn);
                        if (array != null) {
                            bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
                        }
                    }
                } finally {
                    // Runs in finally so the connection is released even when reading or decoding
                    // throws.
                    disconnect(conn);
                }
            }
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Copies the stream in chunks of up to 1024 bytes until read returns -1. For example, a
     * 2500-byte body might arrive as 1024, 1024 and 452. The stream is left open for the caller to
     * close, and an IO error discards any partial data and returns null.
     */
    public static byte[] readAllBytes(InputStream inputStream) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int nRead;
            while ((nRead = inputStream.read(data)) != -1) {
                byteArrayOutputStream.write(data, 0, nRead);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * A null string from readString or text that is not a JSON object both end in the catch, so
     * the result is null.
     */
    public static JSONObject readJson(InputStream inputStream) {
        try {
            String jsonString = readString(inputStream);
            return new JSONObject(jsonString);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static String readString(InputStream inputStream) {
        try {
            // If readAllBytes returned null, this constructor throws, and the catch turns that
            // into null.
            return new String(readAllBytes(inputStream), "UTF-8");
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static JSONObject readJsonFromConnection(HttpURLConnection conn) {
        try {
            // For HTTP error statuses getInputStream throws, so this returns null instead of an
            // error body.
            InputStream inputStream = conn.getInputStream();
            JSONObject json = readJson(inputStream);
            inputStream.close();
            return json;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public static byte[] readBytesFromConnection(HttpURLConnection conn) {
        try {
            InputStream inputStream = conn.getInputStream();
            byte[] result = readAllBytes(inputStream);
            inputStream.close();
            return result;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * getOutputStream needs doOutput set, as openPostConnection does. getBytes uses the platform
     * default charset. A true result only means the body was written: the response must still be
     * read separately.
     */
    public static boolean writeJson(HttpURLConnection conn, JSONObject json) {
        try {
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(json.toString().getBytes());
            outputStream.flush();
            outputStream.close();
            return true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

}
