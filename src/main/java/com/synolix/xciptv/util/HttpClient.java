package com.synolix.xciptv.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class HttpClient {

    /** Returns the body of a GET on url, or an empty string when the request fails. */
    public String fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            ErrorLog.log("HttpClient " + url + " - " + e);
            return "";
        }
    }
}
