// Stand-in for the custom-tabs callback binder.
package browser;

public class CustomTabsSessionToken extends android.os.Binder {
}
