package com.gobal.gridmirror;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.telvivo.CustomGridMagazine;
import com.telvivo.MainActivity;

/**
 * The launcher: a grid of the frame templates, three to a row. Tapping the template at position p
 * opens MainActivity for the layout p + 1.
 */
public class MainMenu extends Activity {

	public static int widthScreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		widthScreen = getResources().getDisplayMetrics().widthPixels;
		setContentView(R.layout.main_menu);

		GridView grid = findViewById(R.id.grid);
		grid.setAdapter(new CustomGridMagazine(this, getResources().getStringArray(R.array.frames), R.layout.magazine_item_list));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(MainMenu.this, MainActivity.class).putExtra(MainActivity.EXTRA_INDEX, position + 1));
			}
		});
	}
}
