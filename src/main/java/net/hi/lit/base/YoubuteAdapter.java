/*
 * ListActivity uses this adapter. It fills rows of list_item_layout with each item's title,
 * publish time and a thumbnail fetched from its high URL in an AsyncTask. Recycled rows reuse a
 * ViewHolder stored in the row tag. The image view's tag records the URL the row now wants, so
 * downloads finishing for an earlier item are ignored. A null list becomes an empty one.
 */
package net.hi.lit.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import net.hi.hacks.abtv221mi.R;
import net.hi.lit.entity.YoutubeItem;

public class YoubuteAdapter extends BaseAdapter {

	private List<YoutubeItem> list;

	private Context context;

	public YoubuteAdapter(Context context, List<YoutubeItem> list) {
		if (list == null) {
			list = new ArrayList<YoutubeItem>();
		}
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public YoutubeItem getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// Inflates only when no recycled view is passed in. The child lookups then run once
			// and are cached in the holder.
			view = LayoutInflater.from(context).inflate(
					R.layout.list_item_layout, null);
			ViewHolder holder = new ViewHolder();
			holder.imageView = (ImageView) view.findViewById(R.id.item_Img);
			holder.titleView = (TextView) view.findViewById(R.id.videoName_txt);
			holder.descriptionView = (TextView) view
					.findViewById(R.id.longTime_txt);
			view.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) view.getTag();
		String title = list.get(position).getYoutubeSnippet().getTitle();
		holder.titleView.setText(title);
		String publishedAt = list.get(position).getYoutubeSnippet()
				.getPublishedAt();
		holder.descriptionView.setText(publishedAt);

		String imgUrl = list.get(position).getYoutubeSnippet().getThumbnails()
				.getHighURL();
		// The placeholder stays until the download completes. It is overwritten even by a null
		// result.
		holder.imageView.setImageResource(R.drawable.logoss);
		// The row's current url; a download started for an earlier item of this row is dropped.
		holder.imageView.setTag(imgUrl);
		// A new download starts on every getView call, with no caching.
		new BitmapDownloaderTask(holder.imageView).execute(imgUrl);

		return view;
	}

	public class ViewHolder {
		public TextView titleView;
		public TextView descriptionView;
		public ImageView imageView;
	}

	private class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		private String url;
		private ImageView imageView;

		public BitmapDownloaderTask(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			Bitmap bitmap = null;
			// Kept so onPostExecute can compare it with the view's current tag.
			url = params[0];
			try {
				URL urls = new URL(url);
				URLConnection connection = urls.openConnection();
				InputStream inputStream = connection.getInputStream();
				// decodeStream gives null for undecodable data, and an exception leaves bitmap
				// null. Either way setImageBitmap(null) then clears the image.
				bitmap = BitmapFactory.decodeStream(inputStream);
				inputStream.close();
			} catch (Exception e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// For example, a row fetching A is reused for B and its tag becomes B. A's bitmap then
			// arrives, fails this check and is discarded.
			if (url.equals(imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
