// Stand-in for the Facebook SDK's custom-tab redirect activity.
package com.facebook;

import android.app.Activity;

/**
 * Empty here; the SDK's forwards the redirect to CustomTabMainActivity.
 */
public class CustomTabActivity extends Activity {
}
