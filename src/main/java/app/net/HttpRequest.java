/*
 * Performs one HTTPS GET. buildUrl appends the params as a query string, and execute logs the full
 * URL, opens the connection with 10-second connect and read timeouts, adds every header and reads
 * the whole body as UTF-8 text. The status and body come back as an HttpResponse, and a finally
 * block closes the stream and the connection whether or not reading succeeded. Headers must be put
 * into the headers map before execute is called.
 */
package app.net;

import app.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * GET request with query params and optional headers.
 */
public class HttpRequest {
    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;

    /**
     * Every Java runtime must support UTF-8, so the catch only turns the checked exception into an
     * unchecked one.
     */
    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Joins params as key=value pairs with '&', in the map's iteration order. Keys are appended as
     * given, values are URL-encoded as UTF-8, and a null value becomes empty. Example: base "h" with {a=1, b=null}
     * gives "h?a=1&b=".
     */
    public final String buildUrl(String base, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry<String, String> first = it.next();
            sb.append(first.getKey()).append("=").append(first.getValue() != null ? encode(first.getValue()) : "");
        }
        while (it.hasNext()) {
            Map.Entry<String, String> e = it.next();
            sb.append("&").append(e.getKey()).append("=").append(e.getValue() != null ? encode(e.getValue()) : "");
        }
        String query = sb.toString();
        // Empty params leave the base untouched, so "h" with {} gives "h". When a query is already
        // present, "h?x=1" with {a=1} gives "h?x=1&a=1", and "h?x=1&" gives the same result.
        if (query.isEmpty()) return base;
        if (base.contains("?")) {
            // Base URL already carries a query; append the params with a
            // separator instead of inserting a second '?'.
            return base + (base.endsWith("&") ? query : "&" + query);
        }
        return base + "?" + query;
    }

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        // Starts empty and stays mutable, so callers add headers through this map. params is kept
        // as passed and must not be null, because buildUrl iterates it.
        this.headers = new HashMap<>();
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection conn = null;
        InputStream in = null;
        try {
            String built = buildUrl(url, params);
            Logger.instance.e("GET Request URL: " + built);
            URL obj = new URL(built);
            // The cast requires an https URL; an http URL yields a connection of another type and
            // throws ClassCastException.
            conn = (HttpsURLConnection) obj.openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.addRequestProperty(entry.getKey(), entry.getValue());
            }
            conn.connect();
            // For a status of 400 or more, getInputStream below throws IOException, so such
            // responses end in an exception rather than an HttpResponse.
            int status = conn.getResponseCode();
            in = conn.getInputStream();
            String body = null;
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                char[] chars = new char[8192];
                StringBuilder sb = new StringBuilder();
                int read;
                while ((read = reader.read(chars)) != -1) {
                    sb.append(chars, 0, read);
                }
                body = sb.toString();
            }
            return new HttpResponse(status, body);
        } finally {
            if (in != null) in.close();
            if (conn != null) conn.disconnect();
        }
    }
}
