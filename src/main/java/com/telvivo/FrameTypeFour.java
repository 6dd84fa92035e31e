/*
 * Loads up to four images from content URIs into four shared static bitmap slots and scales each
 * to a size tied to the screen, for a layout chosen by an index. prepareImage decodes the URI into
 * the slot named by order (1 to 4) and stops if that slot ends up null. Otherwise it picks a pair
 * of scale factors for that index and order and resizes through Util.getResizedBitmap. The slots
 * are static, so every caller sees the same four bitmaps until destroy recycles and clears them,
 * and a slot holds null until prepareImage fills it.
 */
package com.telvivo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.gobal.gridmirror.Util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FrameTypeFour {
	/**
	 * Slot for order 1. It is null until prepareImage decodes into it, and null again after
	 * destroy or when the source can't be opened.
	 */
	public static Bitmap bitmap1;
	public static Bitmap bitmap2;
	public static Bitmap bitmap3;
	public static Bitmap bitmap4;

	/**
	 * Each non-null slot is recycled and then every field is set to null, so a later prepareImage
	 * starts from empty slots. A recycled bitmap can no longer be drawn, so no view may still be
	 * showing one when this runs.
	 */
	public static void destroy() {
		if (bitmap1 != null)
			bitmap1.recycle();

		bitmap1 = null;

		if (bitmap2 != null)
			bitmap2.recycle();

		bitmap2 = null;

		if (bitmap3 != null)
			bitmap3.recycle();
		
		bitmap3 = null;

		if (bitmap4 != null)
			bitmap4.recycle();
		
		bitmap4 = null;
	}

	/**
	 * index picks the layout's size table (1 to 8) and order picks the slot (1 to 4). Any other
	 * order decodes nothing, and since no null check or resize block matches it, the slots stay as
	 * they were. An index outside 1 to 8 keeps the bitmap at its decoded size.
	 */
	public static void prepareImage(Context context, int index, int order, Uri filePath) {

		InputStream image_stream = null;

		// Default options, so the image is decoded at full resolution with no subsampling.
		BitmapFactory.Options bOpt = new BitmapFactory.Options();

		try {
			// An unopenable URI throws FileNotFoundException here, which the first catch turns
			// into a null slot.
			image_stream = context.getContentResolver().openInputStream(filePath);

			// Only the slot named by order is replaced, and the other three keep what they held.
			// decodeStream returns null for data it can't decode, which the checks further down
			// catch.
			if (order == 1)
				bitmap1 = BitmapFactory.decodeStream(image_stream, null, bOpt);
			if (order == 2)
				bitmap2 = BitmapFactory.decodeStream(image_stream, null, bOpt);
			if (order == 3)
				bitmap3 = BitmapFactory.decodeStream(image_stream, null, bOpt);
			if (order == 4)
				bitmap4 = BitmapFactory.decodeStream(image_stream, null, bOpt);

			if (image_stream != null)
				image_stream.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Clearing the chosen slot makes the early return below fire instead of resizing
			// whatever bitmap the slot held before.
			if (order == 1)
				bitmap1 = null;
			if (order == 2)
				bitmap2 = null;
			if (order == 3)
				bitmap3 = null;
			if (order == 4)
				bitmap4 = null;
		} catch (IOException e) {
			// Only close can throw here, after decoding already succeeded, so the slot keeps its
			// new bitmap and resizing still runs.
			e.printStackTrace();
		}

		// Leaves before any ratio math when the chosen slot is empty, since getWidth on null would
		// throw.
		if (bitmap1 == null && order == 1)
			return;
		if (bitmap2 == null && order == 2)
			return;
		if (bitmap3 == null && order == 3)
			return;
		if (bitmap4 == null & order == 4)
			return;

		// Every block computes ratio as width over height. Wide images (ratio above 1) pass a
		// share of screenHeight and that share times ratio. All others, square ones at exactly 1
		// included, pass a share of screenWidth divided by ratio and then the share itself. For
		// example, screenHeight 1920 with factor 0.6 and ratio 1.5 gives 1152 and 1728, and
		// screenWidth 1080 with factor 1.1 and ratio 0.75 gives 1584 and 1188.
		if (index == 1) {

			// Layout 1, orders 1 and 2: 0.6 of screenHeight for wide images, or 1.1 of screenWidth
			// otherwise.
			if (order == 1) {
				float ratio = (float) bitmap1.getWidth() / bitmap1.getHeight();
				if (ratio > 1f)
					bitmap1 = Util.getResizedBitmap(bitmap1, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * ratio));
				else
					bitmap1 = Util.getResizedBitmap(bitmap1, (int) ((MainActivity.screenWidth * 1.1) / ratio), (int) (MainActivity.screenWidth * 1.1));
			}

			if (order == 2) {
				float ratio = (float) bitmap2.getWidth() / bitmap2.getHeight();
				if (ratio > 1f)
					bitmap2 = Util.getResizedBitmap(bitmap2, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * ratio));
				else
					bitmap2 = Util.getResizedBitmap(bitmap2, (int) ((MainActivity.screenWidth * 1.1) / ratio), (int) (MainActivity.screenWidth * 1.1));

			}

			// Orders 3 and 4 differ from orders 1 and 2 only in the portrait factor, which is 1.2
			// instead of 1.1.
			if (order == 3) {
				float ratio = (float) bitmap3.getWidth() / bitmap3.getHeight();
				if (ratio > 1f)
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * ratio));
				else
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) ((MainActivity.screenWidth * 1.2) / ratio), (int) (MainActivity.screenWidth * 1.2));

			}

			if (order == 4) {
				float ratio = (float) bitmap4.getWidth() / bitmap4.getHeight();
				if (ratio > 1f)
					bitmap4 = Util.getResizedBitmap(bitmap4, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * ratio));
				else
					bitmap4 = Util.getResizedBitmap(bitmap4, (int) ((MainActivity.screenWidth * 1.2) / ratio), (int) (MainActivity.screenWidth * 1.2));

			}
		}

		// Layouts 2 and 3 share one table. Order 1 uses 0.6 of height or 1.1 of width, order 2
		// uses 0.7 or 0.6, and orders 3 and 4 use 0.6 or 0.6.
		if (index == 2 || index == 3) {

			if (order == 1) {

				float ratio = (float) bitmap1.getWidth() / bitmap1.getHeight();
				if (ratio > 1f)
					bitmap1 = Util.getResizedBitmap(bitmap1, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * ratio));
				else
					bitmap1 = Util.getResizedBitmap(bitmap1, (int) ((MainActivity.screenWidth * 1.1) / ratio), (int) (MainActivity.screenWidth * 1.1));
			}

			if (order == 2) {
				float ratio = (float) bitmap2.getWidth() / bitmap2.getHeight();
				if (ratio > 1f)
					bitmap2 = Util.getResizedBitmap(bitmap2, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * ratio));
				else
					bitmap2 = Util.getResizedBitmap(bitmap2, (int) ((MainActivity.screenWidth * 0.6) / ratio), (int) (MainActivity.screenWidth * 0.6));

			}

			if (order == 3) {
				float ratio = (float) bitmap3.getWidth() / bitmap3.getHeight();
				if (ratio > 1f)
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * ratio));
				else
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) ((MainActivity.screenWidth * 0.6) / ratio), (int) (MainActivity.screenWidth * 0.6));

			}

			if (order == 4) {
				float ratio = (float) bitmap4.getWidth() / bitmap4.getHeight();
				if (ratio > 1f)
					bitmap4 = Util.getResizedBitmap(bitmap4, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * ratio));
				else
					bitmap4 = Util.getResizedBitmap(bitmap4, (int) ((MainActivity.screenWidth * 0.6) / ratio), (int) (MainActivity.screenWidth * 0.6));

			}
		}

		// In layouts 4 and 5, order 1 is the large one, at 1.2 of screenHeight for wide images,
		// while orders 2 to 4 use 0.5. Every order uses 0.7 of screenWidth for the rest. With
		// screenHeight 1920 and ratio 2, order 1 passes 2304 and 4608.
		if (index == 4 || index == 5) {

			if (order == 1) {
				float ratio = (float) bitmap1.getWidth() / bitmap1.getHeight();
				if (ratio > 1f)
					bitmap1 = Util.getResizedBitmap(bitmap1, (int) (MainActivity.screenHeight * 1.2f), (int) ((MainActivity.screenHeight * 1.2) * ratio));
				else
					bitmap1 = Util.getResizedBitmap(bitmap1, (int) ((MainActivity.screenWidth * 0.7) / ratio), (int) (MainActivity.screenWidth * 0.7));
			}

			if (order == 2) {
				float ratio = (float) bitmap2.getWidth() / bitmap2.getHeight();
				if (ratio > 1f)
					bitmap2 = Util.getResizedBitmap(bitmap2, (int) (MainActivity.screenHeight * 0.5f), (int) ((MainActivity.screenHeight * 0.5) * ratio));
				else
					bitmap2 = Util.getResizedBitmap(bitmap2, (int) ((MainActivity.screenWidth * 0.7) / ratio), (int) (MainActivity.screenWidth * 0.7));

			}

			if (order == 3) {
				float ratio = (float) bitmap3.getWidth() / bitmap3.getHeight();
				if (ratio > 1f)
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) (MainActivity.screenHeight * 0.5f), (int) ((MainActivity.screenHeight * 0.5) * ratio));
				else
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) ((MainActivity.screenWidth * 0.7) / ratio), (int) (MainActivity.screenWidth * 0.7));

			}

			if (order == 4) {
				float ratio = (float) bitmap4.getWidth() / bitmap4.getHeight();
				if (ratio > 1f)
					bitmap4 = Util.getResizedBitmap(bitmap4, (int) (MainActivity.screenHeight * 0.5f), (int) ((MainActivity.screenHeight * 0.5) * ratio));
				else
					bitmap4 = Util.getResizedBitmap(bitmap4, (int) ((MainActivity.screenWidth * 0.7) / ratio), (int) (MainActivity.screenWidth * 0.7));
			}

		}

		// Layout 7: order 1 uses 0.5 of height or 0.5 of width, order 2 uses 0.6 or 0.7, order 3
		// uses 0.7 or 0.7, and order 4 uses 0.7 or 0.6.
		if (index == 7) {

			if (order == 1) {
				float ratio = (float) bitmap1.getWidth() / bitmap1.getHeight();
				if (ratio > 1f)
					bitmap1 = Util.getResizedBitmap(bitmap1, (int) (MainActivity.screenHeight * 0.5f), (int) ((MainActivity.screenHeight * 0.5) * ratio));
				else
					bitmap1 = Util.getResizedBitmap(bitmap1, (int) ((MainActivity.screenWidth * 0.5) / ratio), (int) (MainActivity.screenWidth * 0.5));
			}

			if (order == 2) {
				float ratio = (float) bitmap2.getWidth() / bitmap2.getHeight();
				if (ratio > 1f)
					bitmap2 = Util.getResizedBitmap(bitmap2, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * ratio));
				else
					bitmap2 = Util.getResizedBitmap(bitmap2, (int) ((MainActivity.screenWidth * 0.7) / ratio), (int) (MainActivity.screenWidth * 0.7));

			}

			if (order == 3) {
				float ratio = (float) bitmap3.getWidth() / bitmap3.getHeight();
				if (ratio > 1f)
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * ratio));
				else
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) ((MainActivity.screenWidth * 0.7) / ratio), (int) (MainActivity.screenWidth * 0.7));

			}

			if (order == 4) {
				float ratio = (float) bitmap4.getWidth() / bitmap4.getHeight();
				if (ratio > 1f)
					bitmap4 = Util.getResizedBitmap(bitmap4, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * ratio));
				else
					bitmap4 = Util.getResizedBitmap(bitmap4, (int) ((MainActivity.screenWidth * 0.6) / ratio), (int) (MainActivity.screenWidth * 0.6));

			}
		}

		// Layout 8 pairs orders 1 and 3 at 0.7 of height or 1.2 of width, and orders 2 and 4 at
		// 1.1 of height or 0.6 of width.
		if (index == 8) {

			if (order == 1) {
				float ratio = (float) bitmap1.getWidth() / bitmap1.getHeight();
				if (ratio > 1f)
					bitmap1 = Util.getResizedBitmap(bitmap1, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * ratio));
				else
					bitmap1 = Util.getResizedBitmap(bitmap1, (int) ((MainActivity.screenWidth * 1.2) / ratio), (int) (MainActivity.screenWidth * 1.2));
			}

			if (order == 2) {
				float ratio = (float) bitmap2.getWidth() / bitmap2.getHeight();
				if (ratio > 1f)
					bitmap2 = Util.getResizedBitmap(bitmap2, (int) (MainActivity.screenHeight * 1.1f), (int) ((MainActivity.screenHeight * 1.1) * ratio));
				else
					bitmap2 = Util.getResizedBitmap(bitmap2, (int) ((MainActivity.screenWidth * 0.6) / ratio), (int) (MainActivity.screenWidth * 0.6));

			}

			if (order == 3) {
				float ratio = (float) bitmap3.getWidth() / bitmap3.getHeight();
				if (ratio > 1f)
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * ratio));
				else
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) ((MainActivity.screenWidth * 1.2) / ratio), (int) (MainActivity.screenWidth * 1.2));

			}

			if (order == 4) {
				float ratio = (float) bitmap4.getWidth() / bitmap4.getHeight();
				if (ratio > 1f)
					bitmap4 = Util.getResizedBitmap(bitmap4, (int) (MainActivity.screenHeight * 1.1f), (int) ((MainActivity.screenHeight * 1.1) * ratio));
				else
					bitmap4 = Util.getResizedBitmap(bitmap4, (int) ((MainActivity.screenWidth * 0.6) / ratio), (int) (MainActivity.screenWidth * 0.6));
			}
		}

		// Layout 6 is tested after 7 and 8, but the index blocks exclude each other, so their
		// order has no effect. Orders 1 and 3 use 0.7 of either screen size, and orders 2 and 4
		// use 0.6.
		if (index == 6) {

			if (order == 1) {
				float ratio = (float) bitmap1.getWidth() / bitmap1.getHeight();
				if (ratio > 1f)
					bitmap1 = Util.getResizedBitmap(bitmap1, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * ratio));
				else
					bitmap1 = Util.getResizedBitmap(bitmap1, (int) ((MainActivity.screenWidth * 0.7) / ratio), (int) (MainActivity.screenWidth * 0.7));
			}

			if (order == 2) {
				float ratio = (float) bitmap2.getWidth() / bitmap2.getHeight();
				if (ratio > 1f)
					bitmap2 = Util.getResizedBitmap(bitmap2, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * ratio));
				else
					bitmap2 = Util.getResizedBitmap(bitmap2, (int) ((MainActivity.screenWidth * 0.6) / ratio), (int) (MainActivity.screenWidth * 0.6));

			}

			if (order == 3) {
				float ratio = (float) bitmap3.getWidth() / bitmap3.getHeight();
				if (ratio > 1f)
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) (MainActivity.screenHeight * 0.7f), (int) ((MainActivity.screenHeight * 0.7) * ratio));
				else
					bitmap3 = Util.getResizedBitmap(bitmap3, (int) ((MainActivity.screenWidth * 0.7) / ratio), (int) (MainActivity.screenWidth * 0.7));

			}

			if (order == 4) {
				float ratio = (float) bitmap4.getWidth() / bitmap4.getHeight();
				if (ratio > 1f)
					bitmap4 = Util.getResizedBitmap(bitmap4, (int) (MainActivity.screenHeight * 0.6f), (int) ((MainActivity.screenHeight * 0.6) * ratio));
				else
					bitmap4 = Util.getResizedBitmap(bitmap4, (int) ((MainActivity.screenWidth * 0.6) / ratio), (int) (MainActivity.screenWidth * 0.6));
			}
		}

	}

}
