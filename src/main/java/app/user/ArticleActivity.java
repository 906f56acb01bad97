/*
 * Shows the article stored in the ArticleNavigator singleton rather than one read from the intent.
 * Its subtitle, tag, summary and coloured content fill text views, and the web view appears only
 * when the article has a url.
 */
package app.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelrara.compasss.R;
import com.yy.base.BaseActivity;

/**
 * The article page: shows the article that ArticleNavigator holds (its title, tag, summary and
 * content in the article colour), and its url in a web view when it has one.
 */
@Route(path = "/base/article")
public class ArticleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        // This reads shared state, so whatever article was last put into the navigator's builder
        // is shown; it must be set before this screen opens.
        ArticleNavigator.ArticleParams article = ArticleNavigator.getInstance().builder;
        findViewById(R.id.articleBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.articleTitleTv)).setText(article.subtitle);
        ((TextView) findViewById(R.id.articleTagTv)).setText(article.tag);
        ((TextView) findViewById(R.id.articleSummaryTv)).setText(article.summary);
        TextView content = findViewById(R.id.articleContentTv);
        content.setText(article.content);
        // The article colour is applied only to the content text, not to the title, tag or
        // summary.
        content.setTextColor(article.color);
        // With a null or empty url, the web view keeps its layout visibility and loads nothing.
        if (!TextUtils.isEmpty(article.url)) {
            WebView webView = findViewById(R.id.articleWebView);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(article.url);
        }
    }
}
