/*
 * Supplies grid cells that each show one image from the given resource array, sized as a square
 * based on the screen width.
 */
package com.selravik.paint_for_kids;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapterStyle extends BaseAdapter {

	private Context context; // context
	private final int[] mThumbIds; // thumbnail resource ids

	public ImageAdapterStyle(Context c, int mThumbIds[]) {
		context = c;
		this.mThumbIds = mThumbIds;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = inflater.inflate(R.layout.item_gridview, null);
		ImageView imageView = gridView.findViewById(R.id.img_moreapps);
		// position must lie inside mThumbIds, whose length getCount reports.
		imageView.setImageResource(mThumbIds[position]);
		// The side length is Play.width divided by 3.2, so a width of 1000 gives 312 pixels.
		imageView.getLayoutParams().height = (int) (Play.width / 3.2f);
		imageView.getLayoutParams().width = (int) (Play.width / 3.2f);
		return gridView;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Items carry no object or id; only getView and getCount use the data.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
