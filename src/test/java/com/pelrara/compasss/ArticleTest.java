/*
 * Drives ArticleNavigator, a shared singleton whose settings persist between uses, then builds the
 * ArticleActivity from the intent it starts. It checks the page's texts, colors and web view. Each
 * test resets the navigator first so that settings from another test cannot leak in.
 */
package com.pelrara.compasss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.user.ArticleActivity;
import app.user.ArticleNavigator;
import constant.AppType;

/**
 * The article set up through ArticleNavigator and shown on the article page.
 */
public class ArticleTest extends AppTest {

    private static String text(ArticleActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The position goes out as the "jumpType" extra, and the page is built from the very intent
     * that was started.
     */
    private static ArticleActivity open(int position) {
        ArticleNavigator.openArticle(position);
        Intent intent = nextStarted();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getIntExtra("jumpType", -1));
        return Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
    }

    @Test
    public void navigatorFillsTheArticlePage() {
        ArticleNavigator.getInstance().reset();
        // The setters chain on the same instance, so one statement sets every field.
        ArticleNavigator.getInstance().setType(AppType.TOOL_TYPE).setAppKeys("compasss", "key-1")
                .setTitle("指南针校准").setTag("教程").setColor(Color.BLUE).setSummary("三步完成校准")
                .setContent("将手机画8字形旋转").setUrl("http://article.example/1.html");

        ArticleActivity page = open(2);
        assertEquals("指南针校准", text(page, R.id.articleTitleTv));
        assertEquals("教程", text(page, R.id.articleTagTv));
        assertEquals("三步完成校准", text(page, R.id.articleSummaryTv));
        TextView content = page.findViewById(R.id.articleContentTv);
        assertEquals("将手机画8字形旋转", content.getText().toString());
        // The color set on the navigator is applied to the content text.
        assertEquals(Color.BLUE, content.getCurrentTextColor());
        WebView web = page.findViewById(R.id.articleWebView);
        assertEquals(View.VISIBLE, web.getVisibility());
        // A URL makes the web view visible and loads it there.
        assertEquals("http://article.example/1.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void resetClearsTheLastArticleAndNoUrlShowsNoWebView() {
        ArticleNavigator.getInstance().reset();
        ArticleNavigator.getInstance().setTitle("旧文章").setUrl("http://article.example/old.html");
        // The second reset drops the title and URL just set, so only the content set afterwards
        // remains.
        ArticleNavigator.getInstance().reset();
        ArticleNavigator.getInstance().setContent("只有正文");

        ArticleActivity page = open(0);
        // A title that was never set shows as empty text.
        assertEquals("", text(page, R.id.articleTitleTv));
        // Without setColor, the content keeps the fixed text color asserted here.
        assertEquals(-4095, ((TextView) page.findViewById(R.id.articleContentTv)).getCurrentTextColor());
        // Without a URL the web view is hidden entirely.
        assertEquals(View.GONE, page.findViewById(R.id.articleWebView).getVisibility());
        page.findViewById(R.id.articleBack).performClick();
        assertTrue(page.isFinishing());
    }
}
