// Stand-in for Material Components' ShapeAppearanceModel (the library is served only as an AAR): a
// model of rounded corners, whose builder rounds all four corners alike.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    private final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }

    public float getCornerSize() {
        return cornerSize;
    }

    public Builder toBuilder() {
        return new Builder(cornerSize);
    }

    public static final class Builder {
        private float cornerSize;

        private Builder(float cornerSize) {
            this.cornerSize = cornerSize;
        }

        public Builder setAllCorners(int cornerFamily, float cornerSize) {
            this.cornerSize = cornerSize;
            return this;
        }

        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(cornerSize);
        }
    }
}
