/*
 * Shows a bottom sheet for getting a picture. Taking a photo starts ActivityTakePhotos, choosing
 * from the album calls PictureSelector.openAlbum, and either action closes this activity at once;
 * tapping the root area or cancel also closes it. onCreate sets a custom transition on entry, and
 * finish() sets the same one on exit. It then binds the views, builds the translation animators
 * for the button layout, and starts the slide-up and slide-in ones.
 */
package com.selnotor.cavalier.module.my.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonix.image.ugallery.activity.ActivityTakePhotos;
import com.selnotor.cavalier.R;

import app.gallery.PictureSelector;

public class ActivityPictureSelector extends AppCompatActivity {

    @BindView(R.id.iv_image)
    ImageView  mIvImage;
    @BindView(R.id.iv_attention)
    TextView   mIvAttention;
    @BindView(R.id.iv_des)
    TextView   mIvDes;
    @BindView(R.id.rl_image_tips)
    RelativeLayout mRlImageTips;
    @BindView(R.id.tv_take_photo)
    TextView   mTvTakePhoto;
    @BindView(R.id.tv_select_photo)
    TextView   mTvSelectPhoto;
    @BindView(R.id.tv_cancel)
    TextView   mTvCancel;
    @BindView(R.id.ll_button_layout)
    LinearLayout      mLlButtonLayout;

    private AnimatorSet slideUpAnimator;
    private AnimatorSet slideDownAnimator;
    private AnimatorSet slideInFromTopAnimator;
    private AnimatorSet slideOutToTopAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses activity_open_in for both enter and exit; finish() applies the same pair when
        // closing.
        overridePendingTransition(R.anim.activity_open_in, R.anim.activity_open_in);
        setContentView(R.layout.view_bottom_picture_selecter_layout);
        // Binding must come before prepareAnimators, which reads mLlButtonLayout to build every
        // animator.
        ButterKnife.bind(this);
        slideUpAnimator = new AnimatorSet();
        slideDownAnimator = new AnimatorSet();
        slideInFromTopAnimator = new AnimatorSet();
        slideOutToTopAnimator = new AnimatorSet();
        prepareAnimators();
        slideUpAnimator.start();
        slideInFromTopAnimator.start();
    }

    private void prepareAnimators() {
        // Each ObjectAnimator drives translationY on mLlButtonLayout in pixels. For example, -400
        // to 0 moves the layout from 400 px above its laid-out position down to it.
        ObjectAnimator slideUpButtonAnimator = ObjectAnimator.ofFloat(mLlButtonLayout, "translationY", mLlButtonLayout.getHeight(), 0);
        slideUpAnimator.playTogether(slideUpButtonAnimator);

        ObjectAnimator slideDownButtonAnimator = ObjectAnimator.ofFloat(mLlButtonLayout, "translationY", 0, 400);
        slideDownAnimator.playTogether(slideDownButtonAnimator);

        ObjectAnimator slideInFromTopLayoutAnimator = ObjectAnimator.ofFloat(mLlButtonLayout, "translationY", -400, 0);
        slideInFromTopAnimator.playTogether(slideInFromTopLayoutAnimator);

        ObjectAnimator slideOutToTopLayoutAnimator = ObjectAnimator.ofFloat(mLlButtonLayout, "translationY", 0, -400);
        slideOutToTopAnimator.playTogether(slideOutToTopLayoutAnimator);
    }

    @OnClick({R.id.rl_image_tips, R.id.rl_root, R.id.tv_take_photo, R.id.tv_select_photo, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the background dismisses the sheet.
            case R.id.rl_root:
                finish();
            break;
            case R.id.tv_take_photo:
                // Each action starts the next screen and then finishes this one, so the sheet is
                // not left underneath.
                ActivityTakePhotos.start(this, false);
                finish();
                break;
            case R.id.tv_select_photo:
                PictureSelector.openAlbum(this);
                finish();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            // rl_image_tips is also routed to this method and ends here. Its listener makes it
            // consume its own taps, so a tap there does not close the sheet.
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // The transition must be set right after super.finish() to apply to this closing.
        super.finish();
        overridePendingTransition(R.anim.activity_open_in, R.anim.activity_open_in);
    }
}
