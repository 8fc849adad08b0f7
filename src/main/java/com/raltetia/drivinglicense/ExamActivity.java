/*
 * Runs one exam: the chosen exam id and the stored language select question ids from the shared
 * QuizDatabase, and showQuestion renders each question with its image and up to five choices. The
 * confirm button has two states driven by answered: first it grades the checked choice against the
 * stored correct answer, colours every choice red and the correct one blue, then a second press
 * advances through showQuestion. showQuestion increments questionIndex, and once it runs past the
 * last id the activity finishes. The database handle is opened in onCreate and closed in
 * onDestroy.
 */
package com.raltetia.drivinglicense;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.quiz.data.QuizDatabase;

import java.util.ArrayList;

public class ExamActivity extends AppCompatActivity {
    public TextView scoreText, questionCountText, questionText;
    public RadioGroup rbGroup;
    public RadioButton rb1, rb2, rb3, rb4;
    public Button confirmButton;
    public int score;
    public int questionCount;
    /**
     * Index of the next question to show, not the current one: showQuestion reads it and then
     * increments it, so while the first question is displayed it is 1.
     */
    public int questionIndex;
    public ArrayList<Integer> questionIdsList;
    public int currentQuestionId;
    public ColorStateList textColorDefaultRb;
    /**
     * False while waiting for a choice, true after grading; it decides whether a confirm press
     * grades or advances.
     */
    public boolean answered;
    public AdView mAdView;
    public InterstitialAd mInterstitialAd;
    public String language;
    public SharedPreferences preferences;
    public QuizDatabase quizDatabase;
    /**
     * Stays 2 unless the language preference is AFAAN OROMOO, then 1; it selects both the question
     * rows and how unscrambleText decodes their texts.
     */
    public int languageCode = 2;
    /**
     * Stays 0 when the starting intent carries no extras.
     */
    public int examId = 0;
    public ImageView questionImageView;
    public RadioButton rb5;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exam);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("ET Driving License Exam");
        // The ads SDK initialization is started with an empty completion callback; the loads below
        // do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_EXAM_AD_UNIT_ID");
        // The interstitial is requested up front so it may already be loaded when grading checks
        // isLoaded.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mAdView = findViewById(R.id.ad_view_one);
        AdRequest build = new AdRequest.Builder().build();
        mAdView.loadAd(build);
        scoreText = findViewById(R.id.score_count);
        questionCountText = findViewById(R.id.question_count);
        questionText = findViewById(R.id.question_text_view);
        questionImageView = findViewById(R.id.imageView);
        // The image and all five choices start hidden; showQuestion reveals only those that have
        // data.
        questionImageView.setVisibility(View.INVISIBLE);
        rbGroup = findViewById(R.id.radio_group);
        rb1 = findViewById(R.id.radio_one);
        rb1.setVisibility(View.INVISIBLE);
        rb2 = findViewById(R.id.radio_two);
        rb2.setVisibility(View.INVISIBLE);
        rb3 = findViewById(R.id.radio_three);
        rb3.setVisibility(View.INVISIBLE);
        rb4 = findViewById(R.id.radio_four);
        rb4.setVisibility(View.INVISIBLE);
        rb5 = findViewById(R.id.radio_five);
        rb5.setVisibility(View.INVISIBLE);
        confirmButton = findViewById(R.id.confirm_next);
        // Captured before any recolouring so showQuestion can restore the default colour after
        // grading paints the buttons red and blue.
        textColorDefaultRb = rb1.getTextColors();
        preferences =
                PreferenceManager.getDefaultSharedPreferences(
                        this);            //getting the language value
        // A missing preference yields the fallback string, which is not AFAAN OROMOO, so
        // languageCode stays 2.
        language = preferences.getString("language",
                "default_value");
        if (language.equals("AFAAN OROMOO")) {
            languageCode = 1;
        }
        Bundle extras = getIntent().getExtras();                                    // Exam chosen by the caller
        if (extras != null) {
            examId = extras.getInt("examId");
        }
        // The QuizDatabase lives in a static field, created once and reused by later exams.
        if (QuizDatabase.instance == null) {
            QuizDatabase.instance = new QuizDatabase(this);
        }
        quizDatabase = QuizDatabase.instance;
        // The handle is reopened on every create because onDestroy closes it; every query in this
        // activity goes through this field.
        quizDatabase.database = quizDatabase.helper.getWritableDatabase();
        questionIdsList = quizDatabase.getQuestionIdsForExam(examId, languageCode);
        // With no matching questions questionCount is 0 and the first showQuestion call finishes
        // the activity at once.
        questionCount = questionIdsList.size();
        showQuestion();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!answered) {
                    // All five buttons are tested so a press with nothing selected falls through
                    // to the toast instead of grading.
                    if (rb1.isChecked() || rb2.isChecked() || rb3.isChecked() || rb4.isChecked() || rb5.isChecked()) {
                        answered = true;
                        RadioButton radioButton =
                                findViewById(rbGroup.getCheckedRadioButtonId());
                        // Choice numbers are 1-based: the checked button's position in the group
                        // plus one, e.g. the third button gives 3, is compared with the stored
                        // answer.
                        if (1 + rbGroup.indexOfChild(radioButton) == quizDatabase.getCorrectAnswer(
                                currentQuestionId)) {
                            ++score;
                            scoreText.setText("Score: " + score);
                        }
                        // This runs after every graded answer, so any confirm made while the score
                        // equals 1 shows the interstitial if one has finished loading.
                        if (score == 1) {
                            boolean adLoaded = mInterstitialAd.isLoaded();
                            if (adLoaded) {
                                mInterstitialAd.show();
                            }
                        }
                        // Every choice is painted red first and the correct one is then repainted
                        // blue, so wrong picks and unselected choices all stay red.
                        rb1.setTextColor(Color.RED);
                        rb2.setTextColor(Color.RED);
                        rb3.setTextColor(Color.RED);
                        rb4.setTextColor(Color.RED);
                        rb5.setTextColor(Color.RED);
                        // The correct answer is queried again here; a value outside 1 to 5 leaves
                        // every choice red.
                        int correctAnswer = quizDatabase.getCorrectAnswer(currentQuestionId);
                        if (correctAnswer != 1) {
                            if (correctAnswer != 2) {
                                if (correctAnswer != 3) {
                                    if (correctAnswer != 4) {
                                        if (correctAnswer == 5) {
                                            rb5.setTextColor(Color.BLUE);
                                        }
                                    } else {
                                        rb4.setTextColor(Color.BLUE);
                                    }
                                } else {
                                    rb3.setTextColor(Color.BLUE);
                                }
                            } else {
                                rb2.setTextColor(Color.BLUE);
                            }
                        } else {
                            rb1.setTextColor(Color.BLUE);
                        }
                        // questionIndex already points past the shown question, so with 3
                        // questions the third one leaves questionIndex at 3 and the label becomes
                        // Finish; the next press makes showQuestion finish the activity.
                        if (questionIndex < questionCount) {
                            confirmButton.setText("Next");
                        } else {
                            confirmButton.setText("Finish");
                        }
                    } else {
                        Toast.makeText(ExamActivity.this, "Please select an answer", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    // Second press after grading: load the next question, or finish when none
                    // remain.
                    showQuestion();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Closes the connection held in the shared singleton; the next ExamActivity reopens it in
        // onCreate.
        SQLiteDatabase database = quizDatabase.database;
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }

    /**
     * Clears the colours and selection left by grading, then fills the views from the row for
     * questionIdsList at questionIndex; past the end it calls finish instead.
     */
    public final void showQuestion() {
        rb1.setTextColor(textColorDefaultRb);
        rb2.setTextColor(textColorDefaultRb);
        rb3.setTextColor(textColorDefaultRb);
        rb4.setTextColor(textColorDefaultRb);
        rb5.setTextColor(textColorDefaultRb);
        rbGroup.clearCheck();
        if (questionIndex < questionCount) {
            currentQuestionId = questionIdsList.get(questionIndex);
            QuizDatabase quizDatabase =
                    this.quizDatabase;
            int questionId = currentQuestionId;
            int languageCode = this.languageCode;
            // The statement comes from its own query; if several rows matched, the loop keeps the
            // last one.
            Cursor cursor = quizDatabase.database.rawQuery("SELECT questionStatement FROM question_table "
                                                                   + "WHERE questionId = ?", new String[]{
                    String.valueOf(questionId)
            });
            String questionStatement = null;
            while (cursor.moveToNext()) {
                questionStatement = cursor.getString(0);
            }
            // Stored texts are decoded with the same languageCode that selected the exam's
            // questions.
            questionStatement = quizDatabase.unscrambleText(questionStatement, languageCode);
            cursor.close();
            Bitmap bitmap = getQuestionImageFromDatabase(currentQuestionId);
            // A null bitmap, from an empty image column or bytes BitmapFactory cannot decode,
            // hides the image view.
            if (bitmap != null) {
                questionImageView.setVisibility(View.VISIBLE);
                questionImageView.setImageBitmap(bitmap);
            } else {
                questionImageView.setVisibility(View.INVISIBLE);
            }
            // Null or blank (after SQL trim) choices are skipped, so the list holds only present
            // choices in column order; if choiceTwo is empty, choiceThree lands on the second
            // button.
            ArrayList<String> choicesArrayList = new ArrayList<>();
            Cursor choicesCursor =
                    quizDatabase.database.rawQuery("SELECT trim(choiceOne), trim(choiceTwo), trim(choiceThree), "
                                                            + "trim(choiceFour), trim(choiceFive) FROM question_table WHERE"
                                                            + " questionId = ?", new String[]{String.valueOf(questionId)});
            while (choicesCursor.moveToNext()) {
                if (!choicesCursor.isNull(0) && !choicesCursor.getString(0).equals("")) {
                    choicesArrayList.add(quizDatabase.unscrambleText(choicesCursor.getString(0),
                                                                         languageCode));
                }
                if (!choicesCursor.isNull(1) && !choicesCursor.getString(1).equals("")) {
                    choicesArrayList.add(quizDatabase.unscrambleText(choicesCursor.getString(1),
                                                                         languageCode));
                }
                if (!choicesCursor.isNull(2) && !choicesCursor.getString(2).equals("")) {
                    choicesArrayList.add(quizDatabase.unscrambleText(choicesCursor.getString(2),
                                                                         languageCode));
                }
                if (!choicesCursor.isNull(3) && !choicesCursor.getString(3).equals("")) {
                    choicesArrayList.add(quizDatabase.unscrambleText(choicesCursor.getString(3),
                                                                         languageCode));
                }
                if (!choicesCursor.isNull(4) && !choicesCursor.getString(4).equals("")) {
                    choicesArrayList.add(quizDatabase.unscrambleText(choicesCursor.getString(4),
                                                                         languageCode));
                }
            }
            choicesCursor.close();
            questionText.setText(questionStatement);
            // Each button is made visible first and hidden again when the list has no entry for
            // it, so a question with 3 choices shows only the first three buttons.
            try {
                rb1.setVisibility(View.VISIBLE);
                rb1.setText(choicesArrayList.get(0));
            } catch (IndexOutOfBoundsException e) {
                rb1.setVisibility(View.INVISIBLE);
            }
            try {
                rb2.setVisibility(View.VISIBLE);
                rb2.setText(choicesArrayList.get(1));
            } catch (IndexOutOfBoundsException e) {
                rb2.setVisibility(View.INVISIBLE);
            }
            try {
                rb3.setVisibility(View.VISIBLE);
                rb3.setText(choicesArrayList.get(2));
            } catch (IndexOutOfBoundsException e) {
                rb3.setVisibility(View.INVISIBLE);
            }
            try {
                rb4.setVisibility(View.VISIBLE);
                rb4.setText(choicesArrayList.get(3));
            } catch (IndexOutOfBoundsException e) {
                rb4.setVisibility(View.INVISIBLE);
            }
            try {
                rb5.setVisibility(View.VISIBLE);
                rb5.setText(choicesArrayList.get(4));
            } catch (IndexOutOfBoundsException e) {
                rb5.setVisibility(View.INVISIBLE);
            }
            // Incremented after display so the counter reads 1-based, e.g. the first question
            // shows Question: 1/N.
            ++questionIndex;
            questionCountText.setText("Question: " + questionIndex + "/" + questionCount);
            // Reset so the next confirm press grades instead of advancing.
            answered = false;
            confirmButton.setText("Confirm");
        } else {
            finish();
        }
    }

    /**
     * Reads the image blob from column 2 of the question row; returns null when no row matches or
     * that column is null.
     */
    public Bitmap getQuestionImageFromDatabase(int questionId) {
        Cursor cursor = quizDatabase.database.rawQuery("SELECT * FROM question_table WHERE questionId = ?",
                                                       new String[]{String.valueOf(questionId)});
        Bitmap bitmap = null;
        if (cursor.moveToNext()) {
            boolean nullImage = cursor.isNull(2);
            if (!nullImage) {
                byte[] byteArray = cursor.getBlob(2);
                bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            }
        }
        cursor.close();
        return bitmap;
    }
}
