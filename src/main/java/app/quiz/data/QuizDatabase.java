package app.quiz.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class QuizDatabase {
    public static QuizDatabase instance;
    public final SQLiteOpenHelper helper;
    public SQLiteDatabase database;

    public QuizDatabase(Context context) {
        helper = new QuizDatabaseHelper(context);
    }

    /**
     * @return the correct answer
     * for the given {@code questionId}
     */
    public int getCorrectAnswer(int questionId) {
        // Expects database to be opened by the caller first; with no matching row the read below
        // fails because the cursor is not on a row.
        Cursor cursor = database.rawQuery("SELECT * FROM question_table WHERE questionId = ?", new String[]{
                String.valueOf(questionId)
        });
        cursor.moveToNext();
        // Column 8 of the full row holds the answer as a 1-based choice number, matching the radio
        // button position plus one.
        int answer = cursor.getInt(8);
        cursor.close();
        return answer;
    }

    /**
     * @return the ids of the questions of the given exam in the given language,
     * in ascending order
     */
    public ArrayList<Integer> getQuestionIdsForExam(int examId, int languageCode) {
        ArrayList<Integer> questionIds = new ArrayList<>();
        // Both ids are ints, so inlining them cannot inject text; no rows yields an empty list.
        Cursor cursor = database.rawQuery("SELECT questionId FROM question_table WHERE examId ='" + examId
                + "' AND questionLanguage ='" + languageCode + "'ORDER BY questionId ASC", new String[0]);
        int index = 0;
        while (cursor.moveToNext()) {
            questionIds.add(index, cursor.getInt(0));
            index++;
        }
        cursor.close();
        return questionIds;
    }

    // Texts are stored scrambled: for language 1 every character is shifted by 8,
    // otherwise the text is read backwards keeping only the characters at even positions.
    public final String unscrambleText(String text, int language) {
        String word;
        if (language == 1) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                sb.append((char) (text.charAt(i) - 8));
            }
            word = sb.toString();
        } else {
            // Parity is taken from the index counted from the start, so for even-length text the
            // last character is dropped.
            int invertInc = text.length() - 1;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                if (invertInc % 2 == 0)
                    sb.append(text.charAt(invertInc));
                invertInc--;
            }
            word = sb.toString();
        }
        return word;
    }
}
