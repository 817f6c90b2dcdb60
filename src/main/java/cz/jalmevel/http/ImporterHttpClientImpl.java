package cz.jalmevel.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.importer.ImporterException;
import org.importer.ImporterHttpClient;
import org.importer.Parameters;

/**
 * The importer's HTTP client on Apache HttpClient. Every request and response goes through the
 * HttpInterceptor; a response other than 2xx or a failed connection throws ImporterException
 * DOWNLOAD_FAILED saying why.
 */
public class ImporterHttpClientImpl implements ImporterHttpClient {

    private static final int TIMEOUT_MS = 20000;

    private final HttpInterceptor interceptor;

    public ImporterHttpClientImpl(HttpInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public void get(URL url, File target) {
        HttpGet get = new HttpGet(interceptor.interceptGetURI(url));
        interceptor.interceptGet(get);
        execute(get, url, target);
    }

    @Override
    public void post(URL url, Parameters parameters, File target) {
        URI uri;
        try {
            uri = url.toURI();
        } catch (URISyntaxException e) {
            throw new ImporterException(ImporterException.Reason.INVALID_DATA, "Invalid URL " + url, e);
        }
        HttpPost post = new HttpPost(interceptor.interceptPostURI(uri));
        List<NameValuePair> params = new ArrayList<>();
        for (Map.Entry<String, String> parameter : parameters.getEntries()) {
            params.add(new BasicNameValuePair(parameter.getKey(), parameter.getValue()));
        }
        interceptor.interceptPost(post, params);
        post.setEntity(new UrlEncodedFormEntity(params, Consts.UTF_8));
        execute(post, url, target);
    }

    private void execute(HttpRequestBase request, URL url, File target) {
        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectTimeout(TIMEOUT_MS)
                .setSocketTimeout(TIMEOUT_MS)
                .build();
        try (CloseableHttpClient client = HttpClients.custom().setDefaultRequestConfig(requestConfig).build();
             CloseableHttpResponse response = client.execute(request)) {
            interceptor.interceptResponse(response);
            StatusLine status = response.getStatusLine();
            if (status.getStatusCode() < 200 || status.getStatusCode() >= 300) {
                throw new ImporterException(ImporterException.Reason.DOWNLOAD_FAILED,
                        "Server answered " + status.getStatusCode() + " " + status.getReasonPhrase() + " for " + url);
            }
            HttpEntity entity = response.getEntity();
            try (OutputStream out = new FileOutputStream(target)) {
                if (entity != null) {
                    entity.writeTo(out);
                }
            }
        } catch (IOException e) {
            String why = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
            throw new ImporterException(ImporterException.Reason.DOWNLOAD_FAILED, "Cannot download " + url + ": " + why, e);
        }
    }
}
