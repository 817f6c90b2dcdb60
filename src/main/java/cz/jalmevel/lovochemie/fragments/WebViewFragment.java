/*
 * Shows a web page inside the app. newInstance stores the URL in the arguments, and onCreate reads
 * it back as an empty string if it is absent. onCreateView loads it into the layout's WebView,
 * falling back to the app's URL string resource when it is empty. When the host is MainActivity,
 * onStart turns on that activity's back button.
 */
package cz.jalmevel.lovochemie.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cz.jalmevel.lovochemie.MainActivity;
import cz.jalmevel.lovochemie.R;
import cz.jalmevel.util.StringUtils;

public class WebViewFragment extends Fragment {

    public final static String PARAM_URL = "cz.jalmevel.lovochemie.fragment.webviewfragment.PARAM_URL";

    private WebView mWebView;
    private String urlToLoad;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urlToLoad = getArguments().getString(PARAM_URL, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        mWebView = (WebView) view.findViewById(R.id.webview);
        String url = StringUtils.isNotEmpty(urlToLoad)? urlToLoad : getString(R.string.url_lovochemie);
        mWebView.loadUrl(url);
        // JavaScript is enabled, and a plain WebViewClient keeps links the user follows inside
        // this WebView instead of handing them to an external browser.
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(new WebViewClient());

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        final FragmentActivity fa = this.getActivity();
        // Show back button if needed
        if (fa instanceof MainActivity) {
            ((MainActivity) fa).setBackButtonVisible(true);
        }

    }

}
