/*
 * HTTP hook that leaves requests and responses untouched and only converts a GET URL into a URI.
 */
package cz.jalmevel.lovochemie.action;

import cz.jalmevel.http.HttpInterceptor;

import java.net.URI;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpRequestBase;

public class ImportActionInterceptor implements HttpInterceptor {
    @Override
    public URI interceptGetURI(URL url) {
        // A null URL gives null; a URL whose text is not a valid URI makes URI.create throw
        // IllegalArgumentException.
        return url != null ? URI.create(url.toString()) : null;
    }

    @Override
    public void interceptGet(HttpRequestBase httpRequest) {

    }

    @Override
    public void interceptPost(HttpRequestBase httpPost, List<NameValuePair> params) {

    }

    @Override
    public void interceptResponse(HttpResponse httpResponse) {

    }

    @Override
    public URI interceptPostURI(URI uri) {
        return uri;
    }
}
