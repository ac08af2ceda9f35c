/*
 * Acts as the update listener: when an update check finishes, it builds and shows a non-cancelable
 * prompt. The prompt has the version in the title, the tips as content, and an update button that
 * dismisses the prompt and starts the task. The close icon is shown when info.force is 0 and
 * hidden when it is 1; any other value keeps the layout's default visibility.
 */
package com.selnotor.cavalier.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xg.updatelib.bean.UpdateInfo;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.UiUtil;

import update.listener.UpdateTask;
import update.listener.UpdateTaskListener;

/**
 * Description：检查版本更新后的提示dialog
 */

public class UpdatePromptDialog implements UpdateTaskListener {

	private Context context;

	public UpdatePromptDialog(Context context) {
		this.context = context;
	}

	@Override
	public void onUpdateFinished(UpdateTask updateTask, boolean needDownload) {
		final Dialog dialog=new Dialog(context, R.style.DialogPictureSelectStyle);
		View view= LayoutInflater.from(context).inflate(R.layout.view_prompt_layout_dialog,null,false);
		ImageView ivClose= view.findViewById(R.id.iv_close);
		TextView tvTitle= view.findViewById(R.id.tv_title);
		TextView tvContent= view.findViewById(R.id.tv_content);
		TextView tvUpdate= view.findViewById(R.id.tv_update);
		final UpdateInfo info=updateTask.getUpdateInfo();
		// Force 1 hides the close icon, so together with the non-cancelable settings below, the
		// update button is the only way out.
		switch (info.force){
			case 0:
				ivClose.setVisibility(View.VISIBLE);
				break;
			case 1:
				ivClose.setVisibility(View.GONE);
				break;
		}
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		tvUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismisses before starting the task, so the prompt is gone before the update
				// begins.
				dialog.dismiss();
				updateTask.start();
			}
		});
		tvTitle.setText(context.getString(R.string.update_version,info.version));
		// Tips pass through UiUtil.checkString before and after the %1$s format, which inserts the
		// string unchanged.
		tvContent.setText(UiUtil.checkString(String.format("%1$s",UiUtil.checkString(info.tips))));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		dialog.show();
	}
}
