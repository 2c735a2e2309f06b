package com.waps;

/**
 * Stand-in for the offer-wall SDK's points callback (see AppConnect).
 */
public interface UpdatePointsNotifier {
	void getUpdatePoints(String currency, int total);

	void getUpdatePointsFailed(String error);
}
