/*
 * Loads one image from a content URI into a single shared static bitmap and, for layouts 1 and 2,
 * scales it from screenHeight. destroy recycles and clears that bitmap.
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

public class FrameTypeOne {
	
	/**
	 * Shared by every caller. It is null before the first load, after destroy, and when the source
	 * can't be opened or decoded.
	 */
	public static Bitmap bitmap;
		
	com.lib.SandboxView san1;
	public static void destroy()
	{
		if(bitmap!=null)
			bitmap.recycle();
		
		bitmap = null;
	}
	
	
	
	public static void prepareImage(Context context, int index , int order, Uri filePath)
	{
		
		InputStream image_stream = null;
		
		BitmapFactory.Options bOpt=new BitmapFactory.Options();
		 
			try {
				image_stream = context.getContentResolver().openInputStream(filePath);
				
				// Decoded at full size with default options, and null when the data isn't an
				// image.
				bitmap = BitmapFactory.decodeStream(image_stream, null, bOpt);
				
				if(image_stream!=null)
					image_stream.close();
				
			} catch (FileNotFoundException e) {
				
				e.printStackTrace();
				bitmap = null;
			} catch (IOException e) {
				
				e.printStackTrace();
			}
			
		if(bitmap==null)
			return;

		float ratio = (float)bitmap.getWidth() / bitmap.getHeight();
	
		// Both branches scale from 1.2 of screenHeight, the portrait case included. With
		// screenHeight 1920 and ratio 0.5 it passes 4608 and 2304. Other index values keep the
		// decoded size.
		if( index == 1 || index == 2)
		{

			if(ratio>1f)
				bitmap  = Util.getResizedBitmap(bitmap, (int)(MainActivity.screenHeight*1.2f), (int)((MainActivity.screenHeight*1.2)*ratio));
			else
				bitmap  = Util.getResizedBitmap(bitmap, (int)((MainActivity.screenHeight*1.2)/ratio), (int)(MainActivity.screenHeight*1.2));
		
		}
		
		
		
	}
	
}
