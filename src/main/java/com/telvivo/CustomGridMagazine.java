package com.telvivo;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gobal.gridmirror.MainMenu;
import com.gobal.gridmirror.R;

import java.io.BufferedInputStream;
import java.io.IOException;

/**
 * Grid adapter over asset paths. Each cell shows the decoded asset, sized from
 * MainMenu.widthScreen.
 */
public class CustomGridMagazine extends BaseAdapter {

	public CustomGridMagazine(Context c,final String[] imageLink, int mItemResId) {
	
		this.mContext = c;
		this.imageLink = imageLink;
		manager = mContext.getAssets();
		mInflater = LayoutInflater.from(mContext);
		this.mItemResId = mItemResId;
	}

	public int getCount() {
		return imageLink.length;
	}


	public Object getItem(int position) {
		return imageLink[position];
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * The holder is kept in the view tag so recycled cells skip findViewById. The asset is still
	 * opened and decoded on every call.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		View grid = view; 
		ViewHolder holder;
		if (view == null) {

			grid = LayoutInflater.from(mContext).inflate(R.layout.magazine_item_list, parent, false);
			holder = new ViewHolder();
			holder.imageframe = grid.findViewById(R.id.grid_image);
			
			grid.setTag(holder);
			

		} else {

			holder = (ViewHolder) grid.getTag();
		}

		try {
			buf = new BufferedInputStream(manager.open(imageLink[position]));
			Bitmap bitmap = BitmapFactory.decodeStream(buf);
			
			float ratio = (float)bitmap.getWidth() / bitmap.getHeight();
			
			// Width is 30% of widthScreen, and height keeps the asset's aspect. For example, 1080
			// gives 324 wide, and an 800x600 asset (ratio 1.33) gives 243 high.
			LinearLayout.LayoutParams _layoutParams = new LinearLayout.LayoutParams((int)(MainMenu.widthScreen*0.3),(int)((MainMenu.widthScreen*0.3)/ratio));
			_layoutParams.gravity = Gravity.TOP;
			
			
			// Top and bottom margins are one twentieth of widthScreen, which is 54 for a width of
			// 1080.
			_layoutParams.setMargins(0,MainMenu.widthScreen/20, 0, MainMenu.widthScreen/20);
			
			holder.imageframe.setLayoutParams(_layoutParams);
			
			holder.imageframe.setImageBitmap(bitmap);
			buf.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		return grid;
	}

	protected class ViewHolder {
		public ImageView imageframe;
	}

	private Context mContext;

	BufferedInputStream buf;
	private final String[] imageLink;
	AssetManager manager;
	private LayoutInflater mInflater;
	private int mItemResId;

}
