/*
 * Holds one parsed search answer; of its fields only the item list has a getter, so the item list
 * is the part callers read back.
 */
package net.hi.lit.entity;

import java.util.List;

/**
 * @description: youtube 搜索结果
 **/
public class Youtube {
  /**
   * Items stay null until YoutubeFactory has parsed the items array.
   */
  private String kind;
  private String etag;
  private String nextPageToken;
  private PageInfo pageInfo;
  private List<YoutubeItem> youtubeItems;

  public void setKind(String kind) {
    this.kind = kind;
  }

  public void setEtag(String etag) {
    this.etag = etag;
  }

  public void setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
  }

  public void setPageInfo(PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  public List<YoutubeItem> getYoutubeItems() {
    return youtubeItems;
  }

  /**
   * Stores the caller's list itself, not a copy.
   */
  public void setYoutubeItems(List<YoutubeItem> youtubeItems) {
    this.youtubeItems = youtubeItems;
  }
}
