package com.gobal.gridmirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.telvivo.FrameTypeFour;
import com.telvivo.FrameTypeOne;
import com.telvivo.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as Android would, with Robolectric as the host. Not a test: surefire runs it only
 * when the README's start command names it. Given -Dtemplate=N and -Dphotos=a,b,... it taps that
 * template and answers the picker with those files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	@Test
	public void start() throws IOException {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = menu.findViewById(R.id.grid);
		save(menu, "target/menu.png");
		System.out.println("grid cells: " + grid.getCount());

		String template = System.getProperty("template");
		if (template == null)
			return;

		int position = Integer.parseInt(template) - 1;
		grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
		MainActivity editor = Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		String[] photos = System.getProperty("photos", "").split(",");
		answerPicker(editor, photos);
		shadowOf(Looper.getMainLooper()).idle();
		save(editor, "target/editor.png");

		Bitmap[] slots = photos.length == 1 ? new Bitmap[] { FrameTypeOne.bitmap }
				: new Bitmap[] { FrameTypeFour.bitmap1, FrameTypeFour.bitmap2, FrameTypeFour.bitmap3, FrameTypeFour.bitmap4 };
		System.out.println("layout " + template + ", screen " + MainActivity.screenWidth + "x" + MainActivity.screenHeight);
		for (int i = 0; i < slots.length; i++)
			System.out.println("slot " + (i + 1) + ": " + (slots[i] == null ? "empty" : slots[i].getWidth() + "x" + slots[i].getHeight()));
	}

	/** Answers the activity's request to the picker with file:// Uris of the paths, as the system would. */
	static void answerPicker(Activity activity, String... paths) {
		ShadowActivity shadow = shadowOf(activity);
		Intent result = new Intent();
		Uri first = Uri.fromFile(new File(paths[0]));
		if (paths.length == 1) {
			result.setData(first);
		} else {
			ClipData clip = ClipData.newRawUri(null, first);
			for (int i = 1; i < paths.length; i++)
				clip.addItem(new ClipData.Item(Uri.fromFile(new File(paths[i]))));
			result.setClipData(clip);
		}
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
	}

	/** Writes what the activity's window shows, action bar included, to a PNG file. */
	static void save(Activity activity, String path) throws IOException {
		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream(path)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + path);
	}
}
