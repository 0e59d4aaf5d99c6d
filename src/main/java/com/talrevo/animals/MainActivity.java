/*
 * Shows one numbered picture at a time in an ImageSwitcher with two name labels, and moves between
 * pictures by swipe, arrow press or hold, D-pad keys or a random pick. Each move goes through
 * showNextSlide, showPreviousSlide or pickRandomSlide, which first count the interaction for
 * interstitial ads and then call a showSlideFrom method that loads the drawable, names and
 * animation for currentIndex. Drawables, sounds and names are found by building resource names
 * from the 1-based currentIndex, so picture N uses array slot N-1. Two timers form a loop: after 6
 * s without interaction the controls blink for 3 s, then hide, and the idle wait starts again; any
 * interaction or sound restarts that wait.
 */
package com.talrevo.animals;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.Random;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    // Swipe gestures recorded while the finger moves
    private static final int SWIPE_LEFT = 2;
    private static final int SWIPE_RIGHT = 4;
    private static final int SWIPE_DOWN = 6;

    /**
     * Non-null only while an arrow is held; onTouch creates it only when it is null, so a second
     * press cannot start a second repeat loop.
     */
    private Handler holdHandler;
    private String[] secondaryNames;
    private String[] englishNames;
    private TextView secondaryLabel, englishLabel;
    private ImageSwitcher imageSwitcher;
    private LinearLayout controlsLayout;
    private ImageView randomButton;
    /**
     * swipeAction 0 means no swipe was seen during the gesture, which onTouchEvent treats as a
     * tap; tapCounter counts navigation steps since the last interstitial was shown.
     */
    private int currentIndex, soundResId, swipeAction = 0, tapCounter;
    private float touchStartX, touchStartY;
    private String currentSecondaryName, currentEnglishName;
    /**
     * Set at the first repeat of a hold, so the short vibration happens once per hold rather than
     * on every repeat.
     */
    private boolean holdActive;

    /**
     * Started when the activity is constructed; its ticks are unused and only its finish matters,
     * which starts the blink phase from a full 3 s.
     */
    private final CountDownTimer idleTimer = new CountDownTimer(6000, 1000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            blinkTimer.cancel();
            blinkTimer.start();
        }
    }.start();
    /**
     * Toggles the controls on each 600 ms tick, so they flash for 3 s, then hides them and hands
     * back to idleTimer.
     */
    private final CountDownTimer blinkTimer = new CountDownTimer(3000, 600) {
        public void onTick(long millisUntilFinished) {
            toggleControls();
        }

        public void onFinish() {
            controlsLayout.setVisibility(View.GONE);

            idleTimer.cancel();
            idleTimer.start();
        }
    };

    /**
     * First posted 1000 ms after the right arrow goes down; each run reposts itself 250 ms later,
     * so a held arrow advances about four pictures a second until release removes it.
     */
    private final Runnable holdNextRunnable = new Runnable() {
        @Override
        public void run() {
            if (!holdActive) {
                vibrate(new long[]{0, 100});
                holdActive = true;
            }
            // Release sets holdHandler to null, so a run that is already executing then stops
            // reposting.
            if (holdHandler != null) {
                holdHandler.postDelayed(this, 250);
            }
            showNextSlide();
        }
    };

    /**
     * Same repeat loop as holdNextRunnable, stepping backwards through the pictures.
     */
    private final Runnable holdPrevRunnable = new Runnable() {
        @Override
        public void run() {
            if (!holdActive) {
                vibrate(new long[]{0, 100});
                holdActive = true;
            }
            if (holdHandler != null) {
                holdHandler.postDelayed(this, 250);
            }
            showPreviousSlide();
        }
    };

    private void zoomInSwitcher() {
        // Grows to 1.5x over 2 s, then the end action shrinks back to 1x over 1 s; the
        // showSlideFrom methods cancel this and reset the scale.
        imageSwitcher.animate().withEndAction(() -> resetSwitcherScale()).scaleX(1.5f).scaleY(1.5f).setDuration(2000);
    }

    private void playEnglishSound() {
        soundResId = getResources().getIdentifier("slika" + currentIndex + "english", "raw", getPackageName());
        playSound(soundResId, true);
    }

    private void playLocalSound() {
        // For "sr" and "xx" the secondary label plays the "srpski" sound, for any other language
        // it plays the "zvuk" sound.
        if (!language.equals("sr") && !language.equals("xx")) {
            soundResId = getResources().getIdentifier("slika" + currentIndex + "zvuk", "raw", getPackageName());
            playSound(soundResId, true);
        } else {
            soundResId = getResources().getIdentifier("slika" + currentIndex + "srpski", "raw", getPackageName());
            playSound(soundResId, true);
        }
    }

    private void resetSwitcherScale() {
        imageSwitcher.animate().scaleX(1f).scaleY(1f).setDuration(1000);
    }

    private View createSwitcherImage() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * Called from onResume; passing null as the out animation means the old image is not animated
     * away when the same picture is shown again. It also plays the "zvuk" sound.
     */
    private void restoreCurrentSlide() {
        int resId = getResources().getIdentifier("slika" + currentIndex, "drawable", getPackageName());

        imageSwitcher.setOutAnimation(null);
        imageSwitcher.setImageResource(resId);

        // currentIndex must be between 1 and the array length, or these lookups throw.
        currentSecondaryName = secondaryNames[currentIndex - 1];
        currentEnglishName = englishNames[currentIndex - 1];

        secondaryLabel.setText(currentSecondaryName);
        englishLabel.setText(currentEnglishName);

        soundResId = getResources().getIdentifier("slika" + currentIndex + "zvuk", "raw", getPackageName());
        playSound(soundResId, true);
    }

    private void showSlideFromLeft() {
        // Stops a tap zoom that is still running so the incoming picture starts at normal size.
        imageSwitcher.animate().cancel();
        imageSwitcher.setScaleX(1f);
        imageSwitcher.setScaleY(1f);

        int resId = getResources().getIdentifier("slika" + currentIndex, "drawable", getPackageName());

        // Previous steps bring the new picture in from the left while the old one leaves to the
        // right.
        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_right);

        imageSwitcher.setInAnimation(inAnim);
        imageSwitcher.setOutAnimation(outAnim);
        imageSwitcher.setImageResource(resId);
        currentSecondaryName = secondaryNames[currentIndex - 1];
        currentEnglishName = englishNames[currentIndex - 1];

        secondaryLabel.setText(currentSecondaryName);
        englishLabel.setText(currentEnglishName);
    }

    /**
     * Each step counts. An ad load is requested at counts 5, 10, 15 and so on while no ad is held;
     * once an ad exists and the count is 10 or more it is shown and the count starts over. For
     * example, with an ad loaded in onCreate, the tenth step shows it.
     */
    private void handleInteraction() {
        resetIdleTimer();
        tapCounter++;

        if (interstitialAd == null && tapCounter % 5 == 0) {
            loadInterstitialAd();
        }

        if (interstitialAd != null && tapCounter >= 10) {
            interstitialAd.show(this);
            tapCounter = 0;

            overridePendingTransition(R.anim.dolazi_sa_vrha_bounce, R.anim.miruje);
        }
    }

    private void pickRandomSlide() {
        handleInteraction();

        // nextInt gives 0 to maxImageSize-1, so the +1 yields 1 to maxImageSize; the current
        // picture can be picked again.
        currentIndex = new Random().nextInt(maxImageSize) + 1;
        showSlideFromTop();
    }

    private void showSlideFromTop() {
        imageSwitcher.animate().cancel();
        imageSwitcher.setScaleX(1f);
        imageSwitcher.setScaleY(1f);

        int resId = getResources().getIdentifier("slika" + currentIndex, "drawable", getPackageName());
        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_top_dalje);
        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);

        imageSwitcher.setInAnimation(inAnim);
        imageSwitcher.setOutAnimation(outAnim);
        imageSwitcher.setImageResource(resId);
        currentSecondaryName = secondaryNames[currentIndex - 1];
        currentEnglishName = englishNames[currentIndex - 1];

        secondaryLabel.setText(currentSecondaryName);
        englishLabel.setText(currentEnglishName);
    }

    /**
     * Stopping both timers before restarting idleTimer ends any blink in progress and makes the
     * next blink start a full 6 s after this call.
     */
    private void resetIdleTimer() {
        blinkTimer.cancel();
        idleTimer.cancel();

        controlsLayout.setVisibility(View.GONE);
        idleTimer.start();
    }

    private void showSlideFromRight() {
        imageSwitcher.animate().cancel();
        imageSwitcher.setScaleX(1f);
        imageSwitcher.setScaleY(1f);

        int resId = getResources().getIdentifier("slika" + currentIndex, "drawable", getPackageName());

        Animation inAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);

        imageSwitcher.setInAnimation(inAnim);
        imageSwitcher.setOutAnimation(outAnim);
        imageSwitcher.setImageResource(resId);
        currentSecondaryName = secondaryNames[currentIndex - 1];
        currentEnglishName = englishNames[currentIndex - 1];

        secondaryLabel.setText(currentSecondaryName);
        englishLabel.setText(currentEnglishName);
    }

    private void showNextSlide() {
        handleInteraction();

        // Wraps around: next from maxImageSize goes to 1.
        if (currentIndex < maxImageSize) {
            currentIndex++;
        } else {
            currentIndex = 1;
        }
        showSlideFromRight();
    }

    private void showPreviousSlide() {
        handleInteraction();

        // Wraps around: previous from 1 goes to maxImageSize.
        if (currentIndex > 1) {
            currentIndex--;
        } else {
            currentIndex = maxImageSize;
        }

        showSlideFromLeft();
    }

    private void toggleControls() {
        if (controlsLayout.getVisibility() == View.VISIBLE) {
            controlsLayout.setVisibility(View.GONE);
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void playSound(int resId, boolean previewSound) {
        super.playSound(resId, previewSound);
        resetIdleTimer();
    }

    @Override
    public void finish() {
        super.finish();

        // On API 34 and later the close transition registered in onCreate covers this; older
        // versions set it after finish.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overridePendingTransition(R.anim.miruje, R.anim.zoom_out);
        }
    }

    @Override
    public void onClick(View view) {
        // The labels and the random button share this listener; the arrows are handled in onTouch
        // instead.
        if (view == secondaryLabel) {
            playLocalSound();
        } else if (view == englishLabel) {
            playEnglishSound();
        } else if (view == randomButton) {
            pickRandomSlide();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // From API 34 the open and close transitions are registered once here; older versions only
        // set the opening one here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, R.anim.zoom_in, 0);
            overrideActivityTransition(OVERRIDE_TRANSITION_CLOSE, 0, R.anim.zoom_out);
        } else {
            overridePendingTransition(R.anim.zoom_in, R.anim.miruje);
        }

        ViewGroup adContainer = findViewById(R.id.bannerAdContainer);
        // The banner container gets the height held in bannerHeight and the full width.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                bannerHeight
        );
        adContainer.setLayoutParams(params);

        Intent intent = getIntent();

        // Only on a fresh start is the index read from the "key" extra; requireNonNull throws if
        // the intent has no extras. On recreation onRestoreInstanceState supplies it instead.
        if (savedInstanceState == null) {
            Bundle extras = intent.getExtras();
            currentIndex = Objects.requireNonNull(extras).getInt("key");
            intent.removeExtra("key");
        }

        secondaryNames = getResources().getStringArray(R.array.drugiJezikArray);
        englishNames = getResources().getStringArray(R.array.englishArray);

        secondaryLabel = findViewById(R.id.srbija);
        englishLabel = findViewById(R.id.english);

        secondaryLabel.setOnClickListener(this);
        englishLabel.setOnClickListener(this);

        // The secondary label is made visible for any language other than "en".
        if (!language.equals("en")) {
            secondaryLabel.setVisibility(View.VISIBLE);
        }

        controlsLayout = findViewById(R.id.StreliceProvidne);

        imageSwitcher = findViewById(R.id.Switcher);
        imageSwitcher.setFactory(this::createSwitcherImage);

        // The arrows get only touch handling, which does both the single step and the hold repeat.
        findViewById(R.id.desno).setOnTouchListener(this);
        findViewById(R.id.levo).setOnTouchListener(this);

        randomButton = findViewById(R.id.random);
        // The random button gets onTouch for the press scaling and onClick for the pick; onTouch
        // returns false so the click still arrives.
        randomButton.setOnTouchListener(this);
        randomButton.setOnClickListener(this);
        if (!language.equals("sr") && !language.equals("xx")) {
            randomButton.setVisibility(View.VISIBLE);
        }

        // On television the on-screen navigation row is hidden and no banner is loaded.
        if (isTelevision) {
            findViewById(R.id.navigationLL).setVisibility(View.GONE);
        } else {
            loadBannerAd();
        }
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The idle and blink timers restart each other, so both stop with the screen.
        blinkTimer.cancel();
        idleTimer.cancel();

        if (holdHandler != null) {
            holdHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                pickRandomSlide();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                showPreviousSlide();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                showNextSlide();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                playEnglishSound();
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Center always plays the "zvuk" sound, whatever the language.
                soundResId = getResources().getIdentifier("slika" + currentIndex + "zvuk", "raw", getPackageName());
                playSound(soundResId, true);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down plays the secondary-label sound for "sr" and "xx" and picks a random
                // picture otherwise.
                if (language.equals("sr") || language.equals("xx")) {
                    playLocalSound();
                } else {
                    pickRandomSlide();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to picture 1 if the saved index is missing.
        currentIndex = savedInstanceState.getInt("BilaJeSlika", 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate never sets an image, so the picture for currentIndex is first shown here and
        // shown again on every resume.
        restoreCurrentSlide();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("BilaJeSlika", currentIndex);
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // This shrinks the pressed control to 0.6 while held and restores it on release or cancel.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.animate().scaleX(0.6f).setDuration(250);
                v.animate().scaleY(0.6f).setDuration(250);

                // A press on the right arrow steps once at once and schedules the hold repeat
                // after 1 s; the left arrow mirrors this backwards.
                if (v == findViewById(R.id.desno)) {
                    if (holdHandler == null) {
                        holdHandler = new Handler(Looper.getMainLooper());
                        holdHandler.postDelayed(holdNextRunnable, 1000);
                    }

                    showNextSlide();
                }

                if (v == findViewById(R.id.levo)) {
                    if (holdHandler == null) {
                        holdHandler = new Handler(Looper.getMainLooper());
                        holdHandler.postDelayed(holdPrevRunnable, 1000);
                    }

                    showPreviousSlide();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancelling first stops the shrink so the grow-back is not overridden by it.
                v.animate().cancel();
                v.animate().scaleX(1f).setDuration(250);
                v.animate().scaleY(1f).setDuration(250);

                if (v == findViewById(R.id.desno)) {

                    // Clearing the handler lets the next press start a fresh repeat loop.
                    if (holdHandler != null) {
                        holdHandler.removeCallbacks(holdNextRunnable);
                        holdHandler = null;
                    }
                    holdActive = false;
                }

                if (v == findViewById(R.id.levo)) {
                    if (holdHandler != null) {
                        holdHandler.removeCallbacks(holdPrevRunnable);
                        holdHandler = null;
                    }
                    holdActive = false;
                }
                break;
        }
        // Returning false leaves the event to the view, so its click listener still fires.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles touches that no view consumed; every one restarts the idle timer.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        resetIdleTimer();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (swipeAction == SWIPE_DOWN) {
                    finish();
                } else if (swipeAction == SWIPE_LEFT) {
                    showPreviousSlide();
                } else if (swipeAction == SWIPE_RIGHT) {
                    showNextSlide();
                } else if (swipeAction == 0) {
                    // No move passed a threshold, so the release is a tap: the picture zooms and
                    // its "zvuk" sound plays.
                    soundResId = getResources().getIdentifier("slika" + currentIndex + "zvuk", "raw", getPackageName());
                    zoomInSwitcher();
                    playSound(soundResId, true);
                }
                // Cleared after every release so the next gesture starts as a tap.
                swipeAction = 0;
                break;
            }
            // A later move can overwrite the choice, with downward winning when both hold.
            // Example: start at (200, 300), move to (80, 320): 200-80 = 120 > 100 sets SWIPE_RIGHT
            // and release shows the next picture. A 600 px downward drag sets SWIPE_DOWN and
            // release finishes the screen.
            case MotionEvent.ACTION_MOVE: {
                if (y - touchStartY > 500) {
                    swipeAction = SWIPE_DOWN;
                } else if (touchStartX - x > 100) {
                    swipeAction = SWIPE_RIGHT;
                } else if (x - touchStartX > 100) {
                    swipeAction = SWIPE_LEFT;
                }
                break;
            }
        }
        return true;
    }
}
