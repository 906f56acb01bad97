/*
 * Shows a web page at the url the router injects, opened through the /app/web route. onCreate
 * applies full screen and, on Android 6.0 and above, a light status bar, then injects before
 * super.onCreate. init then configures the WebView and loads the url, and tapping webContainer
 * closes the activity.
 */
package com.pelrara.compasss.ui;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelrara.compasss.R;
import com.pelrara.compasss.databinding.ActivityWebBinding;
import com.yy.base.BaseActivity;

import router.RouterHelper;

@Route(path = "/app/web")
public class WebActivity extends BaseActivity {

    public ActivityWebBinding binding;
    @Autowired(name = "url")
    public String url;

    public final void init() {
        binding.webContainer.setOnClickListener(this::onBackClick);

        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript and DOM storage are on, and the wide viewport with overview mode fits wide
        // pages to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
        binding.webView.loadUrl(url);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyFullScreen();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBar();
        }
        // Injection must come before init, which passes url to loadUrl.
        RouterHelper.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        init();
    }
}
