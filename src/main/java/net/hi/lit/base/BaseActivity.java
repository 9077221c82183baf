/*
 * A base activity that hides the title bar and can load an interstitial ad, which shows itself as
 * soon as it finishes loading. The ad unit id comes from a string resource.
 */
package net.hi.lit.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import net.hi.hacks.abtv221mi.R;

public class BaseActivity extends Activity {
	private InterstitialAd interstitial;
	public String getCode() {
		return getString(R.string.bbb);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, so subclasses call
		// super.onCreate before setting their layout.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public void loadInterstitialAd() {
		// Each call replaces the field with a fresh ad. The listener shows the ad it was built
		// with, not whatever the field holds later.
		final InterstitialAd ad = new InterstitialAd(this);
		interstitial = ad;
		interstitial.setAdUnitId(getCode());
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				ad.show();
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

		});
		AdRequest request = new AdRequest.Builder().build();
		interstitial.loadAd(request);
	}
}
