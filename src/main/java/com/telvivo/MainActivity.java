package com.telvivo;

import android.app.Activity;

public class MainActivity extends Activity {

	public static int screenWidth;
	public static int screenHeight;
}
