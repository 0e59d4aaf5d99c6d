// Stand-in for Material Components' ShapeableImageView: an ImageView that clips its image to the
// shape model's rounded corners (inside its padding) and draws its stroke along that outline.
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeableImageView extends ImageView {
    private final Path outline = new Path();
    private final RectF bounds = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel(0);

    public ShapeableImageView(Context context) {
        this(context, null);
    }

    /**
     * attrs reach only ImageView; unlike Material, no shape or stroke is read from XML.
     */
    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(0);
    }

    public ShapeAppearanceModel getShapeAppearanceModel() {
        return shapeAppearanceModel;
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        invalidate();
    }

    public void setStrokeColorResource(int colorResId) {
        strokePaint.setColor(getContext().getColor(colorResId));
        invalidate();
    }

    public void setStrokeWidth(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A single corner size rounds all four corners, unlike Material's model, which has one
        // size for each corner.
        float corner = shapeAppearanceModel.getCornerSize();
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        outline.reset();
        outline.addRoundRect(bounds, corner, corner, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(outline);
        super.onDraw(canvas);
        canvas.restore();
        if (strokePaint.getStrokeWidth() > 0) {
            canvas.drawPath(outline, strokePaint);
        }
    }
}
