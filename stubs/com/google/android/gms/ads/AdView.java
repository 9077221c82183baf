// Stand-in for the ads SDK's banner, not the real service: it draws and fetches nothing, and logs
// each call with the ad unit id that the layout gives it (attribute adUnitId).
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
  static final String TAG = "Ads";

  private final String adUnitId;

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    int adUnitIdAttr = context.getResources().getIdentifier("adUnitId", "attr", context.getPackageName());
    TypedArray values = context.obtainStyledAttributes(attrs, new int[] { adUnitIdAttr });
    adUnitId = values.getString(0);
    values.recycle();
  }

  public void loadAd(AdRequest request) {
    Log.i(TAG, "banner loaded " + adUnitId);
  }

  public void pause() {
    Log.i(TAG, "banner paused " + adUnitId);
  }

  public void resume() {
    Log.i(TAG, "banner resumed " + adUnitId);
  }

  public void destroy() {
    Log.i(TAG, "banner destroyed " + adUnitId);
  }
}
