/*
 * Holds app-wide settings and a set of article fields behind a chained singleton, and opens the
 * article route by jump type. The type, mode and key setters write straight into static AppConfig
 * fields, while the title, tag, color, content, summary, cover and url setters fill the
 * ArticleParams in builder. builder starts null, so reset() must run before any of those field
 * setters.
 */
package app.user;

import androidx.annotation.ColorInt;

import config.AppConfig;
import constant.AppType;
import router.RouterHelper;

public class ArticleNavigator {
    public static ArticleNavigator instance;

    public ArticleParams builder;

    /**
     * Routes straight to the article page with the given jumpType; builder is not read.
     */
    public static void openArticle(int jumpType){
        RouterHelper.getInstance().build("/base/article")
                .withInt("jumpType", jumpType)
                .navigation();
    }

    public static ArticleNavigator getInstance() {
        if (instance == null) {
            synchronized (ArticleNavigator.class) {
                if (instance == null) {
                    instance = new ArticleNavigator();
                }
            }
        }
        return instance;
    }

    /**
     * Update, function and tool types give mode 3, social 6, material 7; any other type keeps the
     * previous mode, and a later setMode overrides it.
     */
    public ArticleNavigator setType(AppType type) {
        AppConfig.appType = type;
        switch (type) {
            case UPDATE_TYPE:
            case FUNCTION_TYPE:
            case TOOL_TYPE:
                AppConfig.mode = 3;
                break;
            case SOCIAL_TYPE:
                AppConfig.mode = 6;
                break;
            case MATERIAL_TYPE:
                AppConfig.mode = 7;
                break;
        }
        return instance;
    }

    /**
     * Every setter returns the static instance rather than this, so chaining needs getInstance to
     * have created it.
     */
    public ArticleNavigator setMode(int mode) {
        AppConfig.mode = mode;
        return instance;
    }

    public ArticleNavigator setAppKeys(String appId, String appKey) {
        AppConfig.appId = appId;
        AppConfig.appKey = appKey;
        return instance;
    }

    /**
     * The title is stored in the subtitle field.
     */
    public ArticleNavigator setTitle(String title) {
        builder.subtitle = title;
        return instance;
    }

    public ArticleNavigator setTag(String tag) {
        builder.tag = tag;
        return instance;
    }

    public ArticleNavigator setColor(@ColorInt int color) {
        builder.color = color;
        return instance;
    }

    public ArticleNavigator setContent(String content) {
        builder.content = content;
        return instance;
    }

    public ArticleNavigator setSummary(String summary) {
        builder.summary = summary;
        return instance;
    }

    public ArticleNavigator setCover(String cover) {
        builder.cover = cover;
        return instance;
    }

    public ArticleNavigator setUrl(String url) {
        builder.url = url;
        return instance;
    }

    /**
     * Replaces builder with fresh defaults, dropping every value set before.
     */
    public void reset() {
        builder = new ArticleParams();
    }

    public static class ArticleParams {
        public int color;
        public String cover;
        public String subtitle;
        public String tag;
        public String content;
        public String summary;
        public String url;
        public int type;

        /**
         * Defaults are empty strings, type 0 and the fixed color value below.
         */
        public ArticleParams() {
            this.color = -4095;
            this.cover = "";
            this.subtitle = "";
            this.tag = "";
            this.content = "";
            this.summary = "";
            this.url = "";
            this.type = 0;
        }
    }
}
