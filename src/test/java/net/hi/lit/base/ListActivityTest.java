/*
 * Drives ListActivity under Robolectric against the local search server: each test launches it,
 * waits for the first list, then checks listed ids, searches, thumbnails on reused rows, the
 * player launch and the order of ad calls. Waiting compares adapters, so each finished search must
 * set a new adapter.
 */
package net.hi.lit.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.hi.hacks.abtv221mi.R;
import net.hi.lit.entity.YoutubeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
	private ActivityController<ListActivity> controller;
	private ListActivity activity;
	private ListView listView;
	private ListAdapter launchList;

	@Before
	public void launch() throws Exception {
		// Sets the offerUrl property only on its first call, so every test in the run shares one
		// server.
		LaunchApp.startSearch();
		controller = Robolectric.buildActivity(ListActivity.class).setup();
		activity = controller.get();
		listView = (ListView) activity.findViewById(R.id.listVideo);
		launchList = LaunchApp.awaitList(listView, null);
	}

	private static List<String> videoIds(ListAdapter adapter) {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			ids.add(((YoutubeItem) adapter.getItem(i)).getVideoID());
		}
		return ids;
	}

	private List<String> search(String text) throws Exception {
		// The adapter before the click, so the wait ends only when the search has set another one.
		ListAdapter before = listView.getAdapter();
		((EditText) activity.findViewById(R.id.searchEdit)).setText(text);
		activity.findViewById(R.id.searchBtn).performClick();
		return videoIds(LaunchApp.awaitList(listView, before));
	}

	@Test
	public void launchListsTheFirstTermsMatchesMostWordsFirst() {
		assertEquals(List.of("dH7kQm2xLp0", "Yx4gTd7qNa6", "Lh1oWp5bGy8", "Rk3vBn8sTq1",
				"Wm5cXz1yHu2", "Jt2nHe6wKo4", "Na7lQr2cVd0"), videoIds(launchList));
		TextView title = (TextView) launchList.getView(0, null, listView)
				.findViewById(R.id.videoName_txt);
		assertEquals("Deer Hunting for Beginners: A Complete Guide", title.getText().toString());
		// getLatestDialog gives null if no dialog was shown, so this also requires the launch to
		// have shown one, and it must be closed once the list is ready.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void searchListsTheTypedWordsMatches() throws Exception {
		assertEquals(List.of("Vb8rMc3pZi5", "Na7lQr2cVd0"), search("rifle scope"));
		// A search with no match must still set a new, empty adapter; otherwise awaitList gives up
		// after about 10 s, returns the old list, and the check fails.
		assertEquals(List.of(), search("moose"));
	}

	@Test
	public void recycledRowKeepsItsOwnThumbnailWhenAnEarlierDownloadEndsLast() {
		List<YoutubeItem> items = List.of((YoutubeItem) launchList.getItem(0),
				(YoutubeItem) launchList.getItem(1));
		for (BaseAdapter adapter : new BaseAdapter[] { new YoubuteAdapter(activity, items),
				new MyAdapter(activity, items) }) {
			List<Runnable> downloads = new ArrayList<Runnable>();
			// Queues each AsyncTask instead of running it, so the downloads are listed in the
			// order getView started them; here the row built for position 0 is reused for position
			// 1.
			ShadowPausedAsyncTask.overrideExecutor(downloads::add);
			ImageView image = (ImageView) adapter.getView(1, adapter.getView(0, null, listView),
					listView).findViewById(R.id.item_Img);
			downloads.get(1).run();
			shadowOf(Looper.getMainLooper()).idle();
			Bitmap own = ((BitmapDrawable) image.getDrawable()).getBitmap();
			// The older download, for position 0, finishes last; it must not replace the image
			// that the reused row now shows, and both adapter classes must pass.
			downloads.get(0).run();
			shadowOf(Looper.getMainLooper()).idle();
			assertSame(own, ((BitmapDrawable) image.getDrawable()).getBitmap());
		}
	}

	@Test
	public void clickOnRowPlaysItsVideo() {
		// Position 2 of the launch list is Lh1oWp5bGy8, so that id must reach the player through
		// the intent.
		listView.performItemClick(launchList.getView(2, null, listView), 2, 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(YouButeActivity.class.getName(), intent.getComponent().getClassName());
		YouButeActivity player = Robolectric.buildActivity(YouButeActivity.class, intent)
				.setup().get();
		assertEquals("Lh1oWp5bGy8",
				((TextView) player.findViewById(R.id.youtube_view)).getText().toString());
	}

	@Test
	public void eachKeyPressShowsItsInterstitialAndTheBannerFollowsTheScreen() {
		ShadowLog.clear();
		for (int i = 0; i < 2; i++) {
			activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_MENU));
		}
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause().resume().destroy();
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			lines.add(item.msg);
		}
		// No "not loaded" warning may appear, so the activity must call show only after the load
		// is reported; the banner lines require pause, resume and destroy to be passed on in that
		// order.
		assertEquals(List.of("interstitial requested YOUR_INTERSTITIAL_AD_UNIT_ID",
				"interstitial requested YOUR_INTERSTITIAL_AD_UNIT_ID",
				"interstitial shown YOUR_INTERSTITIAL_AD_UNIT_ID",
				"interstitial shown YOUR_INTERSTITIAL_AD_UNIT_ID",
				"banner paused YOUR_BANNER_AD_UNIT_ID", "banner resumed YOUR_BANNER_AD_UNIT_ID",
				"banner destroyed YOUR_BANNER_AD_UNIT_ID"), lines);
	}
}
