/*
 * Wraps AlertDialog around one inflated layout whose middle section is chosen by DialogStyle:
 * NORMAL inflates a title-and-message stub, ONLY_MESSAGE a two-message stub. Setters return this
 * for chaining and treat -1 as "keep the layout's text". Title and message setters act only in
 * NORMAL style, because those views stay null otherwise. The dialog is not cancelable, so back and
 * outside taps don't close it.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import com.selnotor.cavalier.R;

/**
 * Description：展示公共dialog
 */

public class CommonAlertDialog extends AlertDialog {

	private View contentView;
	private TextView titleView;
	private TextView messageView;
	private TextView message1View;
	private TextView message2View;
	private Button leftButton;
	private Button rightButton;
	private DialogStyle style;
	private Context context;

	public CommonAlertDialog(Context context, DialogStyle style) {
		super(context);
		this.context = context;
		this.style = style;

		initView(context);
	}

	/**
	 * Description:弹窗标题
	 */
	public CommonAlertDialog setDialogTitle(@StringRes int resId) {
		// The style check keeps this from touching titleView, which is null in ONLY_MESSAGE style.
		if (DialogStyle.NORMAL == style && -1 != resId) {
			titleView.setText(resId);
		}
		return this;
	}

	/**
	 * Description:弹窗消息内容
	 */
	public CommonAlertDialog setMessage(String message) {
		if (DialogStyle.NORMAL == style) {
			messageView.setText(message);
		}
		return this;
	}

	/**
	 * Description: 左侧按钮
	 */
	public CommonAlertDialog setLeftButton(@StringRes int resId, final ClickCallback callback) {
		if (-1 != resId) {
			leftButton.setText(resId);
		}
		// The callback runs before dismiss; with a null callback the button just closes the
		// dialog.
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null) {
					callback.onClick();
				}
				dismiss();
			}
		});
		return this;
	}

	/**
	 * Description: 右侧按钮
	 */
	public CommonAlertDialog setRightButton(@StringRes int resId, final ClickCallback callback) {
		if (-1 != resId) {
			rightButton.setText(resId);
		} 
		// Unlike the left button, the right button does not dismiss the dialog. Closing the
		// dialog is left to the callback.
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null) {
					callback.onClick();
				}
			}
		});
		return this;
	}

	private void initView(Context context) {
		contentView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_layout, null);

		// Only one stub is inflated, so the other style's view fields remain null.
		if (DialogStyle.NORMAL == style) {
			ViewStub viewStub = contentView.findViewById(R.id.viewStub_alert_dialog_content);
			viewStub.inflate();
			titleView = contentView.findViewById(R.id.text_dialog_title);
			messageView = contentView.findViewById(R.id.text_dialog_message);
		} else {
			ViewStub viewStub = contentView.findViewById(R.id.viewStub_alert_dialog_only_message);
			viewStub.inflate();
			message1View = contentView.findViewById(R.id.text_dialog_message_1);
			message2View = contentView.findViewById(R.id.text_dialog_message_2);
		}
		leftButton = contentView.findViewById(R.id.btn_dialog_left);
		rightButton = contentView.findViewById(R.id.btn_dialog_right);
		// Called before setView; from then on, closing happens only through dismiss, such as the
		// left button's.
		setCancelable(false);
		setView(contentView);
	}

	/**
	 * Callback for button taps; it gets no view or dialog, so it must hold its own reference to
	 * close the dialog.
	 */
	public interface ClickCallback {

		void onClick();
	}

	public enum DialogStyle {
		NORMAL,
		ONLY_MESSAGE
	}
}
