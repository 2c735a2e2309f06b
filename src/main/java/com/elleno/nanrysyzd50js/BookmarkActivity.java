/*
 * Shows saved bookmarks, newest first, and reopens an article from one. It reads the numbered
 * slots that ArticleActivity writes and rebuilds the list on every resume, so bookmarks added or
 * removed while reading appear on return.
 */
package com.elleno.nanrysyzd50js;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elleno.nanrysyzd50js.ui.BookmarkListAdapter;
import com.elleno.nanrysyzd50js.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookmarkActivity extends Activity implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	private BookmarkListAdapter adapter;
	private List<Map<String, String>> bookmarks;
	private PreferencesHelper prefs;

	/**
	 * Walks slots from RecordNum down to 1 so the latest bookmark comes first, skipping slots
	 * whose name was cleared by removal. Values are kept as strings for the adapter and parsed
	 * back to int when opened. With RecordNum 3 and slot 2 removed, the list shows slot 3 then
	 * slot 1.
	 */
	private void loadBookmarks() {
		adapter = new BookmarkListAdapter(this);
		bookmarks = new ArrayList<Map<String, String>>();
		bookmarks.clear();
		int bookmarkCount = prefs.getInt("RecordNum", 0);
		for (int i = bookmarkCount; i > 0; i--) {
			Map<String, String> bookData = new HashMap<String, String>();
			int cateId = prefs.getInt("mCateId" + i, 0);
			int articleNum = prefs.getInt("mArtNum" + i, 0);
			String articleName = prefs.getString("mArticleName"
					+ i, "");
			int articleIndex = prefs.getInt("mIndex" + i,
					0);
			String saveTime = prefs.getString("SaveTime" + i,
					"");
			if (!TextUtils.isEmpty(articleName)) {
				// it is not deleted
				bookData.put("CateId", cateId + "");
				bookData.put("ArticleNum", articleNum + "");
				bookData.put("ArticleName", articleName);
				bookData.put("ArticleIndex", articleIndex + "");
				bookData.put("SaveTime", saveTime);
				bookmarks.add(bookData);
			}
		}
		adapter.setData(bookmarks);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bookmarklist);
		prefs = new PreferencesHelper(this);
		listView = findViewById(R.id.bookmarkListView);
		listView.setOnItemClickListener(this);
		loadBookmarks();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes bookmarks directly because the adapter was given this same list.
		Map<String, String> book = bookmarks.get(position);
		Intent intent = new Intent(BookmarkActivity.this,
				ArticleActivity.class);
		intent.putExtra("CateId", Integer.parseInt(book
				.get("CateId")));
		intent.putExtra("ArticleNum", Integer.parseInt(book
				.get("ArticleNum")));
		intent.putExtra("ArticleName", book.get("ArticleName"));
		intent.putExtra("ArticleIndex", Integer.parseInt(book
				.get("ArticleIndex")));
		startActivity(intent);
	}

	@Override
	public void onResume() {
		// Rebuilds the adapter and list each time the screen returns, picking up bookmark changes
		// made while reading.
		loadBookmarks();
		super.onResume();
	}
}
