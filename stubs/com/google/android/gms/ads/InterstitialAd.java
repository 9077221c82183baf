// Stand-in for the ads SDK's interstitial, not the real service: loading always succeeds at once,
// reported on the main thread, and show() only logs the ad unit id, or that the ad has not loaded yet.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
  private String adUnitId;
  private AdListener adListener;
  private boolean loaded;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    Log.i(AdView.TAG, "interstitial requested " + adUnitId);
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        loaded = true;
        if (adListener != null) {
          adListener.onAdLoaded();
        }
      }
    });
  }

  public void show() {
    if (!loaded) {
      Log.w(AdView.TAG, "interstitial not loaded " + adUnitId);
      return;
    }
    Log.i(AdView.TAG, "interstitial shown " + adUnitId);
  }
}
