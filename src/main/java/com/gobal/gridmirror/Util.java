package com.gobal.gridmirror;

import android.graphics.Bitmap;

public class Util {

	/**
	 * Returns bm scaled to newWidth by newHeight. The height comes first, as the frames pass it.
	 */
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}
}
