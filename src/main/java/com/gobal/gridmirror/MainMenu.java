package com.gobal.gridmirror;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.telvivo.CustomGridMagazine;

/**
 * The launcher: a grid of the frame templates, three to a row.
 */
public class MainMenu extends Activity {

	public static int witdhScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		witdhScreen = getResources().getDisplayMetrics().widthPixels;
		setContentView(R.layout.main_menu);

		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new CustomGridMagazine(this, getResources().getStringArray(R.array.frames), R.layout.magazine_item_list));
	}
}
