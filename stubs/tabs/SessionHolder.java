// Stand-in for the custom-tabs colour-scheme parameters builder.
package tabs;

public final class SessionHolder {
}
