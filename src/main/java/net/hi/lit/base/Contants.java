/*
 * Holds a search keyword, the base search URL, and key strings named after fields of a search
 * response.
 */
package net.hi.lit.base;

public class Contants
{

	public final static String KEYWORD = "deer+hunter+guide";
	
	
	//youtube param
	public final static String offerUrl	= System.getProperty("offerUrl", "https://www.googleapis.com/youtube/v3/search?part=snippet&maxResults=30&key=YOUR_API_KEY&q=");
	public final static String KIND = "kind";
	public final static String ETAG = "etag";
	public final static String NEXTPAGETOKEN = "nextPageToken";
	public final static String PAGEINFO = "pageInfo";
	public final static String TOTALRESULTS = "totalResults";
	public final static String RESULTSPERPAGE = "resultsPerPage";
	public final static String ITEMS = "items";
	public final static String ID = "id";
	public final static String PUBLISHEDAT = "publishedAt";
	public final static String TITLE = "title";
	public final static String DESCRIPTION = "description";
	public final static String THUMBNAILS = "thumbnails";
	public final static String URL = "url";
	public final static String CHANNELTITLE = "channelTitle";
	public final static String LIVEBROADCASTCONTENT = "liveBroadcastContent";
	public final static String CHANNELID = "channelId";
	/**
	 * ListActivity also uses this as the intent extra key that carries the chosen video id to
	 * YouButeActivity.
	 */
	public final static String VIDEOID = "videoId";
	public final static String SNIPPET = "snippet";
	public final static String DEFAULT = "default";
	public final static String MEDIUM = "medium";
	public final static String HIGH = "high";

}
