// Stand-in for FirebaseAuth: one per app, holding the current user; ID tokens come from the user's own state.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appcore.AppException;
import appcore.AppHandle;
import auth.SignedInUser;

public class FirebaseAuth {
    private static final Map<AppHandle, FirebaseAuth> INSTANCES = new ConcurrentHashMap<>();

    /** The current user, or null when signed out. */
    public volatile SignedInUser f;

    public static FirebaseAuth getInstance(AppHandle app) {
        return INSTANCES.computeIfAbsent(app, a -> new FirebaseAuth());
    }

    /** The user's ID token; fails when the user holds none. */
    public Task<String> i(SignedInUser user, boolean forceRefresh) {
        // forceRefresh is ignored here; FirebaseAuth then fetches a new token.
        String token = user.idToken;
        return new Task<>(token, token == null ? new AppException("No ID token for the user") : null);
    }
}
