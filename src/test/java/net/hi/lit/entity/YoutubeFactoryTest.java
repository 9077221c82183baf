/*
 * Checks that YoutubeFactory turns a search answer into items in order, keeping only video
 * results, and that text which is not JSON gives an answer with no item list.
 */
package net.hi.lit.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YoutubeFactoryTest {

  /**
   * One result in the answer's JSON form, written with single quotes, which the parser must
   * accept; every url embeds the id, so each size can be told apart.
   */
  private static String item(String id, String title, String date) {
    return "{'kind':'youtube#searchResult','etag':'e" + id + "','id':{'kind':'youtube#video','videoId':'" + id
        + "'},'snippet':{'publishedAt':'" + date + "','channelId':'c','title':'" + title
        + "','description':'d','channelTitle':'t','liveBroadcastContent':'none','thumbnails':{"
        + "'default':{'url':'http://t/" + id + "/d'},'medium':{'url':'http://t/" + id + "/m'},"
        + "'high':{'url':'http://t/" + id + "/h'}}}}";
  }

  @Test
  public void lastPageKeepsVideoItemsInOrder() {
    // The middle result is made a channel by swapping its id kind and key, so of three results
    // only B2 and A1 may come back, in that order.
    Youtube youtube = YoutubeFactory.youtubeParse("{'kind':'youtube#searchListResponse','etag':'x',"
        + "'pageInfo':{'totalResults':2,'resultsPerPage':30},'items':["
        + item("B2", "Second", "2025-02-02T00:00:00Z") + "," + item("C3", "Channel", "2025-01-02T00:00:00Z")
            .replace("'kind':'youtube#video','videoId'", "'kind':'youtube#channel','channelId'") + ","
        + item("A1", "First", "2025-01-01T00:00:00Z") + "]}");
    List<YoutubeItem> items = youtube.getYoutubeItems();
    assertEquals(2, items.size());
    assertEquals("B2", items.get(0).getVideoID());
    assertEquals("Second", items.get(0).getYoutubeSnippet().getTitle());
    assertEquals("2025-02-02T00:00:00Z", items.get(0).getYoutubeSnippet().getPublishedAt());
    assertEquals("http://t/B2/h", items.get(0).getYoutubeSnippet().getThumbnails().getHighURL());
    assertEquals("A1", items.get(1).getVideoID());
    assertEquals("First", items.get(1).getYoutubeSnippet().getTitle());
    assertEquals("2025-01-01T00:00:00Z", items.get(1).getYoutubeSnippet().getPublishedAt());
    assertEquals("http://t/A1/h", items.get(1).getYoutubeSnippet().getThumbnails().getHighURL());
  }

  @Test
  public void textThatIsNotJsonGivesNoItems() {
    Youtube youtube = YoutubeFactory.youtubeParse("Service Unavailable");
    assertNotNull(youtube);
    // Null rather than an empty list, so callers must check for it.
    assertNull(youtube.getYoutubeItems());
  }
}
