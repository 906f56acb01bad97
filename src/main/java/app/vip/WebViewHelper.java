/*
 * Configures a WebView for web pages such as the web-pay page and can expose a JavaScript bridge
 * through which the page reports payment results. setWebView applies all settings at once, so
 * custom clients and the bridge flag must be set before it. The bridge posts the same
 * PayResultEvent as PayManager, notifying PaymentNotifier on code 0.
 */
package app.vip;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

import event.PayResultEvent;

import payment.PaymentNotifier;

public class WebViewHelper {
    public WebView webView;

    public boolean jsInterfaceEnabled = false;

    public WebChromeClient webChromeClient;

    public WebViewClient defaultWebViewClient;

    public WebViewClient webViewClient;

    /**
     * The default client re-enables image loading once a page finishes and cancels loads that hit
     * an SSL certificate error.
     */
    public WebViewHelper(Context context) {
        defaultWebViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This undoes the pre-KitKat branch of applySettings, which starts pages with
                // automatic image loading off.
                if (!getWebView().getSettings().getLoadsImagesAutomatically()) {
                    getWebView().getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }
        };
    }


    private WebView getWebView() {
        return webView;
    }

    /**
     * Needs a non-null webView. Custom clients are used only if assigned before this runs;
     * otherwise the default client and a plain WebChromeClient are installed.
     */
    public final void applySettings() {
        if (webViewClient == null) {
            webView.setWebViewClient(defaultWebViewClient);
        } else {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        } else {
            webView.setWebChromeClient(new WebChromeClient());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setAllowContentAccess(true);
        //支持viewport
        webView.getSettings().setUseWideViewPort(true);
        //打开本地缓存提供JS调用
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //页面自适应手机屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        // The bridge is exposed to page scripts as "androidWebView" only if the flag was set
        // before this point; changing the flag later has no effect until applySettings runs again.
        if (jsInterfaceEnabled) {
            webView.addJavascriptInterface(new JsBridge(), "androidWebView");
        }
        // 设置缓存模式
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // LOAD_NO_CACHE sends every load to the network and skips cached copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(false);

        webView.getSettings().getUserAgentString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, http resources are not loaded inside https pages.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * Returns this for chaining; it only matters if called before setWebView.
     */
    public WebViewHelper setJsInterfaceEnabled(boolean jsInterfaceEnabled) {
        this.jsInterfaceEnabled = jsInterfaceEnabled;
        return this;
    }


    public void loadUrl(String url) {
        webView.loadUrl(url);
    }


    /**
     * A null WebView is stored without applying settings.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
        if(this.webView==null){
            return;
        }

        applySettings();
    }


    public WebViewHelper setEnabledFlag(boolean enabledFlag) {

        return this;
    }


    /**
     * An inner class, so each bridge keeps a reference to its WebViewHelper.
     */
    public class JsBridge {

        public JsBridge() {
        }

        @JavascriptInterface
        public void payResult(int code, String msg) {
            new StringBuilder().append(code).append("     ").append(msg);
            try {
                if (code == 0) {
                    PaymentNotifier.getInstance().onPaymentSuccess();
                }
                EventBus.getDefault().post(new PayResultEvent(code, URLDecoder.decode(msg, "utf-8")));
            } catch (UnsupportedEncodingException e) {
            }

        }

    }
}
