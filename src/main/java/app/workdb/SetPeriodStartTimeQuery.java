/*
 * Room shared statement that writes period_start_time for one workspec row. Parameter 1 is the
 * time and parameter 2 the id.
 */
package app.workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetPeriodStartTimeQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE workspec SET period_start_time=? WHERE id=?";
    }

    public SetPeriodStartTimeQuery(RoomDatabase database) {
        super(database);
    }
}
