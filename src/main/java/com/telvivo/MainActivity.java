/*
 * Asks the system picker for photos as soon as the editor opens. It hands each returned Uri, with
 * the layout index and a slot order, to FrameTypeOne for one photo or FrameTypeFour for more, then
 * shows the bitmaps those classes hold in four ImageViews. The screen size, index and views are
 * set in onCreate before the picker starts, and onDestroy empties both classes' static slots.
 */
package com.telvivo;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.gobal.gridmirror.R;

/**
 * The frame editor: asks the system's picker for photos, prepares them for the layout that
 * MainMenu passed in, and shows them.
 */
public class MainActivity extends Activity {

	public static int screenWidth;
	public static int screenHeight;

	/** The layout index, 1 to 8, that MainMenu passes in and prepareImage takes. */
	public static final String EXTRA_INDEX = "index";

	static final int PICK_IMAGES = 1;

	int index;
	ImageView[] photos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Defaults to 0 when the editor is started without the extra.
		index = getIntent().getIntExtra(EXTRA_INDEX, 0);

		setContentView(R.layout.frame_editor);
		photos = new ImageView[] { findViewById(R.id.photo1), findViewById(R.id.photo2),
				findViewById(R.id.photo3), findViewById(R.id.photo4) };

		Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
		pick.setType("image/*");
		pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		startActivityForResult(pick, PICK_IMAGES);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or an empty result closes the editor, which returns the user to the
		// grid.
		if (resultCode != RESULT_OK || data == null) {
			finish();
			return;
		}

		ClipData clip = data.getClipData();
		// A single pick can arrive either as data.getData() alone or as a one-item ClipData; both
		// go to slot 1.
		if (clip == null || clip.getItemCount() == 1) {
			Uri uri = clip == null ? data.getData() : clip.getItemAt(0).getUri();
			FrameTypeOne.prepareImage(this, index, 1, uri);
			photos[0].setImageBitmap(FrameTypeOne.bitmap);
		} else {
			// Orders are 1-based and capped at four, so a fifth pick and beyond are ignored; three
			// picks run order 1 to 3.
			for (int order = 1; order <= 4 && order <= clip.getItemCount(); order++)
				FrameTypeFour.prepareImage(this, index, order, clip.getItemAt(order - 1).getUri());

			photos[0].setImageBitmap(FrameTypeFour.bitmap1);
			photos[1].setImageBitmap(FrameTypeFour.bitmap2);
			photos[2].setImageBitmap(FrameTypeFour.bitmap3);
			photos[3].setImageBitmap(FrameTypeFour.bitmap4);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FrameTypeOne.destroy();
		FrameTypeFour.destroy();
	}
}
