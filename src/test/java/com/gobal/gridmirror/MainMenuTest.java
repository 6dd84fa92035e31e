/*
 * Builds MainMenu on Robolectric's default screen and checks the grid's eight cells, along with
 * how a template image is sized from MainMenu.widthScreen.
 */
package com.gobal.gridmirror;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {

	@Test
	public void gridShowsEachTemplateSizedFromTheScreenWidth() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		// Runs the queued main-looper work so the grid has created its child views before
		// getChildAt reads them.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = menu.findViewById(R.id.grid);

		assertEquals(8, grid.getCount());
		assertEquals(320, MainMenu.widthScreen);
		// frame3.png is 60x80: 0.3 of 320 is 96 wide, 128 high, with margins of 320/20.
		ImageView image = grid.getChildAt(2).findViewById(R.id.grid_image);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
		assertEquals(96, params.width);
		assertEquals(128, params.height);
		assertEquals(16, params.topMargin);
		assertEquals(16, params.bottomMargin);
		// The drawable keeps frame3.png's own 60-pixel width; only the layout params scale it to
		// 96.
		assertEquals(60, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
	}
}
