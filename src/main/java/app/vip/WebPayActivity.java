/*
 * Hosts a full-screen WebView set up by WebViewHelper with its JavaScript interface switched on.
 * It loads the url passed in the ROUTER_PARAM_URL extra.
 */
package app.vip;

import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yy.base.BaseActivity;

/**
 * The web pay page of an order (ROUTER_PARAM_URL), with the page's payResult bridge on.
 */
@Route(path = "/vip/webpay")
public class WebPayActivity extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // The interface is enabled before the view is attached and the page is loaded, so it is
        // active for the first page.
        WebViewHelper helper = new WebViewHelper(this).setJsInterfaceEnabled(true);
        helper.setWebView(webView);
        // If the extra is missing, a null url is passed on to the helper.
        helper.loadUrl(getIntent().getStringExtra("ROUTER_PARAM_URL"));
    }
}
