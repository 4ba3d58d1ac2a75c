package com.miritro.utility;

import android.view.View;
import android.widget.TextView;

/**
 * Shows a screen's title in its header view.
 */
public class SetHeader {
	public static void handleHeader(View header, String title) {
		((TextView) header).setText(title);
	}
}
