/*
 * Reuses ArtListAdapter's data, count and ids but draws each row from bookmark_item, filling its
 * name and time TextViews from that row's map.
 */
package com.elleno.nanrysyzd50js.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elleno.nanrysyzd50js.R;

import java.util.Map;

/**
 * Rows of bookmark maps, each showing its "ArticleName" and "SaveTime".
 */
public class BookmarkListAdapter extends ArtListAdapter {
	public BookmarkListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: inflater.inflate(R.layout.bookmark_item, parent, false);
		// Rows follow list order, so any newest-first ordering has to be in the list passed to
		// setData already.
		Map<String, String> bookmark = data.get(position);
		((TextView) row.findViewById(R.id.bookmarkName)).setText(bookmark.get("ArticleName"));
		((TextView) row.findViewById(R.id.bookmarkTime)).setText(bookmark.get("SaveTime"));
		return row;
	}
}
