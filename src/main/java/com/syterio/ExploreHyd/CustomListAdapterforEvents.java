/*
 * Binds event rows to R.layout.appcustom from four sources indexed by position: names, times and
 * distance strings in lists, and image URLs in an array. Row count follows names, so the other
 * three must be at least as long. Unlike CustomListAdapter, it makes the date_app view visible and
 * fills it with the time, and it keeps the default typeface.
 */
package com.syterio.ExploreHyd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomListAdapterforEvents extends BaseAdapter {
	private ArrayList<String> nam = new ArrayList<String>();
	private ArrayList<String> dist = new ArrayList<String>();
	private ArrayList<String> time = new ArrayList<String>();
	Context context;
	int[] countryFlag;
	LayoutInflater layoutInflater;

	String images[];
	public ImageLoader imageLoader;

	/**
	 * Parameter order is names, times, distances, URLs; Events passes NAME, TIME, DIST in that
	 * order.
	 */
	public CustomListAdapterforEvents(ArrayList<String> names, ArrayList<String> times, ArrayList<String> distances,
			String[] imageUrls, Context c) {
		nam = names;
		time= times;
		images = imageUrls;
		dist = distances;

		context = c;
		imageLoader = new ImageLoader(c.getApplicationContext());
		if (images.length > 0) {
			System.out.println("images..........."+images[0]);
		}

	}

	public int getCount() {
		return nam.size();
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Every call inflates a new row; convertView is not reused.
		View row = layoutInflater.inflate(R.layout.appcustom, parent, false);
		TextView text = (TextView) row.findViewById(R.id.name_app);
		TextView distxv = (TextView) row.findViewById(R.id.dist_app);
		TextView date = (TextView) row.findViewById(R.id.date_app);
		ImageView image = (ImageView) row.findViewById(R.id.image_app);
		
		date.setVisibility(View.VISIBLE);
		date.setText(time.get(position));
		text.setText(nam.get(position));
		distxv.setText(dist.get(position));

		imageLoader.DisplayImage(images[position], image);

		return row;
	}

}
