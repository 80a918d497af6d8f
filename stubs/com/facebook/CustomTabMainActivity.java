// Stand-in for the Facebook SDK's custom-tab host activity.
package com.facebook;

import android.app.Activity;

/**
 * Empty here; the SDK's opens the custom tab and returns its result.
 */
public class CustomTabMainActivity extends Activity {
}
