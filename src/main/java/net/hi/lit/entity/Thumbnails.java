/*
 * Holds the three thumbnail image URLs (default, medium and high) that YoutubeFactory reads from
 * each item's snippet, each kept as a plain string with a getter and setter.
 */
package net.hi.lit.entity;

/**
 * @description: 缩略图 标签
 **/
public class Thumbnails {
  private String defaultURl;
  private String mediumURL;
  private String highURL;

  public String getDefaultURl() {
    return defaultURl;
  }

  public void setDefaultURl(String defaultURl) {
    this.defaultURl = defaultURl;
  }

  public String getMediumURL() {
    return mediumURL;
  }

  public void setMediumURL(String mediumURL) {
    this.mediumURL = mediumURL;
  }

  public String getHighURL() {
    return highURL;
  }

  public void setHighURL(String highURL) {
    this.highURL = highURL;
  }
}
