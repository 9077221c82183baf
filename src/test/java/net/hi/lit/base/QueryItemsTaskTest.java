/*
 * Runs QueryItemsTask directly against a port with nothing listening and checks that the listener
 * gets an empty string, not null or an exception.
 */
package net.hi.lit.base;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueryItemsTaskTest {

	@Test
	public void unreachableSearchGivesEmptyString() throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			// Port 0 picks a free port; closing the socket leaves it unused.
			port = socket.getLocalPort();
		}
		final String[] result = new String[1];
		new QueryItemsTask("http://127.0.0.1:" + port + "/youtube/v3/search?q=deer",
				new AsyncTaskCompleteListener<String>() {
					@Override
					public void launchNewTask() {
					}

					@Override
					public void onTaskComplete(String body) {
						result[0] = body;
					}
				}).run();
		assertEquals("", result[0]);
	}
}
