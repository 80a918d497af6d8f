// Stand-in for the in_app_purchase plugin state: holds the Dart callback API.
package billing;

public final class PluginContext {
    public final com.facebook.b_2 callbackApi;

    public PluginContext(com.facebook.b_2 callbackApi) {
        this.callbackApi = callbackApi;
    }
}
