package com.admogo;

/**
 * Stand-in for the ad SDK's manager, which no registry serves. It shows no ads, so clearing its
 * cached ad images has nothing to do.
 */
public class AdMogoManager {
	public static void clear() {
	}
}
