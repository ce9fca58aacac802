/*
 * Builds a loading dialog styled with R.style.customDialog and laid out from
 * R.layout.dialog_simple_loading. Every static show overload ends in one of two builders that set
 * the layout, cancelability and dismiss listener and then call show, so the dialog is already on
 * screen when it is returned. The shorter overloads default to not cancelable with no dismiss
 * listener. create applies the style and layout but does not show the dialog, so the caller must
 * call show itself.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;

import com.calnoria.chating.view.activity.R;

public class LoadingSimpleDialog extends Dialog {
	public LoadingSimpleDialog(Context context) {
		super(context);
		
	}

	public LoadingSimpleDialog(Context context,int theme) {
		super(context, theme);
	}
	
	public LoadingSimpleDialog(Context context, int theme, CharSequence message) {
		super(context, theme);
	}
	
	public LoadingSimpleDialog(Context context, int theme, CharSequence message, String tag) {
		super(context, theme);
	}
	
	public void setMessage(String message) {
	}
	
	public static LoadingSimpleDialog show(Context context, CharSequence message) {
		return show(context, message, false, null);
	}
	
	/**
	 * The resource id is turned into a string through the context before delegating, so it must
	 * name an existing string resource.
	 */
	public static LoadingSimpleDialog show(Context context, int messageId) {
		return show(context, context.getString(messageId), false, null);
	}

	/**
	 * The layout and listener are set before show, so the dialog appears with its content already
	 * in place and a later dismissal reaches the listener.
	 */
	public static LoadingSimpleDialog show(Context context, CharSequence message, boolean cancelable, OnDismissListener onDismisslistener) {
		LoadingSimpleDialog dialog = new LoadingSimpleDialog(context, R.style.customDialog,message);
		dialog.setContentView(R.layout.dialog_simple_loading);
		dialog.setCancelable(cancelable);
		dialog.setOnDismissListener(onDismisslistener);
		dialog.show();
		return dialog;
	}

	public static LoadingSimpleDialog show(Context context,CharSequence message, String tag,boolean cancelable, OnDismissListener onDismisslistener)
	{
		LoadingSimpleDialog dialog = new LoadingSimpleDialog(context, R.style.customDialog,message,tag);
		dialog.setContentView(R.layout.dialog_simple_loading);
		dialog.setCancelable(cancelable);
		dialog.setOnDismissListener(onDismisslistener);
		dialog.show();
		return dialog;
	}
	
	/**
	 * Unlike the show overloads, this leaves cancelability at the Dialog default and the dialog
	 * hidden.
	 */
	public static LoadingSimpleDialog create(Context context) {
		LoadingSimpleDialog dialog = new LoadingSimpleDialog(context, R.style.customDialog);
		dialog.setContentView(R.layout.dialog_simple_loading);
		return dialog;
	}
	
	@Override
	public void show() {
		super.show();
	}
	
	/**
	 * Same as show(context, message) with a null message: not cancelable and no dismiss listener.
	 */
	public static LoadingSimpleDialog show(Context mContext)
	{
		return show(mContext, null, false, null);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
