/*
 * Counts received broadcasts under "UsedTimes" and, once the count reaches 3, asks AppConnect for
 * a full-screen push ad on each later one after setting its icon and turning its sound off. For
 * example, the first three broadcasts raise the count from 0 to 3, and the fourth and later ones
 * fetch an ad.
 */
package com.elleno.nanrysyzd50js;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elleno.nanrysyzd50js.utils.PreferencesHelper;
import com.waps.AppConnect;

public class MyBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PreferencesHelper prefs = new PreferencesHelper(context);
		int usedTimes=prefs.getInt("UsedTimes", 0);
		if(usedTimes>=3){
		// 设置全屏广告的提示图标 
		AppConnect.getInstance(context);
		AppConnect.getInstance(context).setPushIcon(R.drawable.wavestar);
		// 设置收到全屏弹出广告的提示音
		AppConnect.getInstance(context).setPushAudio(false);
		// 显示全屏弹出广告
		AppConnect.getInstance(context).getPushAd();
		}else{
			usedTimes=usedTimes+1;
			prefs.put("UsedTimes", usedTimes);
		}
	}

}
