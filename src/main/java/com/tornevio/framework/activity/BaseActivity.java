/*
 * Plain Activity base whose onCreate only forwards to the superclass.
 */
package com.tornevio.framework.activity;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
