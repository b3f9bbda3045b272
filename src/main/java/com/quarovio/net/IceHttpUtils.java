/*
 * Sends GET and POST requests through Apache HttpClient and returns the response body as UTF-8
 * text. Each public method builds a request, optionally adds a UTF-8 body and a timeout
 * configuration, then hands it to execute. execute opens a fresh default client for every call and
 * closes both the response and the client when done. IO failures surface as unchecked exceptions.
 */
package com.quarovio.net;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * HTTP请求工具类，响应内容按UTF-8读取
 */
public final class IceHttpUtils {

    private IceHttpUtils() {
    }

    /**
     * 发起GET请求
     *
     * @param url 请求地址
     * @return 响应内容
     */
    public static String doHttpGet(String url) {
        return execute(new HttpGet(url));
    }

    /**
     * 发起POST请求
     *
     * @param url  请求地址
     * @param body 请求内容
     * @return 响应内容
     */
    public static String doHttpPost(String url, String body) {
        HttpPost post = new HttpPost(url);
        // The body is sent encoded as UTF-8.
        post.setEntity(new StringEntity(body, "UTF-8"));
        return execute(post);
    }

    /**
     * 发起POST请求，连接和读取均有超时
     *
     * @param url     请求地址
     * @param body    请求内容
     * @param timeout 超时毫秒数
     * @return 响应内容
     */
    public static String doHttpPost(String url, String body, int timeout) {
        HttpPost post = new HttpPost(url);
        post.setEntity(new StringEntity(body, "UTF-8"));
        // The same millisecond value caps connecting, waiting for a pooled connection and waiting
        // between data packets; for example, 3000 allows up to 3 seconds for each of these stages.
        post.setConfig(RequestConfig.custom().setConnectTimeout(timeout).setConnectionRequestTimeout(timeout)
                .setSocketTimeout(timeout).build());
        return execute(post);
    }

    private static String execute(HttpRequestBase request) {
        // A new client per call means connections are never reused between calls;
        // try-with-resources closes the response before the client.
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(request)) {
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (IOException e) {
            // The IOException is wrapped so callers need not declare it.
            throw new UncheckedIOException(e);
        }
    }
}
