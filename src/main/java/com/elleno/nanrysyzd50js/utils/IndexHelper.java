/*
 * Reads a category's title index from the app's assets as UTF-8 lines, trimming each and skipping
 * blank ones, so the list keeps the file's order.
 */
package com.elleno.nanrysyzd50js.utils;

import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class IndexHelper {
	/**
	 * The category's article titles, one a line of its index: "index.txt" at the assets root for
	 * category 0, "<cateId>/index.txt" for the others. A missing index gives an empty list.
	 */
	public static List<String> getAssetData(Resources res, int cateId) {
		List<String> titles = new ArrayList<String>();
		// Example: cateId 3 gives "3/index.txt" where File.separator is "/".
		String path = cateId == 0 ? "index.txt" : cateId + File.separator + "index.txt";
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					res.getAssets().open(path), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0) {
					titles.add(line.trim());
				}
			}
			reader.close();
		} catch (IOException e) {
		}
		// A read error after some lines still returns the titles gathered so far.
		return titles;
	}
}
