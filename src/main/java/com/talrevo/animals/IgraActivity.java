/*
 * Runs a four-choice animal quiz. A tap on the question button starts a round: it plays the
 * current animal's sound and shows four drawables, and exactly one of them has the current animal
 * index. A right pick scores a point and fades the choices out. A wrong pick costs a life, crosses
 * that choice out and keeps the same animal for the next tap. Every fifth correct answer may raise
 * maxImageSize, which widens the pool of indices and reveals the newly unlocked animal with its
 * name. Round state goes through the Bundle, and each user action pushes back the repeating idle
 * timer.
 */
package com.talrevo.animals;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

@SuppressWarnings("deprecation")
public class IgraActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {
    /**
     * feedbackImage points at the mark view over the pressed choice, and onWrongAnswer compares it
     * with the four optionXMark fields to turn it into a position from 1 to 4.
     */
    private ImageView fireworksImage, gameOverImage, newAnimalImage, optionAMark, optionBMark, optionCMark, optionDMark, pressedOption, feedbackImage, questionButton;
    private ShapeableImageView optionA, optionB, optionC, optionD;
    private TextView newAnimalText, nameText, livesView, scoreView;
    /**
     * currentAnimalIndex is written to the Bundle, so after recreation, even in a new process, a
     * round with mustPickNew false keeps asking the same animal.
     */
    private static int currentAnimalIndex, noSoundIndex, yesSoundIndex;
    private LinearLayout fourFieldsLayout, checkingLayout;
    /**
     * Positions 1 to 4 of the choices marked wrong for the current animal. startRound keeps those
     * marks visible, and pickNewAnimal clears the list.
     */
    private ArrayList<Integer> crossedOut;
    /**
     * Set false when a new-animal reveal starts and true when its fireworks blink ends. skloniNovu
     * only fades the reveal away once it is true.
     */
    private Boolean revealed;
    /**
     * When true, the next startRound draws a new animal. onCreate, a correct answer and resetGame
     * set it; startRound clears it.
     */
    private boolean mustPickNew;
    /**
     * The four option indices are image numbers from 1 to maxImageSize, and after shuffleOptions
     * exactly one equals currentAnimalIndex. soundResId is the raw resource that startRound plays.
     */
    private int optionAIndex, optionBIndex, optionCIndex, optionDIndex, soundResId;
    /**
     * streak counts correct answers towards the next check at five. A wrong answer does not reset
     * it.
     */
    private Integer score, lives, streak;
    private String[] nameArray;
    /**
     * Timing arrays passed to vibrate: the longer one on game over, the shorter one on each
     * correct answer.
     */
    private final long[] gameOverPattern = {0, 1500, 300, 200, 300, 200, 300, 200};
    private final long[] correctPattern = {0, 100, 100, 100};
    /**
     * Indices already asked since the last clear. pickNewAnimal skips them until all maxImageSize
     * indices have been asked.
     */
    private final Set<Integer> shownAnimals = new LinkedHashSet<>();
    private OnBackPressedCallback backCallback;

    @Override
    public void onClick(View view) {
        // Only the question button reaches this handler; the choices are answered through stisnuoA
        // to stisnuoD.
        if (view == questionButton) {
            startRound();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_igra);
        // From API 34, open and close transitions are set separately with
        // overrideActivityTransition. Older versions use overridePendingTransition, which sets
        // only this opening.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.dolazi_sa_desne, 0);
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, R.anim.izlazi_na_desno);
        } else {
            //noinspection deprecation
            overridePendingTransition(R.anim.dolazi_sa_desne, R.anim.izlazi_na_levo);
        }

        crossedOut = new ArrayList<>();
        mustPickNew = true;

        View bannerAdLayout = findViewById(R.id.bannerAdContainer);
        // The ad container takes its height from bannerHeight, a value kept outside this class.
        bannerAdLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight));

        nameArray = getResources().getStringArray(R.array.drugiJezikArray);

        questionButton = findViewById(R.id.question);
        questionButton.setOnClickListener(this);
        gameOverImage = findViewById(R.id.gameOver);
        newAnimalImage = findViewById(R.id.novaZivotinjaSlika);
        fireworksImage = findViewById(R.id.novaZivotinjaVatromet);
        newAnimalText = findViewById(R.id.novaZivotinjaText);
        nameText = findViewById(R.id.ime);
        fourFieldsLayout = findViewById(R.id.cetiriPolja);
        checkingLayout = findViewById(R.id.checking);
        optionA = findViewById(R.id.poljeA);
        optionA.setShapeAppearanceModel(optionA.getShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, 50).build());
        optionB = findViewById(R.id.poljeB);
        optionB.setShapeAppearanceModel(optionB.getShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, 50).build());
        optionC = findViewById(R.id.poljeC);
        optionC.setShapeAppearanceModel(optionC.getShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, 50).build());
        optionD = findViewById(R.id.poljeD);
        optionD.setShapeAppearanceModel(optionD.getShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, 50).build());
        optionAMark = findViewById(R.id.poljeAX);
        optionBMark = findViewById(R.id.poljeBX);
        optionCMark = findViewById(R.id.poljeCX);
        optionDMark = findViewById(R.id.poljeDX);

        questionButton.setOnTouchListener(this);
        optionA.setOnTouchListener(this);
        optionB.setOnTouchListener(this);
        optionC.setOnTouchListener(this);
        optionD.setOnTouchListener(this);

        scoreView = findViewById(R.id.score);
        livesView = findViewById(R.id.level);
        score = 0;
        streak = 0;
        lives = 3;

        scoreView.setText(String.valueOf(score));
        livesView.setText(String.valueOf(lives));

        // On a television, focus listeners and accent strokes mark the focused control for D-pad
        // use. Other devices get the banner ad instead. The interstitial is loaded in both cases.
        if (isTelevision) {
            questionButton.setOnFocusChangeListener(this);
            optionA.setOnFocusChangeListener(this);
            optionB.setOnFocusChangeListener(this);
            optionC.setOnFocusChangeListener(this);
            optionD.setOnFocusChangeListener(this);
            optionA.setStrokeColorResource(R.color.colorAccent);
            optionB.setStrokeColorResource(R.color.colorAccent);
            optionC.setStrokeColorResource(R.color.colorAccent);
            optionD.setStrokeColorResource(R.color.colorAccent);

        } else {
            loadBannerAd();
        }
        loadInterstitialAd();
        playSound(R.raw.letsplay, false);

        // Handle back button presses
        backCallback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                showExitDialog();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backCallback);

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == questionButton) {
            if (hasFocus) {
                v.setBackgroundResource(R.drawable.red_blur);
            } else {
                v.setBackground(null);
            }
        } else {
            // Any other view that reaches here is one of the four ShapeableImageViews, since only
            // they and questionButton get this listener. Dropping the padding from 5 to 0 makes
            // the focused image grow by 5 on each side, along with the stroke and elevation.
            if (hasFocus) {
                ((ShapeableImageView) v).setStrokeWidth(5f);
                v.setElevation(30);
                v.setPadding(0, 0, 0, 0);
            } else {
                ((ShapeableImageView) v).setStrokeWidth(0);
                v.setElevation(0);
                v.setPadding(5, 5, 5, 5);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key 0 opens the reset dialog and is consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_0) {
            showResetDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The keys match onSaveInstanceState. A missing int key reads as 0.
        optionAIndex = savedInstanceState.getInt("slikaA");
        optionBIndex = savedInstanceState.getInt("slikaB");
        optionCIndex = savedInstanceState.getInt("slikaC");
        optionDIndex = savedInstanceState.getInt("slikaD");
        // crossedOut is replaced by the restored list, so startRound sees the saved marks.
        crossedOut = savedInstanceState.getIntegerArrayList("precrtano");
        score = savedInstanceState.getInt("poeni");
        lives = savedInstanceState.getInt("lives");
        mustPickNew = savedInstanceState.getBoolean("menjaj");
        soundResId = savedInstanceState.getInt("zvuk");
        currentAnimalIndex = savedInstanceState.getInt("tacna");
        // Redraws the round from the restored state. With mustPickNew false, the saved option
        // indices are kept instead of drawing a new animal. With no lives left, game over shows
        // again over it.
        startRound();
        if (lives < 1) {
            showGameOver();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("slikaA", optionAIndex);
        outState.putInt("slikaB", optionBIndex);
        outState.putInt("slikaC", optionCIndex);
        outState.putInt("slikaD", optionDIndex);
        // streak and shownAnimals are not saved, so after recreation they restart from onCreate's
        // values, 0 and an empty set.
        outState.putIntegerArrayList("precrtano", crossedOut);
        outState.putInt("poeni", score);
        outState.putInt("lives", lives);
        outState.putBoolean("menjaj", mustPickNew);
        outState.putInt("zvuk", soundResId);
        outState.putInt("tacna", currentAnimalIndex);
    }

    public void resetujSve(View target) {
        showResetDialog();
    }

    /**
     * Dismisses the new-animal reveal and restarts the idle timer. Before the blink has ended it
     * only re-enables the question button that onCorrectAnswer disabled.
     */
    public void skloniNovu(View target) {
        timer.cancel();
        timer.start();
        if (revealed) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            newAnimalImage.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    newAnimalImage.setVisibility(View.INVISIBLE);
                }
            });
            nameText.setVisibility(View.INVISIBLE);
            newAnimalText.setVisibility(View.INVISIBLE);
            fireworksImage.setVisibility(View.INVISIBLE);
        }
        questionButton.setClickable(true);
        questionButton.setFocusable(true);
    }

    /**
     * Handles a pick in slot A. It restarts the idle timer, records the pressed view and its mark
     * view, and draws sound numbers: noSoundIndex from 1 to 5 and yesSoundIndex from 1 to 15, used
     * in the raw names "no" + n and "yes" + n. It then judges the slot by comparing its index with
     * currentAnimalIndex.
     */
    public void stisnuoA(View target) {
        timer.cancel();
        timer.start();
        pressedOption = optionA;
        feedbackImage = findViewById(R.id.poljeAX);
        Random random = new Random();
        noSoundIndex = random.nextInt(5) + 1;
        yesSoundIndex = random.nextInt(15) + 1;
        if (optionAIndex == currentAnimalIndex) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Same steps as stisnuoA, for slot B.
     */
    public void stisnuoB(View target) {
        timer.cancel();
        timer.start();
        pressedOption = optionB;
        feedbackImage = findViewById(R.id.poljeBX);
        Random random = new Random();
        noSoundIndex = random.nextInt(5) + 1;
        yesSoundIndex = random.nextInt(15) + 1;
        if (optionBIndex == currentAnimalIndex) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Same steps as stisnuoA, for slot C.
     */
    public void stisnuoC(View target) {
        timer.cancel();
        timer.start();
        pressedOption = optionC;
        feedbackImage = findViewById(R.id.poljeCX);
        Random random = new Random();
        noSoundIndex = random.nextInt(5) + 1;
        yesSoundIndex = random.nextInt(15) + 1;
        if (optionCIndex == currentAnimalIndex) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Same steps as stisnuoA, for slot D.
     */
    public void stisnuoD(View target) {
        timer.cancel();
        timer.start();
        pressedOption = optionD;
        feedbackImage = findViewById(R.id.poljeDX);
        Random random = new Random();
        noSoundIndex = random.nextInt(5) + 1;
        yesSoundIndex = random.nextInt(15) + 1;
        if (optionDIndex == currentAnimalIndex) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    public void ugasiGameOver(View target) {
        // The interstitial shows only when the score is 2 or more. The game resets either way.
        if (interstitialAd != null && score > 1) {
            interstitialAd.show(IgraActivity.this);
            overridePendingTransition(R.anim.dolazi_sa_vrha_bounce, R.anim.miruje);
        }
        resetGame();
    }

    /**
     * Idle nudge. 3.5 s after the last restart it shakes the question button and restarts itself,
     * so the shake repeats until cancelled. Every user action calls cancel then start to push it
     * back. Ticks are unused. It is already running once the activity object is constructed, and
     * it stops in onDestroy.
     */
    private final CountDownTimer timer = new CountDownTimer(3500, 1000) {
        public void onTick(long millisUntilFinished) { }
        // Restarting from onFinish is what makes the shake repeat every 3.5 s while nothing
        // cancels it.
        public void onFinish() {
            shake(questionButton, 1000, "translationY");
            timer.start();
        }
    }.start();



    /**
     * Disables all four choices, then fades the choices over 3 s and the checking panel over 2 s.
     * The end listeners set each view INVISIBLE once its fade is done.
     */
    private void lockChoices() {
        optionA.setClickable(false);
        optionB.setClickable(false);
        optionC.setClickable(false);
        optionD.setClickable(false);
        fourFieldsLayout.animate().alpha(0f).setDuration(3000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fourFieldsLayout.setVisibility(View.INVISIBLE);
            }
        });
        checkingLayout.animate().alpha(0f).setDuration(2000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                checkingLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void showGameOver() {
        // The timer is cancelled so the question button stops shaking behind the game-over image.
        timer.cancel();
        if (soundEnabled) {
            soundResId = R.raw.gameover;
            playSound(R.raw.gameover, false);
        }
        vibrate(gameOverPattern);
        gameOverImage.setAlpha(1f);
        Animation anim = AnimationUtils.loadAnimation(IgraActivity.this, R.anim.dolazi_sa_vrha_bounce);
        gameOverImage.startAnimation(anim);
        gameOverImage.setVisibility(View.VISIBLE);
        // Focus moves to the game-over image so a D-pad user lands on it.
        gameOverImage.requestFocus();
    }

    private void onExitConfirmed(DialogInterface dialogInterface, int i) {
        // Only the positive button closes the activity; the negative button just dismisses the
        // dialog.
        if(i == Dialog.BUTTON_POSITIVE) {
            finish();
        }
    }
    protected void showExitDialog() {
        DialogInterface.OnClickListener dialogClickListener = this::onExitConfirmed;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog title comes from the dialog layout, with its text view set to the exit title.
        View titleView = View.inflate(this.getApplicationContext(), R.layout.dialog, null);
        TextView titleTv = titleView.findViewById(R.id.textNaslova);
        titleTv.setText(getString(R.string.ExitGame));
        builder.setCustomTitle(titleView)
                .setMessage(R.string.progressLost)
                .setPositiveButton(R.string.Yes, dialogClickListener)
                .setNegativeButton(R.string.No, dialogClickListener)
                .show();
    }

    private void onCorrectAnswer() {
        // Setting this makes the next tap on the question button draw a new animal.
        mustPickNew = true;
        if (soundEnabled) {
            // Builds the raw name "yes" + yesSoundIndex, for example "yes7", and looks up its id
            // at runtime.
            soundResId = getResources().getIdentifier("yes" + yesSoundIndex, "raw", getPackageName());
            playSound(soundResId, false);
        }
        score += 1;
        shake(scoreView, 2000, "translationX");
        streak += 1;

        // On every fifth counted correct answer, streak goes back to 0 and a new animal may be
        // unlocked.
        if (streak == 5) {
            streak = 0;
            // Integer division ties unlocks to score. With maxImageSize 50, score 5 gives 1 > 0,
            // so index 51 unlocks; the next unlock at score 10 gives 2 > 1. The second test stops
            // unlocks from score (languageCount - 50) * 5 + 1 on; with languageCount 70 that limit
            // is 101.
            if ((score / 5 > maxImageSize - 50) && (score < (languageCount - 50) * 5 + 1)) {
                questionButton.setClickable(false);
                questionButton.setFocusable(false);
                maxImageSize += 1;
                showNewAnimal();
                // The raised limit is stored under "MaksimalnaSlika", so it outlasts this game.
                prefsEditor.putInt("MaksimalnaSlika", maxImageSize).apply();
            }
        }
        vibrate(correctPattern);
        scoreView.setText(String.valueOf(score));
        livesView.setText(String.valueOf(lives));
        // The pressed choice stops taking clicks at once, before lockChoices disables the rest.
        pressedOption.setClickable(false);
        feedbackImage.setImageResource(R.drawable.yes);
        feedbackImage.setVisibility(View.VISIBLE);
        lockChoices();
    }

    /**
     * mustPickNew stays false here, so the next startRound asks the same animal again and keeps
     * the crossed-out marks.
     */
    private void onWrongAnswer() {
        int markedIndex;
        // More than one life left means this miss is not the last. With one life left, game over
        // is shown instead of the normal miss feedback.
        if (lives > 1) {
            if (soundEnabled) {
                playSound(getResources().getIdentifier("no" + noSoundIndex, "raw", getPackageName()), false);
            }
            shake(pressedOption, 1000, "translationX");
            vibrate(new long[]{0, 600});
        } else {
            showGameOver();
        }
        // The decrement runs in both branches, so after the last miss lives is 0, which
        // onRestoreInstanceState checks.
        lives -= 1;
        shake(livesView, 2000, "translationX");
        scoreView.setText(String.valueOf(score));
        livesView.setText(String.valueOf(lives));
        pressedOption.setClickable(false);
        feedbackImage.setImageResource(R.drawable.no);
        feedbackImage.setVisibility(View.VISIBLE);
        // Maps the mark view back to its position, A = 1 to D = 4, for startRound's keep-visible
        // checks.
        if (feedbackImage.equals(optionAMark)) {
            markedIndex = 1;
        } else if (feedbackImage.equals(optionBMark)) {
            markedIndex = 2;
        } else if (feedbackImage.equals(optionCMark)) {
            markedIndex = 3;
        } else {
            markedIndex = 4;
        }
        crossedOut.add(markedIndex);
    }

    private void showCheckingPanel() {
        checkingLayout.setVisibility(View.VISIBLE);
        // Full alpha is restored because lockChoices faded the panel to 0.
        checkingLayout.setAlpha(1f);
        fourFieldsLayout.setAlpha(0f);
        fourFieldsLayout.setVisibility(View.VISIBLE);
        // Clearing the listener removes the hide-on-end listener that lockChoices left on this
        // animator. Without it, the end of this fade-in would make the choices invisible again.
        fourFieldsLayout.animate().alpha(1f).setDuration(1000).setListener(null);
    }

    private void updateOptionImages() {
        // Each slot shows the drawable "slika" + index; for example, index 12 shows slika12.
        optionA.setImageResource(getResources().getIdentifier("slika" + optionAIndex, "drawable", getPackageName()));
        optionB.setImageResource(getResources().getIdentifier("slika" + optionBIndex, "drawable", getPackageName()));
        optionC.setImageResource(getResources().getIdentifier("slika" + optionCIndex, "drawable", getPackageName()));
        optionD.setImageResource(getResources().getIdentifier("slika" + optionDIndex, "drawable", getPackageName()));
        scoreView.setText(String.valueOf(score));
        livesView.setText(String.valueOf(lives));
    }

    /**
     * On confirm, only the stored unlock progress goes back to its start: limit 50, "BilaJeSlika"
     * 1, and the asked set is emptied. Score and lives stay as they are.
     */
    private void onResetConfirmed(DialogInterface dialogInterface, int i) {
        switch (i) {
            case Dialog.BUTTON_POSITIVE:
                prefsEditor.putInt("MaksimalnaSlika", 50);
                prefsEditor.putInt("BilaJeSlika", 1);
                prefsEditor.apply();
                maxImageSize = 50;
                shownAnimals.clear();
                break;
        }
    }

    private void showResetDialog() {
        DialogInterface.OnClickListener dialogClickListener = this::onResetConfirmed;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View titleView = View.inflate(this.getApplicationContext(), R.layout.dialog, null);
        TextView titleTv = titleView.findViewById(R.id.textNaslova);
        titleTv.setText(getString(R.string.ResetNaslov));
        builder.setCustomTitle(titleView)
                .setMessage(R.string.ResetMessage)
                .setPositiveButton(R.string.Yes, dialogClickListener)
                .setNegativeButton(R.string.No, dialogClickListener).show();
    }

    /**
     * Starts a new game after game over. It hides both panels, restores 3 lives, zeroes score and
     * streak, makes the next round draw a new animal, restarts the idle timer and fades out the
     * game-over image.
     */
    private void resetGame() {
        fourFieldsLayout.setVisibility(View.INVISIBLE);
        checkingLayout.setVisibility(View.INVISIBLE);
        lives = 3;
        score = streak = 0;
        mustPickNew = true;
        timer.cancel();
        timer.start();
        gameOverImage.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                gameOverImage.setVisibility(View.INVISIBLE);
            }
        });
        scoreView.setText(String.valueOf(score));
        livesView.setText(String.valueOf(lives));
        // An interstitial is loaded again only when none is held.
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
    }


    /**
     * Re-enables and unmarks all four choices, then draws three distinct decoys from 1 to
     * maxImageSize that all differ from currentAnimalIndex. The loop needs at least three such
     * indices to finish.
     */
    private void shuffleOptions() {
        optionA.setClickable(true);
        optionB.setClickable(true);
        optionC.setClickable(true);
        optionD.setClickable(true);
        optionAMark.setVisibility(View.INVISIBLE);
        optionBMark.setVisibility(View.INVISIBLE);
        optionCMark.setVisibility(View.INVISIBLE);
        optionDMark.setVisibility(View.INVISIBLE);
        Set<Integer> set = new LinkedHashSet<>();
        while (set.size() < 3) {
            int randomInt = new Random().nextInt(maxImageSize) + 1;
            if (randomInt != currentAnimalIndex) {
                set.add(randomInt);
            }
        }
        // Taking the set's first element and removing it three times yields the decoys in the
        // order they were drawn.
        Integer randomInt1 = set.iterator().next();
        set.remove(randomInt1);
        Integer randomInt2 = set.iterator().next();
        set.remove(randomInt2);
        Integer randomInt3 = set.iterator().next();
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(currentAnimalIndex);
        arrayList.add(randomInt1);
        arrayList.add(randomInt2);
        arrayList.add(randomInt3);
        // Shuffling puts the right answer in a random slot. For example, [12, 3, 40, 7] may become
        // [40, 12, 7, 3], which makes slot B correct.
        Collections.shuffle(arrayList);
        optionAIndex = arrayList.get(0);
        optionBIndex = arrayList.get(1);
        optionCIndex = arrayList.get(2);
        optionDIndex = arrayList.get(3);
    }

    private void shake(View target, int duration, String direction) {
        // The keyframes swing 25, then 15, then 6 each way on the named property and end at 0, so
        // the view comes back to its place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, direction, 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Reveals the animal that was just unlocked; maxImageSize has already been raised. Names are
     * 0-based in nameArray, while images and sounds are 1-based, hence maxImageSize - 1. The idle
     * timer stays off until skloniNovu restarts it.
     */
    private void showNewAnimal() {
        timer.cancel();
        revealed = false;
        String name = nameArray[maxImageSize - 1];
        nameText.setText(name);
        newAnimalImage.setImageResource(getResources().getIdentifier("slika" + maxImageSize, "drawable", getPackageName()));
        soundResId = getResources().getIdentifier("slika" + maxImageSize + "zvuk", "raw", getPackageName());
        playSound(soundResId, true);
        newAnimalImage.setAlpha(1f);
        Animation anim = AnimationUtils.loadAnimation(IgraActivity.this, R.anim.slide_in_top_dalje);
        newAnimalImage.startAnimation(anim);
        fireworksImage.setVisibility(View.VISIBLE);
        fireworksImage.setAlpha(1f);
        Animation blink = AnimationUtils.loadAnimation(IgraActivity.this, R.anim.blink);
        blink.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // When the blink ends, the fireworks are hidden, the reveal can be dismissed and
                // the caption fades out.
                fireworksImage.setAlpha(0f);
                revealed = true;
                newAnimalText.animate().alpha(0f).setDuration(1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        fireworksImage.startAnimation(blink);
        newAnimalImage.setVisibility(View.VISIBLE);
        newAnimalImage.requestFocus();
        newAnimalText.setVisibility(View.VISIBLE);
        newAnimalText.setAlpha(1f);
        nameText.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the marks, then draws indices from 1 to maxImageSize, calling itself again on any
     * index already asked. Once every index has been asked, the set is emptied first. With 49 of
     * 50 already asked, each draw hits the last one with chance 1 in 50, so it takes about 50
     * calls on average.
     */
    public void pickNewAnimal() {
        crossedOut.clear();
        if (shownAnimals.size() == maxImageSize) {
            shownAnimals.clear();
        }
        int newIndex = new Random().nextInt(maxImageSize) + 1;
        if (!shownAnimals.contains(newIndex)) {
            shownAnimals.add(newIndex);
            currentAnimalIndex = newIndex;
            shuffleOptions();
        } else {
            pickNewAnimal();
        }
        // Looks up the raw sound "slika" + index + "zvuk" for the chosen animal, which startRound
        // then plays.
        soundResId = getResources().getIdentifier("slika" + currentAnimalIndex + "zvuk", "raw", getPackageName());
    }

    public void spinQuestion() {
        // The button turns between 0 and 360 degrees in alternating directions, so each round
        // spins it one full turn.
        if (questionButton.getRotation() == 360) {
            System.out.println(questionButton.getAlpha());
            questionButton.animate().rotation(0).setDuration(1200);
        } else {
            questionButton.animate().rotation(360).setDuration(1200);
        }
    }

    public void startRound() {
        // A new animal is drawn only when the last round ended in a correct answer, a reset or a
        // fresh start.
        if (mustPickNew) {
            pickNewAnimal();
        } else { //After a wrong answer the same animal stays; only marks that were not crossed out are hidden
            if (!crossedOut.contains(1)) {
                optionAMark.setVisibility(View.INVISIBLE);
            }
            if (!crossedOut.contains(2)) {
                optionBMark.setVisibility(View.INVISIBLE);
            }
            if (!crossedOut.contains(3)) {
                optionCMark.setVisibility(View.INVISIBLE);
            }
            if (!crossedOut.contains(4)) {
                optionDMark.setVisibility(View.INVISIBLE);
            }
        }
        // Cancelling ends any fade left by lockChoices, and its end listener sets the layouts
        // INVISIBLE. showCheckingPanel then makes them visible again, so this order must stay.
        fourFieldsLayout.animate().cancel();
        checkingLayout.animate().cancel();

        timer.cancel();
        timer.start();
        showCheckingPanel();
        updateOptionImages();
        // Cleared here, so tapping the question again before answering replays the same animal and
        // choices.
        mustPickNew = false;
        playSound(soundResId, true);
        spinQuestion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from shaking the button and restarting the timer after the
        // activity is destroyed.
        timer.cancel();
    }

    @Override
    public void finish() {
        // The exit dialog also ends here, so an interstitial is shown on exit when the score is 2
        // or more.
        if (interstitialAd != null && score > 1) {
            interstitialAd.show(IgraActivity.this);
        }
        super.finish();
    }
}
