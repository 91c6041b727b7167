package app.net;

/**
 * Status code and body of an HTTP response.
 */
public class HttpResponse {
    public final int code;
    public final String body;

    /**
     * Holds the raw HTTP status; body is null when no input stream was read.
     */
    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
