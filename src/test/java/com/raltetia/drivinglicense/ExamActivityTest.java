/*
 * Drives ExamActivity through Robolectric and checks what the screen shows at each step: the first
 * question, the toast when nothing is picked, the marking after an answer, the reset between
 * questions, the Finish step, and an exam with no questions. The examId intent extra picks the
 * exam, and a null intent falls back to exam 0.
 */
package com.raltetia.drivinglicense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.quiz.data.QuizDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamActivityTest {
    private ExamActivity activity;

    /**
     * setup() takes the activity through create, start and resume, so the first question is
     * already on screen when this returns.
     */
    private void start(Intent intent) {
        activity = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Checks one choice, then presses the shared confirm/next button once, which scores and marks
     * the answer but stays on the same question.
     */
    private void answer(int radioId) {
        activity.findViewById(radioId).performClick();
        activity.findViewById(R.id.confirm_next).performClick();
    }

    @Test
    public void showsFirstQuestionOfExamZero() {
        start(null);
        assertEquals("ET Driving License Exam", activity.getSupportActionBar().getTitle());
        assertEquals("Question: 1/3", text(R.id.question_count));
        assertEquals("What does a red traffic light mean?", text(R.id.question_text_view));
        assertEquals("Stop", text(R.id.radio_one));
        assertEquals("Sound the horn", text(R.id.radio_five));
        // The first question of exam 0 uses all five choices and has no picture.
        assertEquals(View.VISIBLE, visibility(R.id.radio_five));
        assertEquals(View.INVISIBLE, visibility(R.id.imageView));
        assertEquals("Confirm", text(R.id.confirm_next));
    }

    @Test
    public void confirmWithoutPickAsksForOne() {
        start(null);
        activity.findViewById(R.id.confirm_next).performClick();
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        assertEquals("Confirm", text(R.id.confirm_next));
        assertEquals("Question: 1/3", text(R.id.question_count));
    }

    @Test
    public void wrongPickKeepsScoreAndMarksTheRightChoice() {
        start(null);
        answer(R.id.radio_two);
        assertEquals("Score: 0", text(R.id.score_count));
        // The wrong choice that was picked turns red, and the correct one, radio_one here, turns
        // blue.
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.radio_two)).getCurrentTextColor());
        assertEquals(Color.BLUE, ((TextView) activity.findViewById(R.id.radio_one)).getCurrentTextColor());
        assertEquals("Next", text(R.id.confirm_next));
    }

    @Test
    public void goesThroughTheExamAndFinishes() {
        start(null);
        // Color before any marking, kept to check that Next restores it.
        int plainColor = ((TextView) activity.findViewById(R.id.radio_two)).getCurrentTextColor();
        answer(R.id.radio_one);
        assertEquals("Score: 1", text(R.id.score_count));
        activity.findViewById(R.id.confirm_next).performClick();
        assertEquals("Question: 2/3", text(R.id.question_count));
        // Next clears the selection (-1 means nothing checked) and the marking colors, then shows
        // question 2, which has a picture and uses four choices.
        assertEquals(-1, ((RadioGroup) activity.findViewById(R.id.radio_group)).getCheckedRadioButtonId());
        assertEquals(plainColor, ((TextView) activity.findViewById(R.id.radio_two)).getCurrentTextColor());
        assertEquals(View.VISIBLE, visibility(R.id.imageView));
        assertEquals(View.INVISIBLE, visibility(R.id.radio_five));
        answer(R.id.radio_two);
        activity.findViewById(R.id.confirm_next).performClick();
        assertEquals("Question: 3/3", text(R.id.question_count));
        assertEquals(View.INVISIBLE, visibility(R.id.imageView));
        assertEquals(View.INVISIBLE, visibility(R.id.radio_four));
        answer(R.id.radio_three);
        // On the last question the button reads Finish after confirming, and pressing it ends the
        // activity instead of loading another question.
        assertEquals("Finish", text(R.id.confirm_next));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.confirm_next).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankFirstChoiceShiftsTheOthersDown() {
        // A fresh instance goes into the shared static field before the activity starts, so the
        // exam reads the row edited below.
        QuizDatabase.instance = new QuizDatabase(RuntimeEnvironment.getApplication());
        QuizDatabase.instance.helper.getWritableDatabase()
                .execSQL("UPDATE question_table SET choiceOne = '' WHERE questionId = 7");
        start(new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class).putExtra("examId", 1));
        // With the first choice blank, the remaining choices move up one slot, leaving radio_three
        // hidden.
        assertEquals("A spare key", text(R.id.radio_one));
        assertEquals(View.INVISIBLE, visibility(R.id.radio_three));
    }

    @Test
    public void examWithoutQuestionsFinishesAtOnce() {
        // Exam 9 has no question ids, so the activity finishes during setup.
        start(new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class).putExtra("examId", 9));
        assertTrue(activity.isFinishing());
    }
}
