/*
 * Base activity that wraps each subclass's layout in a shared frame with a toolbar, a title bar
 * and an optional state overlay. onCreate inflates the frame and installs it as the real content
 * view. The overridden setContentView then places the subclass's view into the frame's content
 * container, looks up the toolbar and builds the title bar, styled from PictureSelector's global
 * UI config. Subclasses must call super.onCreate before setContentView, and the title and button
 * setters work only after setContentView, since the views they use are created there.
 */
package com.zennonix.image.ugallery.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennonix.image.ugallery.view.StateLayout;

import com.selnotor.cavalier.R;

import app.gallery.PictureSelector;

public class ActivityUGalleryBase extends AppCompatActivity {
    private LinearLayout rootLayout;
    private FrameLayout contentContainer;
    private View contentView;
    /**
     * Protected so subclasses can reach this title-bar text view; assigned in initToolbar.
     */
    protected TextView selectedAlbum;

    private Toolbar toolbar;
    private View toolbarTitleView;
    private TextView titleText;
    private TextView rightButton;
    private TextView leftButton;
    private ImageView backButton;

    private View toolbarLine;

    private StateLayout stateLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout
                .activity_gallery_base, null);
        contentContainer = (FrameLayout) rootLayout.findViewById(R.id
                .content_container);
        toolbarLine = rootLayout.findViewById(R.id
                .toolbar_line);
        // Calls the superclass version directly, since this class's own setContentView would try
        // to insert the frame into its own container.
        super.setContentView(rootLayout);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the layout's root params are dropped and replaced by
        // MATCH_PARENT in the View overload.
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View contentView) {
        this.contentView = contentView;
        contentContainer.addView(this.contentView, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The toolbar is found only after the content is attached, and initToolbar needs it;
        // calling setContentView again adds another view and another title bar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolbar();
    }

    public void setCustomTitleBar(View toolbarCustom){
        //初始化自定义标题布局
        toolbar.removeAllViews();
        // The removal above drops the default title bar too, so setTitle and the button setters
        // then change views no longer on screen.
        Toolbar.LayoutParams paramsLeft = new Toolbar.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                        .MATCH_PARENT);
        toolbar.addView(toolbarCustom, paramsLeft);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setRightButtonText(String text){
        rightButton.setText(text);
    }

    public void setRightButtonEnabled(boolean enabled){
        rightButton.setEnabled(enabled);
        // A configured color of 0 means unset, so a fully transparent color cannot be chosen and
        // the green resource is used instead.
        if(enabled){
            if(PictureSelector.getConfig().getRightButtonTextColor() != 0){
                // The configured color is a raw color value, as in applyToolbarStyle.
                rightButton.setTextColor(PictureSelector.getConfig().getRightButtonTextColor());
            } else {
                rightButton.setTextColor(ContextCompat.getColor(ActivityUGalleryBase.this,
                        R.color.toolbar_right_text_color_green));
            }
        } else {
            rightButton.setTextColor(ContextCompat.getColor(ActivityUGalleryBase.this,
                    R.color.toolbar_right_text_color_gray));
        }
    }

    public void setToolbarVisible(boolean visible){
        // Before setContentView the toolbar is null and this does nothing; the divider line is
        // hidden together with the toolbar.
        if(toolbar != null){
            if(visible){
                toolbar.setVisibility(View.VISIBLE);
                toolbarLine.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
                toolbarLine.setVisibility(View.GONE);
            }
        }
    }

    public void setRightButtonClickListener(View.OnClickListener onClickListener){
        rightButton.setOnClickListener(onClickListener);
    }

    public StateLayout getStateLayout() {
        // Created once and added last to the content container so it covers the content view;
        // bringToFront on every call keeps it above views added later.
        if (stateLayout == null) {
            stateLayout = new StateLayout(this);
            contentContainer.addView(stateLayout, new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                            .MATCH_PARENT));
        }
        stateLayout.bringToFront();
        return stateLayout;
    }

    private void initToolbar() {
        //初始化自定义标题布局
        toolbarTitleView = getLayoutInflater().inflate(R.layout
                .gallery_view_toolbar_title, null);

        backButton = (ImageView) toolbarTitleView.findViewById(R.id
                .toolbar_back);
        titleText = (TextView) toolbarTitleView.findViewById(R.id
                .toolbar_title);
        leftButton = (TextView) toolbarTitleView.findViewById(R.id.toolbar_left_button);
        rightButton = (TextView) toolbarTitleView.findViewById(R.id
                .toolbar_right_button);
        selectedAlbum = (TextView) toolbarTitleView.findViewById(R.id
                .selected_album);
        applyToolbarStyle();
        // Both the back icon and the left button only finish the activity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Toolbar.LayoutParams paramsLeft = new Toolbar.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                        .MATCH_PARENT);
        toolbar.addView(toolbarTitleView, paramsLeft);
    }

    private void applyToolbarStyle(){
        PictureSelector.UiConfig pictureSelector = PictureSelector.getConfig();
        // Every setting below is applied only when nonzero, so 0 leaves the layout's default.
        if(pictureSelector.getToolbarBackgroundColor() != 0){
            toolbarTitleView.setBackgroundColor(pictureSelector.getToolbarBackgroundColor());
        }
        if(pictureSelector.getTitleTextColor() != 0){
            titleText.setTextColor(pictureSelector.getTitleTextColor());
        }
        if(pictureSelector.getTitleTextSize() != 0){
            titleText.setTextSize(pictureSelector.getTitleTextSize());
        }
        if(pictureSelector.getRightButtonTextSize() != 0){
            rightButton.setTextSize(pictureSelector.getRightButtonTextSize());
        }
        if(pictureSelector.getRightButtonBackgroundColor() != 0){
            rightButton.setBackgroundColor(pictureSelector.getRightButtonBackgroundColor());
        }
        if(pictureSelector.getBackIconResId() != 0){
            backButton.setImageResource(pictureSelector.getBackIconResId());
        }
        if(pictureSelector.getRightButtonTextColor() != 0){
            rightButton.setTextColor(pictureSelector.getRightButtonTextColor());
        }
        // Runs after the right-button size above, so this value wins when both are set.
        if(pictureSelector.getButtonTextSize() != 0){
            rightButton.setTextSize(pictureSelector.getButtonTextSize());
        }
        if(pictureSelector.getToolbarHeight() != 0){
            // The cast requires the toolbar's parent to be a LinearLayout; the toolbar's own
            // params object is edited in place and then also given to the title view.
            LinearLayout.LayoutParams params = (LinearLayout
                    .LayoutParams)toolbar.getLayoutParams();
            params.height = pictureSelector.getToolbarHeight();
            toolbarTitleView.setLayoutParams(params);
            toolbarTitleView.setMinimumHeight(pictureSelector.getToolbarHeight());
        }
    }

}
