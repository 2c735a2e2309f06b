/*
 * Lists the article names of one category from the asset index and opens ArticleActivity on the
 * chosen one. The intent carries the category, the total count, the name and a one-based index,
 * the same extras ArticleActivity checks before showing anything.
 */
package com.elleno.nanrysyzd50js;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mobclick.android.MobclickAgent;
import com.elleno.nanrysyzd50js.ui.ArtListAdapter;
import com.elleno.nanrysyzd50js.utils.IndexHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListActivity extends Activity implements AdapterView.OnItemClickListener {

	/** 分类 ID **/
	private int cateId;
	/** 文章数目 **/
	private int articleCount;
	private ListView listView;
	private ArtListAdapter adapter;
	private List<Map<String, String>> articleMaps;
	private List<Map<String, String>> articles;

	/**
	 * Wraps each name in a map under "ArticleName" for the adapter and records the total, which
	 * ArticleActivity uses to stop at the last article. Entries are appended to articleMaps, so
	 * that list must start empty.
	 */
	private List<Map<String, String>> loadArticles() {
		List<String> originalArticles = IndexHelper.getAssetData(getResources(), cateId);
		articleCount = originalArticles.size();
		for (int i = 0; i < originalArticles.size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("ArticleName", originalArticles.get(i));
			articleMaps.add(map);
		}
		return articleMaps;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.articlelist);
		Intent intent = getIntent();
		cateId = intent.getIntExtra("CateId", 0);
		// Category 0 is a valid id that ArticleActivity maps to the asset root; only a negative
		// one calls finish.
		if (cateId < 0) {
			finish();
		}
		articleMaps = new ArrayList<Map<String, String>>();
		articleMaps.clear();
		TextView label = findViewById(R.id.pageTitle);
		label.setText(R.string.p_main_list_label);
		listView = findViewById(R.id.listView1);
		adapter = new ArtListAdapter(this);
		articles = loadArticles();
		adapter.setData(articles);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is zero-based while ArticleActivity expects one-based indexes, hence position +
		// 1; tapping the third row sends index 3, and ArticleActivity then reads element 2.
		Map<String, String> article = articles.get(position);
		Intent intent = new Intent(ArticleListActivity.this, ArticleActivity.class);
		intent.putExtra("CateId", cateId);
		intent.putExtra("ArticleNum", articleCount);
		intent.putExtra("ArticleName", article.get("ArticleName"));
		intent.putExtra("ArticleIndex", position + 1);
		startActivity(intent);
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
}
