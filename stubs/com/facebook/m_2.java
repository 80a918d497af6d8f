// Stand-in for the Facebook SDK's static settings under their short name: the same class as FacebookSdk.
package com.facebook;

public final class m_2 extends FacebookSdk {
    private m_2() {
    }
}
