/*
 * Drives MainMenu and MainActivity under Robolectric with PNG files written to a temporary folder,
 * answers the picker through Start.answerPicker, and checks each bitmap left in FrameTypeOne or
 * FrameTypeFour. It checks both the bitmap's size and that the matching ImageView shows that same
 * object. Expected sizes come from the 320x470 screen times a factor for the layout and order,
 * with the other side following the photo's 3:2 landscape or 1:2 portrait ratio.
 */
package com.gobal.gridmirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import com.telvivo.FrameTypeFour;
import com.telvivo.FrameTypeOne;
import com.telvivo.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The screen is Robolectric's default, 320x470 pixels: screenWidth 320, screenHeight 470. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String landscape, portrait;

	/**
	 * The slots are static and outlive each activity, so one test's bitmaps would otherwise still
	 * be there in the next.
	 */
	@Before
	public void emptySlots() throws IOException {
		FrameTypeOne.destroy();
		FrameTypeFour.destroy();
		landscape = photo("landscape.png", 300, 200);
		portrait = photo("portrait.png", 200, 400);
	}

	@Test
	public void tappingATemplateOpensTheEditorThatAsksForImages() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		GridView grid = menu.findViewById(R.id.grid);
		// Position 2 is the third cell, so the editor must receive index 3.
		grid.performItemClick(grid.getChildAt(2), 2, grid.getItemIdAtPosition(2));

		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(3, started.getIntExtra(MainActivity.EXTRA_INDEX, 0));

		MainActivity editor = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		assertEquals(320, MainActivity.screenWidth);
		assertEquals(470, MainActivity.screenHeight);
		// setup ran onCreate, which has already started the picker request that is read here.
		Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
	}

	@Test
	public void onePhotoLandsInFrameTypeOneSizedForTheLayout() {
		MainActivity editor = editor(1).get();
		Start.answerPicker(editor, landscape);

		// 1.2 of screenHeight high, and 1.5 times that wide.
		assertSize(846, 564, FrameTypeOne.bitmap);
		assertShows(FrameTypeOne.bitmap, editor, R.id.photo1);
	}

	@Test
	public void severalPhotosLandInFrameTypeFourAtTheirOrdersFactors() {
		MainActivity editor = editor(8).get();
		Start.answerPicker(editor, landscape, landscape, portrait, portrait);

		// Layout 8: odd orders 0.7 of screenHeight landscape and 1.2 of screenWidth portrait, even
		// orders 1.1 and 0.6.
		assertSize(493, 329, FrameTypeFour.bitmap1);
		// 1.1 of 470 is 517, and 1.5 times that is 775.5, expected as 775.
		assertSize(775, 517, FrameTypeFour.bitmap2);
		// 1.2 of 320 is 384 wide, and twice that is 768 high.
		assertSize(384, 768, FrameTypeFour.bitmap3);
		assertSize(192, 384, FrameTypeFour.bitmap4);
		assertShows(FrameTypeFour.bitmap1, editor, R.id.photo1);
		assertShows(FrameTypeFour.bitmap4, editor, R.id.photo4);
	}

	@Test
	public void leavingTheEditorEmptiesTheSlots() {
		ActivityController<MainActivity> editor = editor(6);
		// Two photos arrive as ClipData, so layout 6 fills FrameTypeFour rather than FrameTypeOne.
		Start.answerPicker(editor.get(), landscape, portrait);
		Bitmap first = FrameTypeFour.bitmap1;

		// destroy runs onDestroy. The first bitmap is kept in a local so the test can see that it
		// was recycled and not only dropped.
		editor.pause().stop().destroy();
		assertNull(FrameTypeFour.bitmap1);
		assertNull(FrameTypeFour.bitmap2);
		assertTrue(first.isRecycled());
	}

	@Test
	public void onePhotoIsResizedOnlyForLayoutsOneAndTwoAndByItsOrientation() {
		// Portrait in layout 2: 1.2 of screenHeight wide, and twice that high.
		Start.answerPicker(editor(2).get(), portrait);
		assertSize(564, 1128, FrameTypeOne.bitmap);

		Start.answerPicker(editor(3).get(), landscape);
		// Layout 3 leaves the 300x200 photo at its own size.
		assertSize(300, 200, FrameTypeOne.bitmap);
	}

	@Test
	public void aPhotoThatCannotBeOpenedLeavesItsSlotEmpty() {
		MainActivity editor = editor(6).get();
		// The first path has no file, so order 1 cannot be opened while order 2 is still prepared,
		// and the editor stays open.
		Start.answerPicker(editor, new File(folder.getRoot(), "missing.png").getPath(), landscape);

		assertNull(FrameTypeFour.bitmap1);
		assertShows(null, editor, R.id.photo1);
		// 0.6 of 470 is 282, and 1.5 times that is 423.
		assertSize(423, 282, FrameTypeFour.bitmap2);
		assertFalse(editor.isFinishing());
	}

	@Test
	public void cancellingThePickerGoesBackToTheGrid() {
		MainActivity editor = editor(1).get();
		// RESULT_CANCELED with null data takes the branch that finishes the activity.
		shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertTrue(editor.isFinishing());
	}

	ActivityController<MainActivity> editor(int index) {
		// setup runs onCreate, which starts the picker, so answerPicker has a request to answer.
		return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_INDEX, index)).setup();
	}

	String photo(String name, int width, int height) throws IOException {
		File file = folder.newFile(name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A blank bitmap is enough, because only the file's dimensions affect the sizes
			// checked.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	static void assertSize(int width, int height, Bitmap bitmap) {
		// Comparing "WxH" strings puts both dimensions in a single failure message.
		assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
	}

	static void assertShows(Bitmap bitmap, Activity activity, int id) {
		// assertSame requires the view to hold the very object stored in the slot, not an equal
		// copy.
		assertSame(bitmap, ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap());
	}
}
