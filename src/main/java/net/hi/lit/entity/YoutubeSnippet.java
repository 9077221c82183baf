/*
 * Holds a result's details as parsed strings plus its thumbnails; only the publish time, title and
 * thumbnails can be read back, while the channel, description and live state are only set.
 */
package net.hi.lit.entity;

/**
 * @description: youtube 视频详情 标签
 **/
public class YoutubeSnippet {
  /**
   * Kept as the answer's text, such as 2025-02-02T00:00:00Z, and not parsed into a date.
   */
  private String publishedAt;
  private String channelID;
  private String title;
  private String description;
  private String channelTitle;
  private String liveBroadcastContent;
  private Thumbnails thumbnails;

  public String getPublishedAt() {
    return publishedAt;
  }

  public void setPublishedAt(String publishedAt) {
    this.publishedAt = publishedAt;
  }

  public void setChannelID(String channelID) {
    this.channelID = channelID;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setChannelTitle(String channelTitle) {
    this.channelTitle = channelTitle;
  }

  public void setLiveBroadcastContent(String liveBroadcastContent) {
    this.liveBroadcastContent = liveBroadcastContent;
  }

  public Thumbnails getThumbnails() {
    return thumbnails;
  }

  public void setThumbnails(Thumbnails thumbnails) {
    this.thumbnails = thumbnails;
  }
}
