/*
 * Performs one HTTP GET of the given URL and hands the response body to the listener on the
 * calling thread.
 */
package net.hi.lit.base;

import net.hi.lit.utils.HttpRequestService;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

public class QueryItemsTask implements Runnable {
	final String queryString;

	final AsyncTaskCompleteListener<String> listener;

	public QueryItemsTask(String queryString,
			AsyncTaskCompleteListener<String> listener) {
		this.queryString = queryString;
		this.listener = listener;
	}

	@Override
	public void run() {
		HttpClient httpClient = HttpRequestService.getNewHttpClient();
		HttpGet httpGet = new HttpGet(queryString);
		// Any exception leaves this empty string, and the listener receives it unchanged. A body
		// is returned whatever the status code.
		String result = "";
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity entity = httpResponse.getEntity();
			result = EntityUtils.toString(entity);
		} catch (Exception e) {
		}
		// The listener runs on this worker thread, so it must post any UI work itself.
		if (this.listener != null) {
			this.listener.onTaskComplete(result);
		}
	}
}
