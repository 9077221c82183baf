/*
 * Holds one search result as parsed: kind, etag and the id's kind are only set, while the video id
 * and the snippet, with its title, date and thumbnails, can be read back.
 */
package net.hi.lit.entity;

/**
 * @description: youtube 视频条目
 **/
public class YoutubeItem {
  private String kind;
  private String etag;
  private String kindID;
  private String videoID;
  private YoutubeSnippet youtubeSnippet;

  public void setKind(String kind) {
    this.kind = kind;
  }

  public void setEtag(String etag) {
    this.etag = etag;
  }

  public void setKindID(String kindID) {
    this.kindID = kindID;
  }

  public String getVideoID() {
    return videoID;
  }

  public void setVideoID(String videoID) {
    this.videoID = videoID;
  }

  public YoutubeSnippet getYoutubeSnippet() {
    return youtubeSnippet;
  }

  public void setYoutubeSnippet(YoutubeSnippet youtubeSnippet) {
    this.youtubeSnippet = youtubeSnippet;
  }
}
