/*
 * Configures PictureSelector for single selection at a 1:1 ratio, with texts, icons and colours
 * from resources. It then builds a BottomDialog with take-photo, choose-photo and cancel entries.
 * Camera and album entries launch the picker against the activity and then close the dialog;
 * cancel only closes it. All setup happens in the constructor, so show just displays the prepared
 * dialog.
 */
package com.selnotor.cavalier.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.view.BottomDialog;

import app.gallery.PictureSelector;

/**
 * Description：选择照片弹窗
 */

public class PhotoPickerDialog {

	private BottomDialog dialog;
	
	public PhotoPickerDialog(Activity activity) {
		// Single selection with a 1:1 aspect ratio means one square picture per pick; the other
		// calls set labels, icons and colours from resources.
		PictureSelector.PictureSelectorBuilder builder=PictureSelector.builder();
		builder.setAddText(activity.getString(R.string.add));
		builder.setMultiSelect(false);
		builder.setCameraText(activity.getString(R.string.camera));
		builder.setCameraIcon(R.mipmap.camera_icon);
		builder.setTextColor(R.color.color_979797);
		builder.setThemeColor(R.color.color_7dba50);
		builder.setCheckIcons(R.mipmap.choose_photo_selected,R.mipmap.choose_photo_unselected);
		builder.setAspectRatio(1, 1);
		// Shared picker config: the crop-bar values are kept there but unused (the crop has no
		// screen); the title text size also applies to the picker toolbar.
		PictureSelector.UiConfig config=PictureSelector.getConfig();
		config.setBarRightText("确定");
		config.setBarTitle("图片裁剪");
		config.setTitleTextSize(20);
		config.setTitleBarRightBtnBg(R.color.white);
		config.setTitleBarRightBtnTextColor(R.color.color_7dba50);
		config.setRightBtnTextSize(15);

		// The content view is set before listeners are attached; the listeners capture the
		// activity parameter, which must therefore stay effectively final.
		dialog=new BottomDialog(activity);
		View view=LayoutInflater.from(activity).inflate(R.layout.bottom_picture_selecter_layout,null);
		TextView takePhoto=view.findViewById(R.id.tv_take_photo);
		TextView selectPhoto=view.findViewById(R.id.tv_select_photo);
		TextView cancel=view.findViewById(R.id.tv_cancel);
		dialog.setContentView(view);
		takePhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Launches the camera first and then closes the dialog, so the activity result
				// goes back to the passed activity.
				PictureSelector.openCamera(activity);
				if (dialog!=null){
					dialog.dismiss();
				}
			}
		});
		selectPhoto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PictureSelector.openAlbum(activity);
				if (dialog!=null){
					dialog.dismiss();
				}
			}
		});
		// Cancel only closes the dialog and starts no picker.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (dialog!=null){
					dialog.dismiss();
				}
			}
		});
	}
	
	/**
	 * 描述: 显示选择弹窗
	 */
	public void show() {
		dialog.show();
	}
}
