/*
 * Shows a three-page intro of full-size images, with an indicator background, icon and three dots
 * that follow the current page. Opening it stores KEY_SHOULD_IN as false in AppPrefs. Both the
 * page-change listener and nextye go through updateIndicator. nextye moves forward one page at a
 * time until the last page, where it opens the login screen and finishes.
 */
package com.pelrara.compasss.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.pelrara.compasss.R;
import com.pelrara.compasss.myviewpageradapter;
import com.yy.base.BaseActivity;
import com.yy.base.utils.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import router.RouterHelper;

public class ViewpagerActivity extends BaseActivity {
    public ViewPager viewPager;
    public List<ImageView> pages;

    public myviewpageradapter pagerAdapter;

    public ImageView indicatorIcon;
    public RelativeLayout indicatorBackground;
    public ImageView dotFirst;
    public ImageView dotSecond;
    public ImageView dotThird;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up after setContentView, and createPages must run before the adapter is
        // built, because it fills pages.
        setContentView(R.layout.viewage_view);
        AppPrefs.getInstance().putBoolean("KEY_SHOULD_IN", false);
        indicatorIcon = findViewById(R.id.indicatorIcon);
        indicatorBackground = findViewById(R.id.indicatorBackground);

        viewPager = findViewById(R.id.viewPager);

        dotFirst = findViewById(R.id.dotFirst);
        dotSecond = findViewById(R.id.dotSecond);
        dotThird = findViewById(R.id.dotThird);
        createPages();
        pagerAdapter = new myviewpageradapter(pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The selected dot gets alpha 255 and the others 178, about 70% opacity; no event
            // fires for the starting page 0, so the dots start as the layout sets them.
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                switch (position) {
                    case 0:
                        dotFirst.setImageAlpha(255);
                        dotSecond.setImageAlpha(178);
                        dotThird.setImageAlpha(178);
                            break;
                        case 1:
                            dotFirst.setImageAlpha(178);
                            dotSecond.setImageAlpha(255);
                            dotThird.setImageAlpha(178);
                                break;
                            case 2:
                                dotFirst.setImageAlpha(178);
                                dotSecond.setImageAlpha(178);
                                dotThird.setImageAlpha(255);
                                    break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
     }

    /**
     * Pages 0 to 2 each pick a matching background and icon; any other value leaves both
     * unchanged.
     */
    public void updateIndicator(int page) {
        switch (page) {
            case 0:
                indicatorBackground.setBackgroundResource(R.mipmap.indicator_background_one);
                indicatorIcon.setImageResource(R.mipmap.indicator_icon_one);
                break;
            case 1:
                indicatorBackground.setBackgroundResource(R.mipmap.indicator_background_two);
                indicatorIcon.setImageResource(R.mipmap.indicator_icon_two);
                break;
            case 2:
                indicatorBackground.setBackgroundResource(R.mipmap.indicator_background_three);
                indicatorIcon.setImageResource(R.mipmap.indicator_icon_three);
                break;
        }
    }

    /**
     * Each page shows the same drawable used as that page's indicator background, and the list
     * order is the page order.
     */
    public final void createPages() {
        ImageView pageOne = new ImageView(this);
        pageOne.setImageResource(R.mipmap.indicator_background_one);
        ImageView pageTwo = new ImageView(this);
        pageTwo.setImageResource(R.mipmap.indicator_background_two);
        ImageView pageThree = new ImageView(this);
        pageThree.setImageResource(R.mipmap.indicator_background_three);

        pages = new ArrayList<>();
        pages.add(pageOne);
        pages.add(pageTwo);
        pages.add(pageThree);
    }
    public void nextye(View view) {
        // On page 2 the intro ends; otherwise the pre-increment moves to the next page (0 becomes
        // 1) and the indicator is updated to match.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 2) {
            RouterHelper.getInstance().build("/login_register/login").navigation();
            finish();
        } else {
            viewPager.setCurrentItem(++currentItem);
            updateIndicator(currentItem);
        }
      }

}
