/*
 * Plays one video in a YouTube player view: onCreate inflates the layout and initializes the view
 * with the app's key, passing this activity as the listener, and the player then calls back either
 * success, which loads the video id from the launching intent, or failure.
 */
package net.hi.lit.base;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import net.hi.hacks.abtv221mi.R;

/**
 * Player screen: plays the video whose id ListActivity put in the Contants.VIDEOID extra.
 */
public class YouButeActivity extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.youtube_layout);
		YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
		youTubeView.initialize(getString(R.string.youtubekey), this);
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider,
			YouTubePlayer player, boolean wasRestored) {
		// A restored player goes on with the video it already has.
		if (!wasRestored) {
			player.loadVideo(getIntent().getStringExtra(Contants.VIDEOID));
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult errorReason) {
		// On failure the activity stays open with no video, and the reason is shown only as a long
		// toast.
		Toast.makeText(this, errorReason.toString(), Toast.LENGTH_LONG).show();
	}
}
