package app.quiz.data;

import android.content.Context;

public class QuizDatabaseHelper extends c.c.a.a_2 {
    public QuizDatabaseHelper(Context context) {
        super(context,
                "data.db",
                null,
                8);
        // Set alongside the version passed to the superclass; keep both equal when the schema
        // version changes.
        k = 8;
    }


}
