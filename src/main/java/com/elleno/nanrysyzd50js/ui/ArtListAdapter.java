/*
 * List adapter over a list of string maps: count and items come straight from the list, a row's id
 * is its position, and each row is one TextView inflated from article_item or reused when the
 * ListView hands one back. setData swaps the whole list and tells the ListView to redraw.
 */
package com.elleno.nanrysyzd50js.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elleno.nanrysyzd50js.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows of article maps, each showing its "ArticleName".
 */
public class ArtListAdapter extends BaseAdapter {
	final LayoutInflater inflater;
	/**
	 * Starts empty so the adapter can be set on a list before any data arrives; package-visible so
	 * BookmarkListAdapter reads it.
	 */
	List<Map<String, String>> data = new ArrayList<Map<String, String>>();

	public ArtListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setData(List<Map<String, String>> data) {
		// The given list is held as is, so a null list would fail in getCount.
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast needs article_item's root to be a TextView; a recycled row keeps its old text
		// until setText below.
		TextView row = (TextView) (convertView != null ? convertView
				: inflater.inflate(R.layout.article_item, parent, false));
		row.setText(data.get(position).get("ArticleName"));
		return row;
	}
}
