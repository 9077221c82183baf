/*
 * Lists video search results. onCreate starts a query on a background thread, and the JSON reply
 * is parsed there. A Handler message with code -1 then returns to the UI thread to build the
 * adapter and dismiss the progress dialog. Tapping a row opens YouButeActivity with that video id,
 * and search reruns the query with the typed text. isload blocks a repeat load once a non-empty
 * reply has arrived, and search clears it. The banner ad follows the activity lifecycle.
 */
package net.hi.lit.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import net.hi.hacks.abtv221mi.R;
import net.hi.lit.entity.Youtube;
import net.hi.lit.entity.YoutubeFactory;
import net.hi.lit.entity.YoutubeItem;

public class ListActivity extends BaseActivity {
	private ListView listView;
	private YoubuteAdapter youbuteAdapter;
	private Youtube youtube;
	private ProgressDialog progressDialog;
	private String searchStr = "";
	private EditText editText;
	AdView adView;
	boolean isload = false;

	/**
	 * Created on the UI thread, so handleMessage runs there. -1 is the only code acted on.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == -1) {
				// youtube was assigned on the worker thread before this message was sent.
				youbuteAdapter = new YoubuteAdapter(ListActivity.this,
						youtube.getYoutubeItems());
				listView.setAdapter(youbuteAdapter);
				progressDialog.dismiss();
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youtube_list_layout);
		listView = (ListView) findViewById(R.id.listVideo);
		editText = (EditText) findViewById(R.id.searchEdit);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				YoutubeItem youtubeItem = youbuteAdapter.getItem(pos);
				Intent intent = new Intent(ListActivity.this,
						YouButeActivity.class);
				intent.putExtra(Contants.VIDEOID, youtubeItem.getVideoID());
				startActivity(intent);
			}
		});
		// The stored text is appended to the URL unchanged, with no encoding step.
		searchStr = getString(R.string.searchstStr);
		initVideoItem();
		// ADS
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		loadInterstitialAd();
	}

	/**
	 * Shows the dialog and starts a request unless a non-empty reply already arrived. Touching
	 * outside dismisses the dialog, but the request still completes.
	 */
	private void initVideoItem() {
		if (!isload) {
			progressDialog = ProgressDialog.show(ListActivity.this, "Loading",
					"Please wait.......");
			progressDialog.setCanceledOnTouchOutside(true);
			// Query the videos as JSON.
			new QueryItem(Contants.offerUrl);
		}
	}

	/**
	 * Runs on the worker thread. Only the list update is handed to the handler.
	 */
	private void processJson(String response) {
		youtube = YoutubeFactory.youtubeParse(response);
		handler.sendEmptyMessage(-1);
	}

	public void search(View view) {
		// Uri.encode escapes the text, for example "deer hunt" becomes "deer%20hunt".
		searchStr = Uri.encode(editText.getText().toString());
		isload = false;
		initVideoItem();
	}

	/**
	 * Starts its single request from the constructor and gets the body back on that same worker
	 * thread.
	 */
	final class QueryItem implements AsyncTaskCompleteListener<String> {
		final String offerUrl;

		public QueryItem(String offerUrl) {
			this.offerUrl = offerUrl;
			launchNewTask();
		}

		@Override
		public void onTaskComplete(String result) {
			try {
				processJson(result);
				// An empty reply is what QueryItemsTask delivers on failure. isload then stays
				// false, so a later call retries.
				if (result != null && !result.equals("")) {
					isload = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void launchNewTask() {
			// searchStr, already in query-string form, is appended after "q=" and read now, so
			// later edits do not change a request already started.
			QueryItemsTask itemTask = new QueryItemsTask(offerUrl + searchStr,
					this);
			// Each call starts a new thread named readOffer.
			new Thread(itemTask, "readOffer").start();
		}
	}

	/**
	 * Called when leaving the activity
	 */
	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	/**
	 * Called when returning to the activity
	 */
	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	/**
	 * Called before the activity is destroyed
	 */
	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key press, including back, starts a new interstitial load.
		loadInterstitialAd();
		return super.onKeyDown(keyCode, event);
	}
}
