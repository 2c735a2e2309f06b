/*
 * Shows one article at a time from bundled text assets, with next and previous paging through a
 * two-page ViewFlipper, bookmarks, a day or night theme and a free-reading limit. Buttons and the
 * gesture detector lead to the static page helpers, which count the read, move articleIndex and
 * then call checkPageAccess, which decides whether refreshPages may load text into the flipper
 * child about to be shown. The read count, unlock flag, bookmarks and last-read position all live
 * in PreferencesHelper under fixed keys that BookmarkActivity and UnlockClickListener also use.
 * Remote MobclickAgent config values set the limit, the time window and the unlock price.
 */
package com.elleno.nanrysyzd50js;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.mobclick.android.MobclickAgent;
import com.elleno.nanrysyzd50js.ui.MyDialog;
import com.elleno.nanrysyzd50js.utils.AdTool;
import com.elleno.nanrysyzd50js.utils.AndroidUtils;
import com.elleno.nanrysyzd50js.utils.IndexHelper;
import com.elleno.nanrysyzd50js.utils.PreferencesHelper;
import com.elleno.nanrysyzd50js.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ArticleActivity extends Activity implements View.OnTouchListener {
	/** 分类 id **/
	int cateId;
	/** 文章数目 **/
	int articleNum;
	/** 文章名称 **/
	String articleName;
	/** 索引 **/
	int articleIndex;
	/**
	 * Built in onCreate over a GestureListener for this activity and fed every touch on the
	 * flipper through onTouch.
	 */
	private GestureDetector gestureDetector;
	/** 夜间模式 **/
	private boolean nightMode = false;
	/**
	 * Shared store for the read count, unlock flag, night mode, bookmarks and last position;
	 * listener classes in the package reach it directly.
	 */
	PreferencesHelper prefs;
	private LinearLayout contentLayout;
	private TextView titleView1;
	private TextView contentView1;
	private TextView titleView2;
	private TextView contentView2;
	private ImageButton prevButton;
	private ImageButton nextButton;
	private CheckBox bookmarkBox;
	/**
	 * Holds two pages: child 0 uses titleView1 and contentView1, child 1 uses titleView2 and
	 * contentView2, so paging alternates between the two pairs.
	 */
	ViewFlipper pageFlipper;
	private String title1;
	private String content1;
	private String title2;
	private String content2;
	/** 广告 **/
	AdTool adTool;
	private LayoutInflater inflater;
	/** 是否显示过提示 **/
	private boolean tipShown = false;
	/**
	 * Reads counted so far, loaded from "mReadNum" and saved back each time updateReadCount adds
	 * one.
	 */
	private int readCount;
	ScrollView scrollView;
	/**
	 * Time in milliseconds when the current stretch of reading began; set on create, on resume and
	 * after every call to updateReadCount.
	 */
	private long lastReadTime;

	/**
	 * Sets background, title and body colours and arrow icons for the current mode on both flipper
	 * pages, so whichever page is shown after a flip already matches. The bookmark icon is swapped
	 * only while the box is unchecked, so a checked box keeps its checked look.
	 */
	final void applyTheme() {
		if (!nightMode) {
			contentLayout.setBackgroundResource(R.drawable.day_bg);
			int textColor = getResources().getColor(R.color.day_title);
			titleView1.setTextColor(textColor);
			titleView2.setTextColor(textColor);
			textColor = getResources().getColor(R.color.day_content);
			contentView1.setTextColor(textColor);
			contentView2.setTextColor(textColor);
			prevButton.setImageResource(R.drawable.up);
			nextButton.setImageResource(R.drawable.down);
			if (!bookmarkBox.isChecked()) {
				bookmarkBox.setButtonDrawable(R.drawable.ic_bookmark_day);
			}
		} else {
			contentLayout.setBackgroundResource(R.drawable.night_bg);
			int textColor = getResources().getColor(R.color.night_title);
			titleView1.setTextColor(textColor);
			titleView2.setTextColor(textColor);
			textColor = getResources().getColor(R.color.night_content);
			contentView1.setTextColor(textColor);
			contentView2.setTextColor(textColor);
			prevButton.setImageResource(R.drawable.prev);
			nextButton.setImageResource(R.drawable.next);
			if (!bookmarkBox.isChecked()) {
				bookmarkBox.setButtonDrawable(R.drawable.ic_bookmark_night);
			}
		}
	}

	/**
	 * 检查当前文章是否是免费的，如果不是，且次数已经用完，则弹出积分墙
	 * 
	 * @param flag
	 *            0: 正常显示文章 1: 跳上篇 2: 跳下篇
	 */
	final void checkPageAccess(int flag) {
		// Read on every call, so a new remote value takes effect on the next page change; any
		// value other than "true" or an empty string skips the limit and loads the page directly.
		String bookControl = MobclickAgent.getConfigParams(this, "book_control");
		Log.d("xx", "bookControl = " + bookControl);
		if ("true".equals(bookControl) || "".equals(bookControl)) {
			// 服务器未返回结果前当做为开启处理
			final boolean unlocked = prefs.getBoolean("BookUnlocked", false);
			if (unlocked) {
				// 书已经激活
				refreshPages(flag);
			} else {
				// 书没有激活
				String strFree = MobclickAgent.getConfigParams(this, "free_pages");
				// Stays 50 when the remote value is missing or not a number. The limit trips only
				// when readCount is strictly greater, so with 50 the dialog first appears once 51
				// reads are counted.
				int freePages = 50;
				try {
					freePages = Integer.parseInt(strFree);
				} catch (Exception e) {
				}
				// Re-read from storage so the count saved by updateReadCount is the one compared.
				readCount = prefs.getInt("mReadNum", 0);
				Log.d("xx", "mReadNum = " + readCount);
				if (readCount > freePages) {
					MobclickAgent.onEvent(this, "free_out");
					MyDialog dialog = new MyDialog(this);
					// The dialog offers two choices, dismiss or try to unlock with points; in
					// either case this method does not call refreshPages.
					View dialogView = inflater.inflate(R.layout.viewusealter, null);
					Button dismiss = dialogView.findViewById(R.id.userNot);
					dismiss.setOnClickListener(new FreeLimitDismissListener(this, dialog));
					Button unlock = dialogView.findViewById(R.id.userGo);
					unlock.setOnClickListener(new UnlockClickListener(this, dialog));
					dialog.setView(dialogView);
					dialog.show();
				} else {
					refreshPages(flag);
				}
			}
		} else {
			// 无需进入，刷新
			refreshPages(flag);
		}
	}

	/**
	 * 显示文章标题
	 */
	private String getArticleName(final int index) {
		// index is one-based, matching the position + 1 sent by the list, so article 1 is element
		// 0 of the category's list. The name is also stored in articleName, which isBookmarked,
		// the bookmark helpers and the saved last position rely on.
		List<String> rawData = IndexHelper.getAssetData(getResources(), cateId);
		articleName = rawData.get(index - 1);
		return articleName;
	}

	final void updateReadCount() {
		// A read counts only when at least time_length seconds (16 if unset or unparsable) have
		// passed since lastReadTime; with 16, leaving a page after 20 seconds adds one and after
		// 10 seconds adds nothing. The timer restarts either way, so quick flipping never counts.
		long currentTime = System.currentTimeMillis();
		String strTime = MobclickAgent.getConfigParams(this, "time_length");
		int time = 16;
		try {
			time = Integer.parseInt(strTime);
		} catch (Exception e) {
		}
		// 如果两次阅读间隔超过 X 秒，阅读次数 + 1
		if (currentTime - lastReadTime >= time * 1000) {
			readCount++;
			prefs.put("mReadNum", readCount);
		}
		lastReadTime = currentTime;
	}

	/** 跳到下一篇 **/
	static void showNextPage(ArticleActivity activity) {
		// articleIndex is one-based, so reaching articleNum means the last article; the offer wall
		// and a centred toast appear instead of moving.
		if (activity.articleIndex >= activity.articleNum) {
			AndroidUtils.showOffers(activity);
			final Toast toast = Toast.makeText(activity,
					R.string.tip_text_last_article, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// Counts the article being left before the index changes; checkPageAccess(2) then
			// fills the hidden flipper child before showNext reveals it, and the scroll reset and
			// theme follow the flip.
			activity.updateReadCount();
			activity.articleIndex++;
			activity.checkPageAccess(2);
			activity.pageFlipper.showNext();
			activity.scrollView.scrollTo(0, 0);
			activity.applyTheme();
			activity.adTool.dealAd();
		}
	}

	/**
	 * 读取并组装单篇的文章正文
	 */
	private String loadArticleText(final int number) {
		// Category 0 reads "<n>.txt" from the asset root, other categories read
		// "<cateId>/<n>.txt". The text is read in one call sized by available(), trimmed, prefixed
		// with a tab as a first-line indent and followed by two newlines; an IOException leaves
		// the result null.
		String result = null;
		InputStream is;
		try {
			is = getResources().getAssets().open(cateId == 0 ? number + ".txt" : cateId + File.separator + number + ".txt");

			if (is == null) {
				Toast.makeText(ArticleActivity.this, R.string.tip_text_loading_faild, Toast.LENGTH_SHORT).show();
			}
			byte[] fileBytes = new byte[is.available()];
			is.read(fileBytes);
			is.close();
			result = "\t" + new String(fileBytes).trim() + "\n\n";
		} catch (IOException ioe) {
		}
		return result;
	}

	/** 跳到上一篇 **/
	static void showPreviousPage(ArticleActivity activity) {
		// Index 1 is the first article, so nothing moves; the offer wall and a centred toast
		// appear instead.
		if (activity.articleIndex <= 1) {
			AndroidUtils.showOffers(activity);
			final Toast toast = Toast.makeText(activity,
					R.string.tip_text_first_article, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else {
			// Same order as showNextPage, with flag 1 so refreshPages still targets the child that
			// showPrevious is about to reveal.
			activity.updateReadCount();
			activity.articleIndex--;
			activity.checkPageAccess(1);
			activity.pageFlipper.showPrevious();
			activity.scrollView.scrollTo(0, 0);
			activity.applyTheme();
			activity.adTool.dealAd();
		}
	}

	/**
	 * Bookmarks sit in numbered slots 1..RecordNum and match by article name alone, so the same
	 * name in two categories counts as bookmarked. Slots whose name was removed return the "empty"
	 * default.
	 */
	final boolean isBookmarked() {
		boolean bookmarked = false;
		int bookmarkCount = prefs.getInt("RecordNum", 0);
		for (int i = 1; i <= bookmarkCount; i++) {
			String name = prefs.getString("mArticleName" + i, "empty");
			if (articleName.equals(name)) {
				bookmarked = true;
				break;
			}
		}
		return bookmarked;
	}

	/**
	 * 刷新界面
	 */
	private void refreshPages(int flag) {
		// With flag 0 the child on screen is filled; with 1 or 2 the flipper has not moved yet, so
		// the other child is filled. For example, child 0 is showing and the reader pages forward:
		// child becomes 1, text goes into the second pair of views, and showNext then displays
		// child 1. With two children showPrevious from 0 also lands on 1, so the rule holds both
		// ways.
		int child = pageFlipper.getDisplayedChild();
		// 为传入标志做预处理
		if (1 == flag || 2 == flag) {
			child = (child + 1) % 2;
		}
		switch (child) {
		case 0:
			title1 = getArticleName(articleIndex);
			content1 = loadArticleText(articleIndex);
			titleView1.setText(title1);
			contentView1.setText(content1);
			break;
		case 1:
			title2 = getArticleName(articleIndex);
			content2 = loadArticleText(articleIndex);
			titleView2.setText(title2);
			contentView2.setText(content2);
			break;
		default:
			break;
		}
		// 检查当前文章是否已经被收藏
		bookmarkBox.setChecked(isBookmarked());

		// Saves the position just loaded as the last one read.
		prefs.put("LastCateId", cateId);
		prefs.put("LastArtNum", articleNum);
		prefs.put("LastArticleName", articleName);
		prefs.put("LastIndex", articleIndex);
	}

	/** 添加书签 **/
	static void addBookmark(ArticleActivity activity) {
		// Appends a slot at RecordNum + 1 unless one with this name exists; with RecordNum 3 the
		// keys become mCateId4, mArtNum4, mArticleName4, mIndex4 and SaveTime4, and RecordNum
		// becomes 4.
		int bookmarkCount = activity.prefs.getInt("RecordNum", 0);
		if (!activity.isBookmarked()) {
			bookmarkCount++;
			activity.prefs.put("RecordNum", bookmarkCount);
			activity.prefs.put("mCateId" + bookmarkCount,
					activity.cateId);
			activity.prefs.put("mArtNum" + bookmarkCount,
					activity.articleNum);
			activity.prefs.put("mArticleName"
					+ bookmarkCount, activity.articleName);
			activity.prefs.put("mIndex"
					+ bookmarkCount, activity.articleIndex);
			activity.prefs.put("SaveTime" + bookmarkCount,
					StringUtil.getTimeStr());
		}
	}

	/** 删除书签 **/
	static void removeBookmark(ArticleActivity activity) {
		// Clears every key of the first slot whose name matches but leaves RecordNum and other
		// slots as they are, so later slot numbers never shift; BookmarkActivity skips slots whose
		// name is gone.
		int bookmarkCount = activity.prefs.getInt("RecordNum", 0);
		for (int i = 1; i <= bookmarkCount; i++) {
			String name = activity.prefs.getString(
					"mArticleName" + i, "empty");
			if (name.equals(activity.articleName)) {
				activity.prefs.remove("mCateId" + i);
				activity.prefs.remove("mArtNum" + i);
				activity.prefs.remove("mArticleName" + i);
				activity.prefs.remove("mIndex" + i);
				activity.prefs.remove("SaveTime" + i);
				break;
			}
		}
	}

	/** 积分不足时提示并引导到积分墙 **/
	static void showPointsDialog(ArticleActivity activity) {
		// Builds a non-cancelable message showing the stored "WapsUserPoints" value; its only
		// button opens the offer wall through ShowOffersListener.
		activity.adTool.getPoints();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(
				activity.getString(R.string.alter_dialog_msg)
						+ activity.prefs.getInt("WapsUserPoints", 0)
						+ "\n"
						+ activity
								.getString(R.string.alter_dialog_free_msg))
				.setCancelable(false)
				.setPositiveButton(R.string.alter_dialog_openads,
						new ShowOffersListener(activity));
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Flips the mode, stores it under "NightMode" and recolours both pages at once.
	 */
	public void changeNightMode() {
		nightMode = !nightMode;
		prefs.put("NightMode", nightMode);
		applyTheme();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, as the platform requires window features to be requested
		// before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.article);
		MobclickAgent.updateOnlineConfig(this);
		inflater = getLayoutInflater();
		// 缺省为白天模式
		prefs = new PreferencesHelper(this);
		// The stored mode is reset to day each time this screen is created, matching the field's
		// false start.
		prefs.put("NightMode", false);
		readCount = prefs.getInt("mReadNum", 0);
		// The first article's reading time is measured from the moment the screen opens.
		lastReadTime = System.currentTimeMillis();
		Intent intent = getIntent();
		cateId = intent.getIntExtra("CateId", 0);
		articleNum = intent.getIntExtra("ArticleNum", 0);
		articleName = intent.getStringExtra("ArticleName");
		articleIndex = intent.getIntExtra("ArticleIndex", 0);
		// Ends the activity before views or ads are set up when the name is empty, the count or
		// index is not positive, or the category is negative; later steps read element
		// articleIndex - 1 of the asset list.
		if (TextUtils.isEmpty(articleName) || articleNum <= 0 || cateId < 0 || articleIndex <= 0) {
			finish();
			return;
		}
		adTool = new AdTool(this);
		contentLayout = findViewById(R.id.linearLayoutContent);
		scrollView = findViewById(R.id.scrollView1);
		pageFlipper = findViewById(R.id.pageFlipper);
		pageFlipper.setOnTouchListener(this);
		gestureDetector = new GestureDetector(this, new GestureListener(this));
		titleView1 = findViewById(R.id.tvTitle1);
		contentView1 = findViewById(R.id.tvContent1);
		titleView2 = findViewById(R.id.tvTitle2);
		contentView2 = findViewById(R.id.tvContent2);
		prevButton = findViewById(R.id.ibPrev);
		prevButton.setOnClickListener(new PreviousPageListener(this));
		nextButton = findViewById(R.id.ibNext);
		nextButton.setOnClickListener(new NextPageListener(this));
		bookmarkBox = findViewById(R.id.cbBookmark);
		// The box is set before its listener is attached, so this initial state neither adds nor
		// removes a bookmark; articleName here still comes from the intent.
		if (isBookmarked()) {
			bookmarkBox.setChecked(true);
		} else {
			bookmarkBox.setChecked(false);
		}
		bookmarkBox.setOnCheckedChangeListener(new BookmarkToggleListener(this));
		// Theme first, then checkPageAccess(0) fills the child currently displayed or raises the
		// free-limit dialog instead.
		applyTheme();
		checkPageAccess(0);
		// The tip is shown only once, because "HasShowedTip" is stored as soon as the dialog
		// opens.
		tipShown = prefs.getBoolean("HasShowedTip", false);
		if (!tipShown) {
			MyDialog dialog = new MyDialog(this);
			View dialogView = inflater.inflate(R.layout.tipview, null);
			dialog.setView(dialogView);
			dialogView.setOnClickListener(new TipDismissListener(this, dialog));
			dialog.show();
			prefs.put("HasShowedTip", true);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Counts the open article if it was read long enough before the screen is left.
		updateReadCount();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the timer so time spent away from the screen is not counted as reading.
		lastReadTime = System.currentTimeMillis();
		adTool.getPoints();
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns the detector's result, so a touch is consumed only when the detector handles it.
		return gestureDetector.onTouchEvent(event);
	}
}
