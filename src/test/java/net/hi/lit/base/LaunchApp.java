package net.hi.lit.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;

import net.hi.hacks.abtv221mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import youtube.SearchServer;

/**
 * The start: runs the app against the search stand-in and prints what it lists. -Dsearch=TEXT
 * searches for TEXT, -Dpick=N opens row N in the player. Run with mvn -q test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	private static SearchServer searchServer;

	/**
	 * Starts the search stand-in once and points Contants.offerUrl at it, before the app reads it.
	 */
	static void startSearch() throws IOException {
		if (searchServer == null) {
			searchServer = new SearchServer();
			System.setProperty("offerUrl", searchServer.searchUrl());
		}
	}

	/**
	 * Runs the main looper until the list's adapter is no longer the one given, or 10 s pass.
	 */
	static ListAdapter awaitList(ListView listView, ListAdapter before)
			throws InterruptedException {
		for (int i = 0; i < 1000 && listView.getAdapter() == before; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return listView.getAdapter();
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		startSearch();
		ListActivity activity = Robolectric.buildActivity(ListActivity.class)
				.setup().get();
		ListView listView = (ListView) activity.findViewById(R.id.listVideo);
		ListAdapter adapter = printRows(listView, awaitList(listView, null));
		String search = System.getProperty("search");
		if (search != null) {
			((EditText) activity.findViewById(R.id.searchEdit)).setText(search);
			activity.findViewById(R.id.searchBtn).performClick();
			adapter = printRows(listView, awaitList(listView, adapter));
		}
		String pick = System.getProperty("pick");
		if (pick != null) {
			int position = Integer.parseInt(pick);
			listView.performItemClick(adapter.getView(position, null, listView),
					position, position);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			Activity player = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName())
							.asSubclass(Activity.class), intent).setup().get();
			System.out.println("player shows: "
					+ ((TextView) player.findViewById(R.id.youtube_view)).getText());
		}
	}

	private static ListAdapter printRows(ListView listView, ListAdapter adapter) {
		System.out.println(adapter.getCount() + " videos");
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, listView);
			System.out.println(i + ": "
					+ ((TextView) row.findViewById(R.id.videoName_txt)).getText() + " | "
					+ ((TextView) row.findViewById(R.id.longTime_txt)).getText());
		}
		return adapter;
	}
}
