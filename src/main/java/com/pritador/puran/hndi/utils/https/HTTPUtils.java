package com.pritador.puran.hndi.utils.https;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;

public class HTTPUtils {
    /** For https, a client that takes the platform's default SSL settings. */
    public static HttpClient getNewHttpClient(boolean isHttps) {
        return isHttps ? HttpClients.createSystem() : HttpClients.createDefault();
    }
}
