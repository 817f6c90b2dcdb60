package cz.jalmevel.http;

import java.net.URI;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * Hooks of {@link ImporterHttpClientImpl}: each request passes its URI and request through them
 * before it is sent, and every response passes interceptResponse before its status is checked.
 */
public interface HttpInterceptor {

    URI interceptGetURI(URL url);

    void interceptGet(HttpRequestBase httpRequest);

    /**
     * params may be changed here; they become the form body after this call.
     */
    void interceptPost(HttpRequestBase httpPost, List<NameValuePair> params);

    void interceptResponse(HttpResponse httpResponse);

    URI interceptPostURI(URI uri);
}
