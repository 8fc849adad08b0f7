/*
 * Checks QuizDatabase against the database bundled with the app under Robolectric: question ids
 * per exam, a stored correct answer, text unscrambling, and replacement of an older copy on the
 * device. The query tests first open the database through the helper and store it in the database
 * field.
 */
package app.quiz.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void answersFromTheShippedDatabase() {
        QuizDatabase quizDatabase = new QuizDatabase(app);
        // Queries read the database field, so it is set from the helper before any query; the
        // unscrambling test below does without it.
        quizDatabase.database = quizDatabase.helper.getWritableDatabase();
        assertEquals(Arrays.asList(4, 5, 6), quizDatabase.getQuestionIdsForExam(0, 1));
        assertEquals(Arrays.asList(7), quizDatabase.getQuestionIdsForExam(1, 2));
        assertEquals(3, quizDatabase.getCorrectAnswer(3));
    }

    @Test
    public void unscramblesBothStoredFormats() {
        QuizDatabase quizDatabase = new QuizDatabase(app);
        assertEquals("Go", quizDatabase.unscrambleText("Ow", 1));
        // The padded form must give the same text with or without a trailing filler character.
        assertEquals("Stop", quizDatabase.unscrambleText("pxoxtxS", 2));
        assertEquals("Stop", quizDatabase.unscrambleText("pxoxtxSx", 2));
    }

    @Test
    public void olderDeviceCopyIsReplacedByTheShippedOne() {
        File path = new File(app.getApplicationInfo().dataDir + "/databases/data.db");
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE question_table (questionId INTEGER)");
        // A version-7 file with a bare table sits where the helper opens its database; afterwards,
        // version 8 and real question rows show that the shipped contents took its place.
        old.setVersion(7);
        old.close();
        QuizDatabase quizDatabase = new QuizDatabase(app);
        quizDatabase.database = quizDatabase.helper.getWritableDatabase();
        assertEquals(8, quizDatabase.database.getVersion());
        assertEquals(Arrays.asList(1, 2, 3), quizDatabase.getQuestionIdsForExam(0, 2));
    }
}
