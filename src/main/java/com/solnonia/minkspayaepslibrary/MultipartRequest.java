/*
 * A Volley request whose body getBody assembles from two hooks a subclass overrides: Volley's
 * getParams for text fields and getFileData for file parts. Each part is framed by the boundary
 * fixed when the request is created, and getBodyContentType advertises that same field, so the
 * header and the body agree. The response is not decoded: parseNetworkResponse passes the
 * NetworkResponse through with its cache headers, and deliverResponse hands it to the listener.
 */
package com.solnonia.minkspayaepslibrary;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request whose body is multipart/form-data: one text part per getParams() entry and one
 * JPEG file part per getFileData() entry. The listener gets the raw NetworkResponse.
 */
public class MultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * Set once per request from the current time; multipart framing requires that this string
     * never appear inside any part's content.
     */
    private final String boundary = "volley-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * The files to upload, keyed by form field name. None by default.
     */
    protected Map<String, FileDataPart> getFileData() throws AuthFailureError {
        // A fresh empty map means the body carries only text parts and the closing boundary.
        return new HashMap<>();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                // Each text part is written as a boundary line, a disposition line with the field
                // name, a content type, a blank line, then the value and a CRLF; a null value is
                // sent as an empty field.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(bos, TWO_HYPHENS + boundary + LINE_END);
                    write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    write(bos, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    write(bos, (entry.getValue() == null ? "" : entry.getValue()) + LINE_END);
                }
            }
            Map<String, FileDataPart> files = getFileData();
            if (files != null) {
                for (Map.Entry<String, FileDataPart> entry : files.entrySet()) {
                    FileDataPart file = entry.getValue();
                    write(bos, TWO_HYPHENS + boundary + LINE_END);
                    write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                            + file.fileName + "\"" + LINE_END);
                    write(bos, "Content-Type: " + file.type + LINE_END + LINE_END);
                    // The file bytes are written unencoded, then the CRLF that ends the part.
                    bos.write(file.content);
                    write(bos, LINE_END);
                }
            }
            // The closing boundary ends with two extra hyphens; without it the server cannot tell
            // that the last part has finished.
            write(bos, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            // Rethrown as AuthFailureError because that is the only checked exception getBody may
            // throw.
            throw new AuthFailureError("Unable to build the multipart body", e);
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Caching metadata comes from the response headers; the body stays raw bytes for the
        // listener.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // A null listener is allowed; the response is then dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    private static void write(ByteArrayOutputStream bos, String s) throws UnsupportedEncodingException {
        byte[] bytes = s.getBytes("UTF-8");
        bos.write(bytes, 0, bytes.length);
    }

    /**
     * One uploaded file: its name and its JPEG bytes.
     */
    public static class FileDataPart {
        final String fileName;
        final byte[] content;
        final String type = "image/jpeg";

        public FileDataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }
}
