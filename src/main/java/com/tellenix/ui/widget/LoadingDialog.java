/*
 * A loading indicator dialog made through the static create method, which stores the new instance
 * in a static field. setMessage and the focus callback act on that latest instance rather than on
 * this. When the window gains focus, the frame animation set as the image view's background is
 * started.
 */
package com.tellenix.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellenix.R;

public class LoadingDialog extends Dialog {
	/**
	 * Shared by every instance; each create call replaces it.
	 */
	private static LoadingDialog current = null;
	private Context context = null;

	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingDialog create(Context context) {
		// Theme and layout are resource ids; this constructor leaves the context field null.
		current = new LoadingDialog(context, 2131493070);
		current.setContentView(2130903108);

		WindowManager.LayoutParams lp = current.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;

		return current;
	}

	public LoadingDialog setTitle(String title) {
		return current;
	}

	public LoadingDialog setMessage(String message) {
		TextView textView = (TextView) current.findViewById(R.id.id_tv_loadingmsg);
		if (textView != null) {
			textView.setText(message);
		}
		return current;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (null != current) {
			ImageView imageView = (ImageView) current.findViewById(R.id.id_loading_frameanima);
			// The image view's background must be an AnimationDrawable, or this cast throws.
			AnimationDrawable animationDrawable = (AnimationDrawable)imageView.getBackground();
			animationDrawable.start();
		}
	}

}
