// Stand-in for Material Components' ShapeAppearanceModel, under the shrunk member names the app
// calls: w() gives a builder, q(family, size) rounds all four corners, m() builds the model.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    private final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }

    public float getCornerSize() {
        return cornerSize;
    }

    public Builder w() {
        return new Builder(cornerSize);
    }

    public static final class Builder {
        private float cornerSize;

        private Builder(float cornerSize) {
            this.cornerSize = cornerSize;
        }

        public Builder q(int cornerFamily, float cornerSize) {
            this.cornerSize = cornerSize;
            return this;
        }

        public ShapeAppearanceModel m() {
            return new ShapeAppearanceModel(cornerSize);
        }
    }
}
