/*
 * Shows the image URLs from the launching intent as swipeable pages. onCreate builds the view tree
 * in code, binds it with ButterKnife through the ids set in buildContentView, then attaches
 * StoreImageAdapter and the page indicator. The adapter creates one ImageView per page and loads
 * its URL with Glide. The binding is released in onDestroy, and onCreate has to set the content
 * before binding.
 */
package com.selnotor.cavalier.module.mission.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.circleindicator.CircleIndicator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * Full-screen pager of a store's photos (loaded with Glide) on a black background, with a back
 * button at the top left and page dots at the bottom. The view is built in code with the ids
 * image_back, viewPager and indicator, which ActivityStoreImage_ViewBinding looks up.
 */
public class ActivityStoreImage extends AppCompatActivity {

    private static final String EXTRA_SHOP_IMAGES = "extra_shop_images";

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call.
     */
    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicator)
    CircleIndicator mIndicator;

    private Unbinder unbinder;
    /**
     * Starts as an empty array, so getCount returns 0 instead of failing when the extra is
     * missing.
     */
    private String[] shopImages = new String[0];

    /**
     * A null array is accepted; the activity then shows no pages.
     */
    public static void start(Context context, String[] shopImages) {
        Intent intent = new Intent(context, ActivityStoreImage.class);
        intent.putExtra(EXTRA_SHOP_IMAGES, shopImages);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks up the ids in it.
        setContentView(buildContentView());
        unbinder = ButterKnife.bind(this);

        String[] images = getIntent().getStringArrayExtra(EXTRA_SHOP_IMAGES);
        if (images != null) {
            shopImages = images;
        }
        // The adapter reads shopImages directly, so the array must be settled before the adapter
        // is set.
        mViewPager.setAdapter(new StoreImageAdapter());
        mIndicator.setViewPager(mViewPager);
        // A single photo needs no dots.
        mIndicator.setVisibility(shopImages.length > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Bound by ButterKnife to the back ImageView; finish closes only this screen.
     */
    @OnClick(R.id.image_back)
    void onBackButtonClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            // Clears the bound fields; nulling unbinder prevents a second unbind.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    private View buildContentView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(this);
        // These ids must match the ones named in the BindView fields, or bind cannot find the
        // views.
        pager.setId(R.id.viewPager);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView back = new ImageView(this);
        back.setId(R.id.image_back);
        back.setImageResource(R.drawable.icon_left_arrow);
        // Tints the arrow icon white against the black background.
        back.setColorFilter(Color.WHITE);
        back.setScaleType(ImageView.ScaleType.CENTER);
        int size = dp(48);
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(size, size,
                Gravity.TOP | Gravity.START);
        backParams.topMargin = dp(24);
        root.addView(back, backParams);

        CircleIndicator indicator = new CircleIndicator(this);
        indicator.setId(R.id.indicator);
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(30), Gravity.BOTTOM);
        indicatorParams.bottomMargin = dp(24);
        root.addView(indicator, indicatorParams);
        return root;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class StoreImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the current length of shopImages, so the page count follows the array onCreate
            // stored.
            return shopImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the ImageView that instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is made for each page that ViewPager asks for, and destroyItem
            // removes it when it drops out of range, so views are not reused.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The load is tied to the activity's lifecycle; a failed load shows
            // icon_default_store_head instead.
            Glide.with(ActivityStoreImage.this)
                    .load(shopImages[position])
                    .error(R.drawable.icon_default_store_head)
                    .into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView from instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
