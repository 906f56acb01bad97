/*
 * Converts markup into a SpannableStringBuilder where each [jump=N ...]label[/jump] block becomes
 * its bare label carrying a ClickableSpan, and all text outside the blocks is copied unchanged.
 * parse walks the regex matches in order, and fromCode maps each N to a JumpType. On a tap, getUrl
 * reads the matching URL from AppConfig and the router opens "/app/web" with it. The URL is looked
 * up when the span is tapped, not when it is parsed, so it reflects AppConfig at tap time.
 */
package com.yy.base.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.AppConfig;
import router.RouterHelper;

/**
 * Turns [jump=N ext=.. colorType=..]text[/jump] markup into text whose marked parts are tappable
 * spans in the given colour; a tap opens the policy page of code N in the web page.
 */
public class JumpTextUtils {
    /**
     * Group 1 is the digits after jump=, anything else up to the first ] is skipped, and group 2
     * is the label. The label is matched lazily so two blocks on one line stay separate, and it
     * cannot cross a line break because . excludes newlines by default. Example: "Read [jump=7
     * ext=a]terms[/jump]." gives group 1 "7" and group 2 "terms".
     */
    private static final Pattern JUMP = Pattern.compile("\\[jump=(\\d+)[^\\]]*\\](.*?)\\[/jump\\]");

    public enum JumpType {
        USER_PACT(7), PRO_PACT(8), USER_INFO_MANIFEST(11), THREED_SDK_MANIFEST(12), CHILD_PACT(13), VIP(14);

        private final int code;

        JumpType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /** The type of the code, or null for an unknown code. */
        public static JumpType fromCode(int code) {
            // A linear scan over six constants; the codes are distinct, so the first hit is the
            // only one.
            for (JumpType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * @param underline whether the links are underlined
     * @param color     the colour of the links
     */
    public static CharSequence parse(Context context, String markup, boolean underline, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = JUMP.matcher(markup);
        int last = 0;
        while (matcher.find()) {
            // last is the end of the previous match. Each pass copies the plain text between
            // matches, then the label, and spans only the label's range from start to the
            // builder's length.
            builder.append(markup, last, matcher.start());
            int start = builder.length();
            builder.append(matcher.group(2));
            // parseInt throws NumberFormatException for digits beyond int range, such as
            // jump=99999999999. An unknown code such as 9 gives a null type, which leaves a
            // coloured span that opens nothing.
            JumpType type = JumpType.fromCode(Integer.parseInt(matcher.group(1)));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the plain text appended after the label from joining
            // the link.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String url = getUrl(type);
                    // getUrl returns null for a null type, so nothing is routed in that case.
                    if (url != null) {
                        RouterHelper.getInstance().build("/app/web").withString("url", url).navigation();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    // Every span uses the colour and underline flag passed to parse, in place of
                    // the default link style.
                    paint.setColor(color);
                    paint.setUnderlineText(underline);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        // Copies the tail after the last match. With no matches the whole markup is copied, so
        // plain text comes back unchanged and without spans.
        builder.append(markup, last, markup.length());
        return builder;
    }

    /** The URL that AppConfig holds for the type, or null. */
    public static String getUrl(JumpType type) {
        if (type == null) {
            return null;
        }
        AppConfig config = AppConfig.getInstance();
        switch (type) {
            case USER_PACT:
                return config.getUserPactUrl();
            case PRO_PACT:
                return config.getPrivacyPactUrl();
            case USER_INFO_MANIFEST:
                return config.getUserInfoManifestUrl();
            case THREED_SDK_MANIFEST:
                return config.getSdkManifestUrl();
            case CHILD_PACT:
                return config.getChildPactUrl();
            // VIP is the only constant left here, since a null type returned earlier.
            default:
                return config.getVipUrl();
        }
    }
}
