package com.pritador.puran.hndi.utils.https;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONStringer;

/**
 * Wraps Apache HttpClient; every request method returns "" when the request or reading the body
 * fails, instead of throwing.
 */
public class RestClient {

    private final static String HTTPS_STRING = "https";

    private static RestClient instance = null;

    /**
     * Created lazily on first call; the instance holds no fields of its own.
     */
    public static RestClient getInstance() {

        if (null == instance) {
            instance = new RestClient();
        }
        return instance;
    }

    /**
     * Method to post a JsonStringer to server
     *
     * @param urlString
     * @param data      JsonStringer, that needs to be posted to Server
     * @return Http Response
     */
    public String postRequestToServer(String urlString, JSONStringer data) {

        // The scheme check is case-sensitive: only a lower-case "https" prefix passes true to
        // getNewHttpClient.
        String output = "";
        /** Make HttpPost request using HttpClient and HttpPost object.*/
        HttpClient client = HTTPUtils.getNewHttpClient(urlString.startsWith(HTTPS_STRING));
        // URI.create runs outside the try, so a malformed URL throws IllegalArgumentException to
        // the caller instead of returning "".
        URI url = URI.create(urlString);
        HttpPost request = new HttpPost(url);
        try {
            // The body is encoded as UTF-8, while the Content-Type header names no charset.
            StringEntity send = new StringEntity(data.toString(), HTTP.UTF_8);
            request.setEntity(send);
            request.setHeader("Content-Type", "application/json");
            /** Get the entity content from response. If any */
            /** Convert it to string*/
            output = convertStreamToString(client.execute(request).getEntity().getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Same request as postRequestToServer, but also logs the status code, or -1 when no response
     * was received.
     */
    public String sendPostReq(String urlString, JSONStringer data) {
        String output = "";
        /** Make HttpPost request using HttpClient and HttpPost object.*/
        HttpClient client = HTTPUtils.getNewHttpClient(urlString.startsWith(HTTPS_STRING));
        HttpResponse response = null;
        URI url = URI.create(urlString);
        HttpPost request = new HttpPost(url);
        try {
            StringEntity send = new StringEntity(data.toString(), HTTP.UTF_8);
            request.setEntity(send);
            request.setHeader("Content-Type", "application/json");
            /** Get the entity content from response. If any */
            response = client.execute(request);
            /** Convert it to string*/
            output = convertStreamToString(response.getEntity().getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // response stays null when the request itself failed
        Log.e("Code:-" + (response != null ? response.getStatusLine().getStatusCode() : -1), "Response:-" + output);
        return output;
    }

    /**
     * Method to convert the inputStream to string
     *
     * @param is inputStream to be converted
     * @return String value of the InputStream
     * @throws Exception
     */
    public static String convertStreamToString(InputStream is)

            throws Exception {

        // No charset is given, so the platform default is used, which on Android is UTF-8.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));

        StringBuilder sb = new StringBuilder();

        String line = null;

        // readLine strips line terminators, so lines are joined with no separator: "a\nb" becomes
        // "ab".
        while ((line = reader.readLine()) != null) {

            sb.append(line);

        }

        is.close();

        return sb.toString();

    }

    /**
     * Despite the name this sends a GET, and failures are swallowed without logging, returning "".
     */
    public String postRequestToServer(String urlString) {

        String output = "";
        /** Make HttpGet request using HttpClient and HttpGet object.*/
        HttpClient client = HTTPUtils.getNewHttpClient(urlString.startsWith(HTTPS_STRING));
        URI url = URI.create(urlString);
        HttpGet request = new HttpGet(url);
        /**send the request to server*/
        try {
            /** Get the entity content from response. If any */
            /** Convert it to string*/
            output = convertStreamToString(client.execute(request).getEntity().getContent());
        } catch (Exception e) {
        }
        return output;
    }

}
