/*
 * Room shared statement that sets run_attempt_count back to zero for the workspec row matching the
 * bound id.
 */
package app.workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetRunAttemptQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
    }

    public ResetRunAttemptQuery(RoomDatabase database) {
        super(database);
    }
}
