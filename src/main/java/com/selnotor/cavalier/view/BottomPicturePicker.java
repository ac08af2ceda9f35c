/*
 * Shows a bottom dialog with take-photo, choose-from-album and cancel entries, plus an optional
 * picture and two tip texts above them. The private constructor, reached through create, builds
 * the dialog, binds the views and prepares two 200 ms animator sets. One slides the button block
 * up from below and drops the tips block down from above. show starts that entry set. Camera and
 * album clicks hand the activity to PictureSelector and dismiss at once, while cancel and root
 * taps run the exit set and dismiss when it ends.
 */
package com.selnotor.cavalier.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.ScreenUtil;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import app.gallery.PictureSelector;

/**
 * Description：拍照/相册选择弹窗
 */

public class BottomPicturePicker implements View.OnClickListener {

	private Activity activity;
	private Dialog dialog;

	private ImageView imageView;
	private TextView attentionView,descView;
	private RelativeLayout imageTipsLayout;
	private LinearLayout buttonLayout;
	//动画
	private AnimatorSet showAnimator;
	private AnimatorSet hideAnimator;
	
	private BottomPicturePicker(Activity activity){
		this.activity=activity;
		initDialog();
	}

	/**
	 * 描述: 初始化
	 */
	public static BottomPicturePicker create(Activity activity){
		return new BottomPicturePicker(activity);
	}

	@Override
	public void onClick(View view) {
		// Root and cancel close through the exit animation; camera and album close immediately
		// after launching the picker, without it.
		switch (view.getId()){
			case R.id.rl_root:
				hideWithAnimation();
				break;
			case R.id.tv_take_photo:
				PictureSelector.openCamera(activity);
				dismiss();
				break;
			case R.id.tv_select_photo:
				PictureSelector.openAlbum(activity);
				dismiss();
				break;
			case R.id.tv_cancel:
				hideWithAnimation();
				break;
			default:
				break;
		}
	}

	/**
	 * 描述: 初始化
	 */
	private void initDialog() {
		dialog=new Dialog(activity, R.style.DialogPictureSelectStyle);
		Window window = dialog.getWindow();
		if (window != null){
			window.setWindowAnimations(R.style.main_menu_animstyle);
		}
		dialog.setCancelable(true);
		dialog.setOnKeyListener(keyListener);
		View view=LayoutInflater.from(activity).inflate(R.layout.view_bottom_picture_selecter_layout,null);
		bindViews(view);
		dialog.setContentView(view);
		// Screen metrics are used only to size how far the tips block travels.
		DisplayMetrics dm=new DisplayMetrics();
		WindowManager wm=activity.getWindowManager();
		wm.getDefaultDisplay().getMetrics(dm);
		showAnimator=new AnimatorSet();
		hideAnimator=new AnimatorSet();
		// Buttons rise from 145 dp below to rest. The tips block starts one screen height minus
		// 245 dp above, overshoots 40 dp down, then settles at 0. If dip2px(245) is 735 px on a
		// 1920 px display, it starts at -1185 px.
		showAnimator.playTogether(ObjectAnimator.ofFloat(buttonLayout,"translationY",new float[]{ScreenUtil.dip2px(activity,145),0}),
						ObjectAnimator.ofFloat(imageTipsLayout,"translationY",new float[]{-(dm.heightPixels - ScreenUtil.dip2px(activity,245)),
				ScreenUtil.dip2px(activity,40),0}));
		// The exit reverses both moves, without the overshoot.
		hideAnimator.playTogether(ObjectAnimator.ofFloat(buttonLayout,"translationY",new float[]{0,ScreenUtil.dip2px(activity,145)}),
				ObjectAnimator.ofFloat(imageTipsLayout,"translationY",new float[]{0,-(dm.heightPixels-ScreenUtil.dip2px(activity,245))}));
		showAnimator.setDuration(200);
		hideAnimator.setDuration(200);
	}

	/**
	 * Back dismisses directly, skipping the exit animation; returning false leaves the key
	 * unconsumed, so the dialog still handles it too.
	 */
	private DialogInterface.OnKeyListener keyListener=new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
			if (keyCode== KeyEvent.KEYCODE_BACK){
				dismiss();
			}
			return false;
		}
	};

	private void bindViews(View view) {
		imageView=view.findViewById(R.id.iv_image);
		attentionView=view.findViewById(R.id.iv_attention);
		descView=view.findViewById(R.id.iv_des);
		imageTipsLayout=view.findViewById(R.id.rl_image_tips);
		TextView takePhoto= view.findViewById(R.id.tv_take_photo);
		TextView selectPhoto= view.findViewById(R.id.tv_select_photo);
		TextView cancel= view.findViewById(R.id.tv_cancel);
		buttonLayout=view.findViewById(R.id.ll_button_layout);
		RelativeLayout rootLayout=view.findViewById(R.id.rl_root);
		// A listener on the tips block makes it consume taps, so they don't reach rl_root and
		// trigger a hide; onClick sends its id to default.
		imageTipsLayout.setOnClickListener(this);
		rootLayout.setOnClickListener(this);
		takePhoto.setOnClickListener(this);
		selectPhoto.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	/**
	 * 描述: 设置图片及上传提示
	 */
	public void setImageAndTips(int resId,String attention,String desc){
		// Both texts must be non-empty, otherwise nothing changes, not even the image.
		if (!TextUtils.isEmpty(attention)&&!TextUtils.isEmpty(desc)){
			imageView.setImageResource(resId);
			attentionView.setText(attention);
			descView.setText(desc);
		}
	}

	/**
	 * 描述: 展示选择弹窗
	 */
	public Dialog show(){
		if (dialog!=null){
			dialog.show();
		}
		// The entry animation runs right after the dialog becomes visible, so views start from
		// their offset positions.
		showAnimator.start();
		return dialog;
	}
	
	/**
	 * 描述: 销毁弹窗
	 */
	private void dismiss(){
		if (dialog!=null){
			dialog.dismiss();
		}
	}

	/**
	 * 描述:取消弹窗
	 */
	private void hideWithAnimation(){
		// The dialog is dismissed only from onAnimationEnd, so it stays visible for the whole 200
		// ms slide-out.
		hideAnimator.start();
		hideAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				if (dialog!=null){
					dialog.dismiss();
				}
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {
			}
		});
	}
}
