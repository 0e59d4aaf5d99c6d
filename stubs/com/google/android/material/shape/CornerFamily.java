// Stand-in for Material Components' CornerFamily (the library is served only as an AAR).
package com.google.android.material.shape;

public final class CornerFamily {
    public static final int ROUNDED = 0;

    private CornerFamily() {
    }
}
