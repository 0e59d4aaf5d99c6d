/*
 * Builds a scrolling grid of thumbnail cells, adding one row at a time on a delay, and opens
 * MainActivity with the tapped number. Cells above maxImageSize up to languageCount get a lock
 * overlay that shakes, plays a sound and vibrates when tapped. Focus changes draw a stroke and
 * raise the cell for D-pad use. An interstitial is loaded on create and shown, if one is ready,
 * when the screen finishes.
 */
package com.talrevo.animals;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;

public class SliciceActivity extends BaseActivity implements View.OnFocusChangeListener {

    private FrameLayout createCell(int screenWidth, int columns, int number) {
        FrameLayout cell = new FrameLayout(this);
        // Each cell gets an equal share of the screen width, e.g. 1080 px over 3 columns gives 360
        // px, with weight 1 in the row.
        TableRow.LayoutParams params = new TableRow.LayoutParams(screenWidth / columns, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        cell.setLayoutParams(params);
        cell.setPadding(5, 5, 5, 5);
        cell.setOnFocusChangeListener(this);
        cell.setOnTouchListener(this);
        cell.setOnClickListener(view -> onLevelClick(number, cell, view));

        return cell;
    }

    private ImageView createLockIcon() {
        ImageView lockView = new ImageView(this);
        lockView.setImageResource(R.drawable.katanac);
        lockView.setAdjustViewBounds(true);
        // The lock overlay has its own click, which a locked cell's click forwards to.
        lockView.setOnClickListener(view -> onLockedClick(lockView, view));

        return lockView;
    }

    /**
     * Numbers in (maxImageSize, languageCount] are locked, and child 1 is the lock overlay added
     * after the image. Filler cells past languageCount have no lock and do nothing.
     */
    private void onLevelClick(int number, FrameLayout cell, View view) {
        if (number <= maxImageSize) {
            // The number goes in the "key" extra, which MainActivity reads as its 1-based picture
            // index.
            Intent intent = new Intent(getApplication(), MainActivity.class);
            intent.putExtra("key", number);

            startActivity(intent);
        } else if (number <= languageCount) {
            // Locked cell: forward the click to the lock overlay
            cell.getChildAt(1).performClick();
        }
    }

    private void onLockedClick(ImageView lockOverlay, View view) {
        // Offsets in pixels that shrink toward 0, giving a decaying shake over 1 s.
        ObjectAnimator shake = ObjectAnimator.ofFloat(lockOverlay, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);

        shake.setDuration(1000);
        shake.start();

        playSound(R.raw.locked, false);
        vibrate(new long[]{200, 100, 50, 100, 200, 200, 100, 200});
    }

    private void addRow(int columns, int row, int width, TableLayout tableLayout) {
        TableRow tableRow = new TableRow(this);

        for (int column = 1; column <= columns; column++) {
            // Numbers run from 1 across each row: with 3 columns, row 2 column 3 is 3*2+3 = 9.
            int slika = columns * row + column;

            ShapeableImageView shapeableImageView = new ShapeableImageView(this);
            int imageId = getResources().getIdentifier("malaslika" + slika, "drawable", getPackageName());

            shapeableImageView.setAdjustViewBounds(true);
            shapeableImageView.setImageResource(imageId);
            shapeableImageView.setShapeAppearanceModel(
                    shapeableImageView.getShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, 40).build()
            );
            shapeableImageView.setStrokeColorResource(R.color.colorAccent);

            FrameLayout frameLayout = createCell(width, columns, slika);
            frameLayout.addView(shapeableImageView);

            // On television the first cell takes focus so the D-pad starts there.
            if (isTelevision && slika == 1) {
                frameLayout.requestFocus();
            }

            // The lock is added second, so onLevelClick finds it at child 1 and onFocusChange
            // finds the image at child 0.
            if (slika > maxImageSize && slika <= languageCount) {
                frameLayout.addView(createLockIcon());
            }

            tableRow.addView(frameLayout);
        }

        tableLayout.addView(tableRow);

        // Each row plays the zoom-in as it is added.
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        tableRow.startAnimation(zoomIn);
    }

    @Override
    public void finish() {
        // The ad is shown before the screen closes when one has loaded.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int screenWidth;
        int columns;
        int delay;

        int widthPixels = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int orientation = getResources().getConfiguration().orientation;

        // Landscape uses 6 columns and a 300 ms stagger between rows; portrait uses 3 and 150 ms.
        // The width is the same in both.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = widthPixels;
            columns = 6;
            delay = 300;

        } else {
            screenWidth = widthPixels;
            columns = 3;
            delay = 150;
        }

        ScrollView scrollView = new ScrollView(this);
        scrollView.setFitsSystemWindows(true);
        TableLayout tableLayout = new TableLayout(this);

        // Rows round up, so 20 entries in 3 columns give 7 rows and 21 cells; cell 21 is a filler
        // with no lock.
        int rows = (int) Math.ceil((double) languageCount / columns);

        for (int row = 0; row < rows; row++) {
            int finalRow = row;
            // Row r is added 1750 + r*delay ms after create, e.g. portrait row 6 at 1750 + 900 =
            // 2650 ms.
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> addRow(columns, finalRow, screenWidth, tableLayout),
                    1750 + ((long) row * delay)
            );
        }

        scrollView.setBackgroundResource(R.drawable.pozadina);
        // mutate gives this view its own drawable state, so the alpha change does not reach other
        // uses of the same drawable.
        scrollView.getBackground().mutate().setAlpha(150);
        scrollView.addView(tableLayout);

        setContentView(scrollView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN,
                    R.anim.dolazi_sa_desne, 0);
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE,
                    0, R.anim.izlazi_na_desno);
        } else {
            overridePendingTransition(R.anim.dolazi_sa_desne, R.anim.izlazi_na_levo);
        }

        loadInterstitialAd();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        FrameLayout parent = (FrameLayout) v;
        // The cast relies on child 0 being the ShapeableImageView added first in addRow.
        ShapeableImageView child = (ShapeableImageView) parent.getChildAt(0);

        if (hasFocus) {
            child.setStrokeWidth(5f);
            v.setElevation(30f);
            // Dropping the padding lets the image fill the cell while it is focused; losing focus
            // restores the 5 px padding set in createCell.
            v.setPadding(0, 0, 0, 0);
        } else {
            child.setStrokeWidth(0f);
            v.setElevation(0f);
            v.setPadding(5, 5, 5, 5);
        }
    }
}
