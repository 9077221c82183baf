// Stand-in for the YouTube player library's failure reasons, not the real player: the stand-in
// never fails, so this one reason is never given.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
  SERVICE_MISSING
}
