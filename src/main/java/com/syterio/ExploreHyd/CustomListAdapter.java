/*
 * Binds three parallel sources to rows of R.layout.appcustom: names and distance strings from
 * lists and image URLs from an array, all indexed by position. getCount follows the names list, so
 * distances and imageUrls must hold at least as many entries or getView throws
 * IndexOutOfBoundsException. Each getView inflates a fresh row, sets the two texts, passes the URL
 * and ImageView to the shared ImageLoader and applies a Georgia typeface from assets to the name.
 */
package com.syterio.ExploreHyd;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapter extends BaseAdapter {
	private ArrayList<String> nam = new ArrayList<String>();
	private ArrayList<String> dist = new ArrayList<String>();

	Context context;
	int[] countryFlag;
	LayoutInflater layoutInflater;

	String images[];
	public ImageLoader imageLoader;

	public CustomListAdapter(ArrayList<String> names, ArrayList<String> distances,
			String[] imageUrls, Context c) {
		nam = names;
		images = imageUrls;
		dist = distances;

		context = c;
		imageLoader = new ImageLoader(c.getApplicationContext());
		if (images.length > 0) {
			System.out.println("...........images..........." + images[0]);
		}

	}

	public int getCount() {
		return nam.size();
	}

	/**
	 * Returns null, so callers work from the position instead.
	 */
	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View row = layoutInflater.inflate(R.layout.appcustom, parent, false);
		TextView text = (TextView) row.findViewById(R.id.name_app);
		TextView distxv = (TextView) row.findViewById(R.id.dist_app);
		ImageView image = (ImageView) row.findViewById(R.id.image_app);

		text.setText(nam.get(position));
		distxv.setText(dist.get(position));

		imageLoader.DisplayImage(images[position], image);
		String fontPath = "fonts/georgia.TTF";
		Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
		text.setTypeface(tf);

		return row;
	}

}
