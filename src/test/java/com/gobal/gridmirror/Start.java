package com.gobal.gridmirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, with Robolectric as the host. Not a test: surefire runs it only
 * when the README's start command names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

	@Test
	public void start() throws IOException {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) menu.findViewById(R.id.grid);
		save(menu, "target/menu.png");
		System.out.println("grid cells: " + grid.getCount());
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
