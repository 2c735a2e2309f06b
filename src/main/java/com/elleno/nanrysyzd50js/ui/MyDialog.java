/*
 * Dialog without a title bar that shows the one view passed to setView.
 */
package com.elleno.nanrysyzd50js.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A dialog with no title that shows one view.
 */
public class MyDialog extends Dialog {
	public MyDialog(Context context) {
		super(context);
		// Window features must be requested before content is added, hence in the constructor.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void setView(View view) {
		setContentView(view);
	}
}
