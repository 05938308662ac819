/*
 * Shows the privacy policy page in a WebView each time the view is created.
 */
package com.galdaren.elearning.pronunciation.english.practice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdaren.elearning.pronunciation.english.R;

@SuppressWarnings("WeakerAccess")
public class PrivacyPolicyFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_privacy_policy, container, false);
        final WebView webView = (WebView) view.findViewById(R.id.webView);

        // Setting a WebViewClient keeps link navigation inside this WebView rather than passing it
        // to a browser app. The WebChromeClient lets the page use dialogs, titles and progress.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://privacy-policy.example/PrivacyPolicy.html");
        return view;
    }
}
