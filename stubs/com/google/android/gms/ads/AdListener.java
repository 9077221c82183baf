// Stand-in for the ads SDK's AdListener, not the real service: callbacks that do nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(int errorCode) {
  }
}
