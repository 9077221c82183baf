// Stand-in for the YouTube Data API v3 search, not the real service: an HTTP server on 127.0.0.1
// that answers GET /youtube/v3/search (part, maxResults, key, q) from catalogue.tsv beside this
// file, in the v3 JSON form, and answers the thumbnail urls that it hands out with thumbnail.png.
// The key is not checked and pageToken is not read.
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchServer {
  /** Catalogue columns, tab-separated, one video a line. */
  private static final int ID = 0, PUBLISHED_AT = 1, CHANNEL_ID = 2, CHANNEL_TITLE = 3, TITLE = 4, DESCRIPTION = 5;
  private static final String[] SIZES = { "default", "medium", "high" };

  private final List<String[]> catalogue = new ArrayList<>();
  private final byte[] thumbnail;
  private final HttpServer server;
  private final String base;

  public SearchServer() throws IOException {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
        SearchServer.class.getResourceAsStream("catalogue.tsv"), StandardCharsets.UTF_8))) {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        if (!line.isEmpty()) {
          catalogue.add(line.split("\t"));
        }
      }
    }
    try (InputStream in = SearchServer.class.getResourceAsStream("thumbnail.png")) {
      thumbnail = in.readAllBytes();
    }
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    server.createContext("/youtube/v3/search", new HttpHandler() {
      @Override
      public void handle(HttpExchange exchange) throws IOException {
        try {
          byte[] body = search(query(exchange.getRequestURI().getRawQuery())).toString().getBytes(StandardCharsets.UTF_8);
          answer(exchange, "application/json; charset=UTF-8", body);
        } catch (JSONException | NumberFormatException e) {
          // A bad maxResults gets a bare 400 with no body, where the real service sends a JSON
          // error.
          exchange.sendResponseHeaders(400, -1);
          exchange.close();
        }
      }
    });
    server.createContext("/thumbnails/", new HttpHandler() {
      @Override
      public void handle(HttpExchange exchange) throws IOException {
        answer(exchange, "image/png", thumbnail);
      }
    });
    server.start();
  }

  /** The app's search address on this server, ending in "q=" as the app appends the search text. */
  public String searchUrl() {
    return base + "/youtube/v3/search?part=snippet&maxResults=30&key=YOUR_API_KEY&q=";
  }

  private static Map<String, String> query(String rawQuery) {
    Map<String, String> params = new HashMap<>();
    if (rawQuery != null) {
      for (String pair : rawQuery.split("&")) {
        int eq = pair.indexOf('=');
        if (eq > 0) {
          params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return params;
  }

  /** Videos whose title or description holds any word of q, most words matched first. */
  private JSONObject search(Map<String, String> params) throws JSONException {
    Set<String> words = new LinkedHashSet<>();
    for (String word : params.getOrDefault("q", "").toLowerCase(Locale.ROOT).split("\\s+")) {
      if (!word.isEmpty()) {
        words.add(word);
      }
    }
    final Map<String[], Integer> hits = new HashMap<>();
    List<String[]> matches = new ArrayList<>();
    for (String[] video : catalogue) {
      String text = (video[TITLE] + " " + video[DESCRIPTION]).toLowerCase(Locale.ROOT);
      int hit = 0;
      for (String word : words) {
        if (text.contains(word)) {
          hit++;
        }
      }
      if (hit > 0) {
        hits.put(video, hit);
        matches.add(video);
      }
    }
    Collections.sort(matches, new Comparator<String[]>() {
      @Override
      public int compare(String[] a, String[] b) {
        return hits.get(b) - hits.get(a);
      }
    });
    // The real search accepts only 0 to 50 here; this one takes any number and uses it as given.
    int maxResults = params.containsKey("maxResults") ? Integer.parseInt(params.get("maxResults")) : 5;
    JSONArray items = new JSONArray();
    for (String[] video : matches.subList(0, Math.min(maxResults, matches.size()))) {
      items.put(item(video));
    }
    JSONObject answer = new JSONObject();
    answer.put("kind", "youtube#searchListResponse");
    answer.put("etag", Integer.toHexString(items.toString().hashCode()));
    if (matches.size() > maxResults) {
      // The offset where the next page would begin.
      answer.put("nextPageToken", Integer.toString(maxResults));
    }
    // totalResults is the exact match count, where the real service gives an estimate.
    answer.put("pageInfo", new JSONObject().put("totalResults", matches.size()).put("resultsPerPage", maxResults));
    answer.put("items", items);
    return answer;
  }

  private JSONObject item(String[] video) throws JSONException {
    JSONObject thumbnails = new JSONObject();
    for (String size : SIZES) {
      // Only url is given; real thumbnails also carry width and height.
      thumbnails.put(size, new JSONObject().put("url", base + "/thumbnails/" + video[ID] + "/" + size + ".png"));
    }
    JSONObject snippet = new JSONObject()
        .put("publishedAt", video[PUBLISHED_AT])
        .put("channelId", video[CHANNEL_ID])
        .put("title", video[TITLE])
        .put("description", video[DESCRIPTION])
        .put("thumbnails", thumbnails)
        .put("channelTitle", video[CHANNEL_TITLE])
        .put("liveBroadcastContent", "none");
    // Every result is a video, where the real search can also return channels and playlists.
    return new JSONObject()
        .put("kind", "youtube#searchResult")
        .put("etag", Integer.toHexString(video[ID].hashCode()))
        .put("id", new JSONObject().put("kind", "youtube#video").put("videoId", video[ID]))
        .put("snippet", snippet);
  }

  private static void answer(HttpExchange exchange, String contentType, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", contentType);
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
