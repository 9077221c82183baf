/*
 * Turns a YouTube search response in JSON into a Youtube object. The top-level fields and pageInfo
 * are copied first. Then each entry in items that has a videoId becomes a YoutubeItem with its
 * snippet and Thumbnails. The parse order matters because any missing required key or bad JSON
 * throws. That exception is caught, its stack trace is printed, and the partly filled Youtube is
 * still returned rather than null.
 */
package net.hi.lit.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description: youtube JSON 解析
 **/
public final class YoutubeFactory {

  /**
   * The constructor is private so the class is only used through its static parse method.
   */
  private YoutubeFactory(){

  }

  /**
   * The getString and getJSONObject calls require their keys, so one missing field stops all
   * parsing from that point on. Only nextPageToken and videoId are optional.
   */
  public static Youtube youtubeParse(String jsonStr){
    Youtube youtube = new Youtube();
    try {

      JSONObject jsonObject = new JSONObject(jsonStr);

      youtube.setKind(jsonObject.getString("kind"));

      youtube.setEtag(jsonObject.getString("etag"));

      // Only present when more results remain; when absent the token stays null and parsing goes on.
      youtube.setNextPageToken(jsonObject.optString("nextPageToken", null));

      JSONObject pageInfoJSON = jsonObject.getJSONObject("pageInfo");
      PageInfo pageInfo = new PageInfo();
      // Page counts are stored as strings, not numbers.
      pageInfo.setResultsPerPage(pageInfoJSON.getString("resultsPerPage"));
      pageInfo.setTotalResults(pageInfoJSON.getString("totalResults"));

      youtube.setPageInfo(pageInfo);
//解析 item 对象
      JSONArray jsonArray = jsonObject.getJSONArray("items");

      // Items without a videoId are skipped, so this list can be shorter than the items array. For
      // example, 5 entries with 2 channels give 3 videos.
      List<YoutubeItem> list = new ArrayList<>();
      for(int i = 0 ; i< jsonArray.length(); i++){
        JSONObject item = jsonArray.getJSONObject(i);
        YoutubeItem youtubeItem = new YoutubeItem();

        youtubeItem.setKind(item.getString("kind"));
        youtubeItem.setEtag(item.getString("etag"));


        JSONObject itemID = item.getJSONObject("id");
        // Channels and playlists have no videoId; they are left out, and the videos still listed.
        if (!itemID.has("videoId")) {
          continue;
        }
        youtubeItem.setKindID(itemID.getString("kind"));
        youtubeItem.setVideoID(itemID.getString("videoId"));


        JSONObject snippetJSON = item.getJSONObject("snippet");
        YoutubeSnippet youtubeSnippet = new YoutubeSnippet();
        youtubeSnippet.setPublishedAt(snippetJSON.getString("publishedAt"));
        youtubeSnippet.setChannelID(snippetJSON.getString("channelId"));
        youtubeSnippet.setTitle(snippetJSON.getString("title"));
        youtubeSnippet.setDescription(snippetJSON.getString("description"));
        youtubeSnippet.setChannelTitle(snippetJSON.getString("channelTitle"));
        youtubeSnippet.setLiveBroadcastContent(snippetJSON.getString("liveBroadcastContent"));

        Thumbnails thumbnails = new Thumbnails();

        JSONObject thumJSON = snippetJSON.getJSONObject("thumbnails");
        // All three thumbnail sizes must exist. If one is missing, the exception jumps past the
        // setYoutubeItems call, so no item list is set at all.
        thumbnails.setDefaultURl(thumJSON.getJSONObject("default").getString("url"));
        thumbnails.setMediumURL(thumJSON.getJSONObject("medium").getString("url"));
        thumbnails.setHighURL(thumJSON.getJSONObject("high").getString("url"));

        youtubeSnippet.setThumbnails(thumbnails);

        youtubeItem.setYoutubeSnippet(youtubeSnippet);

        list.add(youtubeItem);
      }
      youtube.setYoutubeItems(list);

    }catch (Exception e){
      e.printStackTrace();
    }
    // The result is returned on both success and failure, so callers cannot tell a failed parse
    // apart from a thin response by nulls alone.
    return youtube;
  }
}
