/*
 * Declares database operations over BindObject instances and over raw SQL. The object-level
 * insert, select, delete and update calls report failures as DataAccessException, while the
 * schema, count and raw-query calls declare no checked exception.
 */
package com.dratabex.trianglelib.db;

import android.database.Cursor;

import java.util.List;

public interface DatabaseManager {
	void insert(BindObject object) throws DataAccessException;
	void insert(List<? extends BindObject> objects) throws DataAccessException;
	/**
	 * A sample object plus criteria strings selects matching rows. How the criteria are applied is
	 * left to the implementing class.
	 */
	List<? extends BindObject> select(BindObject sample, String[] criteria) throws DataAccessException;
	Cursor selectCursor(BindObject sample, String[] criteria) throws DataAccessException;
	List<? extends BindObject> selectAll(Class<?> clazz)throws DataAccessException;
	Cursor selectAllAsCursor(Class<?> clazz)throws DataAccessException;
	void deleteAll(Class<?> clazz)throws DataAccessException;
	void deleteAllAndInsert(BindObject sample)throws DataAccessException;
	void delete(BindObject sample, String[] criteria)throws DataAccessException;
	void delete(Class<?> clazz, String[] criteria)throws DataAccessException;
	/**
	 * Criteria can be passed as an array or as a single string, and deletion can be keyed by class
	 * or by sample object.
	 */
	void delete(Class<?> clazz, String criteria)throws DataAccessException;
	void delete(List<? extends BindObject> objects, String[] criteria)throws DataAccessException;
	void update(BindObject sample, String[] criteria)throws DataAccessException;
	void update(List<? extends BindObject> objects, String[] criteria)throws DataAccessException;
    void dropSchema();
    Cursor selectQuery(final String table, String[] columns, String selection, String[] selectionArgs,
                       String groupBy, String having, String orderBy);

    int getFilteredRecordCount(String tableName, String columnName, String filter);

    int getRecordCount(String tableName);

    /**
     * Returns an android.database.Cursor, which the caller must close once the rows have been
     * read.
     */
    Cursor excuteRawQuery(String sql, String[] selectionArgs);

    void execSQL(String sql);
}
