/*
 * Room shared statement that adds one to run_attempt_count of the workspec row whose id is bound
 * to its one parameter.
 */
package app.workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class IncrementRunAttemptQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
    }

    public IncrementRunAttemptQuery(RoomDatabase database) {
        super(database);
    }
}
