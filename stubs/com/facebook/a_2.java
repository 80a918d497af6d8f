// Stand-in for the SDK's access token.
package com.facebook;

public final class a_2 {
}
