/*
 * Entry screen that starts online config, push messages and the ad SDK, then wires its four
 * buttons to separate listener classes. The options menu opens an about dialog or an exit dialog,
 * both built on MyDialog, and onDestroy releases the ad resources. Static helpers take the
 * activity as a parameter so code outside the class can call them with it.
 */
package com.elleno.nanrysyzd50js;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import com.admogo.AdMogoManager;
import com.kuguo.pushads.PushAdsManager;
import com.mobclick.android.MobclickAgent;
import com.elleno.nanrysyzd50js.ui.MyDialog;
import com.waps.AppConnect;

public class MainActivity extends Activity {
	/**
	 * Menu.NONE is 0 and Menu.FIRST is 1, giving the two items distinct ids; as final constants
	 * they can serve as case labels.
	 */
	private final int aboutMenuId = Menu.NONE;
	private final int exitMenuId = Menu.FIRST;
	private ImageButton shareButton;
	private ImageButton feedbackButton;
	private ImageButton offersButton;
	private ImageButton aboutButton;
	LayoutInflater inflater;

	/** 分享应用 **/
	static void shareApp(MainActivity activity) {
		// A plain-text send intent wrapped in a chooser so the user picks the target app; one
		// string serves as subject and chooser title.
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// 分享内容与标题
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_subject));
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_subject)));
	}

	/** 显示提示弹窗 **/
	static void showTipDialog(MainActivity activity) {
		MyDialog dialog = new MyDialog(activity);
		// inflater is set in onCreate, so this helper needs the activity to be created first.
		View dialogView = activity.inflater.inflate(R.layout.tipview, null);
		dialog.setView(dialogView);
		dialogView.setOnClickListener(new MainTipDismissListener(activity, dialog));
		dialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		MobclickAgent.updateOnlineConfig(this);
		PushAdsManager.getInstance().receivePushMessage(this);
		// 广告平台
		AppConnect.getInstance(this);
		inflater = getLayoutInflater();
		shareButton = findViewById(R.id.ibShare);
		shareButton.setOnClickListener(new ShareClickListener(this));
		feedbackButton = findViewById(R.id.ibFeedback);
		feedbackButton.setOnClickListener(new FeedbackClickListener(this));
		offersButton = findViewById(R.id.ibOffers);
		offersButton.setOnClickListener(new OffersClickListener(this));
		aboutButton = findViewById(R.id.ibAbout);
		aboutButton.setOnClickListener(new AboutClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		menu.add(0, aboutMenuId, 0, R.string.p_about_menu_label);
		menu.add(0, exitMenuId, 0, R.string.p_exit_menu_label);
		return true;
	}

	@Override
	public void onDestroy() {
		// 清除广告图片
		AdMogoManager.clear();
		// 释放服务资源
		AppConnect.getInstance(this).finalize();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Each item opens a MyDialog with a click listener on its root view; the exit dialog's
		// exitApp button gets its own RateClickListener. Returning false lets normal menu
		// processing continue.
		switch (item.getItemId()) {
		// 关于
		case aboutMenuId:
			MyDialog aboutDialog = new MyDialog(this);
			View aboutDialogView = inflater.inflate(R.layout.aboutview, null);
			aboutDialog.setView(aboutDialogView);
			aboutDialogView.setOnClickListener(new AboutDismissListener(this,
					aboutDialog));
			aboutDialog.show();
			break;
		case exitMenuId:
			final MyDialog dialog = new MyDialog(this);
			View dialogView = inflater.inflate(R.layout.exitview, null);
			Button exit = dialogView.findViewById(R.id.exitApp);
			exit.setOnClickListener(new RateClickListener(this));
			dialog.setView(dialogView);
			dialogView.setOnClickListener(new MenuDismissListener(this, dialog));
			dialog.show();
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/** 显示积分墙 **/
	public void showOffers() {
		// The offer wall opens unless the remote "offer_switch" value is exactly "close".
		String offerSwitch=MobclickAgent.getConfigParams(this, "offer_switch");
		if(!offerSwitch.equals("close")){
		AppConnect.getInstance(this).showOffers(this);
		}
	}
}
