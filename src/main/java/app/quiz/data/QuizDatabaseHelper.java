/*
 * Opens the bundled asset database data.db at version 8, forcing older installed copies to be
 * replaced on upgrade.
 */
package app.quiz.data;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class QuizDatabaseHelper extends SQLiteAssetHelper {
    public QuizDatabaseHelper(Context context) {
        super(context,
                "data.db",
                null,
                8);
        setForcedUpgrade(8);
    }


}
