/*
 * Room shared statement that replaces the output column of one workspec row. It binds output first
 * and id second.
 */
package app.workdb;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetOutputQuery extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE workspec SET output=? WHERE id=?";
    }

    public SetOutputQuery(RoomDatabase database) {
        super(database);
    }
}
