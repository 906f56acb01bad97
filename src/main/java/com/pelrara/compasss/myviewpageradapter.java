/*
 * Serves a ViewPager from a fixed list of ImageViews, and each view is also its own page key.
 * instantiateItem attaches the list's view for a position and returns it, isViewFromObject matches
 * by identity, and destroyItem detaches the view again.
 */
package com.pelrara.compasss;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The guide's pages: one image view a page.
 */
public class myviewpageradapter extends PagerAdapter {
    /**
     * This is the caller's list itself, and getCount reads its current size.
     */
    private final List<ImageView> pages;

    public myviewpageradapter(List<ImageView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // addView throws if the view still has a parent, so the pager must destroy a position
        // before it instantiates that position again.
        ImageView page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
