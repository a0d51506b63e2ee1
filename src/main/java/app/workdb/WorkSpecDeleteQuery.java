/*
 * Room shared statement that deletes the workspec row whose id is bound to its single parameter.
 */
package app.workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkSpecDeleteQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM workspec WHERE id=?";
    }

    public WorkSpecDeleteQuery(RoomDatabase database) {
        super(database);
    }
}
