/*
 * Maps annotated BindObject classes to SQLite tables through reflection and runs insert, update,
 * delete, select and count queries against one shared writable database. A single lazily created
 * instance opens the database file in the app's database directory and creates each table with
 * CREATE TABLE IF NOT EXISTS. On write, an object's declared fields become ContentValues keyed by
 * field name, and the table name comes from the class's TableAnnotation. On read, each row becomes
 * a new instance built with the no-argument constructor, with its fields filled from columns of
 * the same name. Fields marked EncryptColumn go through Utility encryption on write and decryption
 * on read; where clauses name fields and bind their current values as ? arguments.
 */
package com.dratabex.trianglelib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import com.dratabex.trianglelib.crypto.DataIntegrityFailedException;
import com.dratabex.trianglelib.util.LoggerUtility;
import com.dratabex.trianglelib.util.Utility;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * DatabaseManager implementation class, it implements the methods of interface {@link DatabaseManager}..
 */

public class DatabaseManagerImpl extends SQLiteOpenHelper implements
		DatabaseManager {

	/**
	 * The one shared instance. getInstance sets it and dropSchema clears it, so the next
	 * getInstance call builds a new helper and recreates the tables.
	 */
	private static DatabaseManagerImpl INSTANCE;
	
	/** The application database. */
	private SQLiteDatabase applicationDatabase = null;

	/** The database path. */
	private static String databasePath;

	/**
	 * This constructor is private as we intend to use it as a singleton.
	 * 
	 * @param context
	 */
	private DatabaseManagerImpl(Context context) throws DataAccessException {
		// databasePath is static and is assigned in getInstance before this constructor runs, so
		// super() receives the full path as the database name and SQLiteOpenHelper opens that
		// file; the schema version is fixed at 1.
		super(context, databasePath, null, 1);
		// This runs inside the constructor, so the database is opened and the tables exist before
		// getInstance returns the instance.
		initDataBase(context, databasePath);
	}

	/**
	 * This pattern is used to make use of lazy initialization. Also it ensures
	 * that the database will be accessed by using one instance.
	 * 
	 * @param context
	 * @return
	 * @throws DataAccessException
	 */
	public static DatabaseManager getInstance(Context context)
			throws DataAccessException {
		// Only the first call, or the first call after dropSchema, resolves the path and builds
		// the helper; later calls return the same instance whatever context they pass.
		if (INSTANCE == null) {
			// The path must be stored before the constructor runs, because super() reads this
			// static field.
			databasePath = context.getDatabasePath("walletdb")
					.getAbsolutePath();
			INSTANCE = new DatabaseManagerImpl(context);
		}
		return INSTANCE;
	}

	/**
	 * Opens the writable database and creates the tables.
	 * 
	 * @param context
	 *            The context.
	 * @param databaseName
	 *            The database path.
	 */
	private void initDataBase(Context context, String databaseName) throws DataAccessException {
		// If opening throws SQLiteException, it is rethrown as DataAccessException, so getInstance
		// keeps no instance without a database.
		try {
			// open the database
			applicationDatabase = this.getWritableDatabase();
			// A failure while creating tables is only logged, so the instance still comes up with
			// its open database.
			try {
				// execute table creation query
				createTables();
			} catch (Exception e) {
				LoggerUtility.error(e);
			}
		} catch (SQLiteException e) {
			throw new DataAccessException(e);
		}
	}

	/**
	 * This method creates the required tables if they don't exists already.
	 */
	private void createTables() {
		// IF NOT EXISTS lets createTables run twice without error: once from onCreate on a new
		// file and again from initDataBase. Column names must match the field names of the mapped
		// classes, because rows are written and read by field name.
		applicationDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS wallet_info ( id TEXT PRIMARY KEY, status TEXT )");

		applicationDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS card_info ( id TEXT PRIMARY KEY, associatedCardId TEXT, cardType TEXT, isDefault TEXT, sequence TEXT, card BLOB )");

		applicationDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS offer_info ( id TEXT PRIMARY KEY, isSaved TEXT, isSyncRequired TEXT, startDate REAL, expiryDate REAL, offer BLOB )");

		applicationDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS general_info ( entityType TEXT PRIMARY KEY, value TEXT )");

		applicationDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS notification_info ( id TEXT PRIMARY KEY, ExpiryTime REAL, notification BLOB )");

		applicationDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS badge_info (badgeCode TEXT PRIMARY KEY, displayStartDate REAL, displayEndDate REAL, displayState TEXT, preRequisiteBadgeCode TEXT, badgeRes BLOB, isNew INTEGER, isCurrentlyDisplayed INTEGER, dateEarned REAL, earnCount INTEGER)");

		// This table has no primary key, so inserting the same badgeCode again adds another row
		// instead of failing.
		applicationDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS earned_badge_info (badgeCode TEXT, dateEarned REAL, badgeRes BLOB)");

		applicationDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS rewards_history_info ( id TEXT PRIMARY KEY, ExpiryTime REAL, notification BLOB )");

		applicationDatabase
				.execSQL("CREATE TABLE IF NOT EXISTS MessageCenterInfo ( id TEXT PRIMARY KEY, isSaved TEXT, status TEXT, msgCenter BLOB  )");

        applicationDatabase
                .execSQL("CREATE TABLE IF NOT EXISTS user_Profiles (username TEXT PRIMARY KEY, commonName TEXT, emailAddress TEXT, emailAddressMaintenanceDate TEXT, isTermsConditionsAccepted TEXT, termsConditionsVersion TEXT, profileState TEXT , profileType TEXT)");

        applicationDatabase
                .execSQL("CREATE TABLE IF NOT EXISTS cards_info ( transientReference TEXT PRIMARY KEY, userId_ TEXT, accountRelationship TEXT, accessConsent TEXT, maskedCardNbr TEXT, productCode TEXT, isDefault TEXT, cardState TEXT, cardType TEXT, loyaltyNumber TEXT )");

        applicationDatabase
                .execSQL("CREATE TABLE IF NOT EXISTS cards_detail_info ( transientReference TEXT PRIMARY KEY, userId_ TEXT,  productCode TEXT, state TEXT, cardDetail BLOB)");
	}

	/**
	 * This Method to drop all tables.
	 */

	@Override
	public void dropSchema() {

		// DROP TABLE has no IF EXISTS, so a missing table throws SQLException; the tables after it
		// are then kept and INSTANCE is not cleared.
		applicationDatabase.execSQL("DROP TABLE wallet_info");
		applicationDatabase.execSQL("DROP TABLE card_info");
		applicationDatabase.execSQL("DROP TABLE offer_info");
		applicationDatabase.execSQL("DROP TABLE general_info");
		applicationDatabase.execSQL("DROP TABLE notification_info");
		applicationDatabase.execSQL("DROP TABLE badge_info");
		applicationDatabase.execSQL("DROP TABLE earned_badge_info");
		applicationDatabase.execSQL("DROP TABLE rewards_history_info");
		applicationDatabase.execSQL("DROP TABLE MessageCenterInfo");
        applicationDatabase.execSQL("DROP TABLE user_Profiles");
        applicationDatabase.execSQL("DROP TABLE cards_info");
        applicationDatabase.execSQL("DROP TABLE cards_detail_info");

		// After this, the next getInstance call creates a new helper whose initDataBase runs
		// createTables and rebuilds the empty schema; this object keeps its own database handle.
		INSTANCE = null;
	}

	@Override
	public void execSQL(String query) {
		// The statement runs as given, with no bound arguments.
		applicationDatabase.execSQL(query);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// getWritableDatabase calls onCreate on a new file before initDataBase has stored the
			// handle, so it is set here so that createTables can use it.
			applicationDatabase = db;
			createTables();
		} catch (Exception e) {
			LoggerUtility.error(e);
		}
	}

	/**
	 * The version stays 1, so this is not reached; createTables never alters existing tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dratabex.trianglelib.db.DatabaseManager#deleteAllAndInsert
	 * (com.dratabex.trianglelib.db.BindObject)
	 */
	@Override
	public void deleteAllAndInsert(BindObject object) throws DataAccessException {
		// delete previous entry
		applicationDatabase.delete(object.getClass()
				.getAnnotation(TableAnnotation.class).tableName(), null, null);
		// The delete and the insert run as separate statements with no transaction, so if the
		// insert fails the table is left empty.
		insert(object);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dratabex.trianglelib.db.DatabaseManager#insert(com.dratabex
	 * .trianglelib.db.BindObject)
	 */
	@Override
	public void insert(BindObject object) throws DataAccessException {
		ContentValues values = null;
		try {
			// Builds the column values from the object's fields, encrypting where marked, before
			// anything is written.
			values = generateInputValues(object);
			// insertOrThrow raises SQLException on a constraint failure such as a duplicate
			// primary key, where plain insert would return -1.
			long rowId = applicationDatabase.insertOrThrow(
					object.getClass().getAnnotation(TableAnnotation.class)
							.tableName(), null, values);
			LoggerUtility.debug("insert " + object.getClass().getSimpleName()
					+ ", RowID = " + rowId);
		} catch (DataIntegrityFailedException e) {
			// The integrity error is rethrown as a new exception that carries only the original
			// message.
			throw new DataIntegrityFailedException(e.getMessage());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dratabex.trianglelib.db.DatabaseManager#insert(java.util.List)
	 */
	@Override
	public void insert(List<? extends BindObject> objects)
			throws DataAccessException {
		// Each object is inserted on its own with no transaction; a failure stops the loop and
		// keeps the rows already inserted.
		for (int i = 0; i < objects.size(); i++) {
			insert(objects.get(i));
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dratabex.trianglelib.db.DatabaseManager#update(com.dratabex
	 * .trianglelib.db.BindObject, java.lang.String[])
	 */
	@Override
	public void update(BindObject object, String[] whereColumns)
			throws DataAccessException {
		// When whereColumns is null or empty, where is null and the update applies to every row of
		// the table.
		String where = prepareWhereQuery(object, whereColumns);
		try {
			// The placeholder values come from the same fields in the same order as the where
			// clause, so the i-th ? gets the i-th column's value.
			String[] whereColumnValues = prepareColumnValues(object,
					whereColumns);
			// Every stored field is written, including the where columns themselves.
			ContentValues values = generateInputValues(object);

			applicationDatabase.update(object.getClass()
					.getAnnotation(TableAnnotation.class).tableName(), values,
					where, whereColumnValues);
		}
        catch (DataIntegrityFailedException e) {
			throw new DataIntegrityFailedException(e);
		}
        catch (Exception e) {
			// Reflection errors, such as a where column that is not a declared field, come out as
			// DataAccessException.
			throw new DataAccessException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dratabex.trianglelib.db.DatabaseManager#update(java.util.List,
	 * java.lang.String[])
	 */
	@Override
	public void update(List<? extends BindObject> objects, String[] whereColumns)
			throws DataAccessException {
		for (int i = 0; i < objects.size(); i++) {
			update(objects.get(i), whereColumns);
		}
	}

	@Override
	public void delete(BindObject object, String[] whereColumns)
			throws DataAccessException {

		try {
			// As in update, a null or empty whereColumns gives a null where clause, which deletes
			// every row.
			String where = prepareWhereQuery(object, whereColumns);
			String[] whereColumnValues = prepareColumnValues(object,
					whereColumns);
			applicationDatabase.delete(object.getClass()
					.getAnnotation(TableAnnotation.class).tableName(), where,
					whereColumnValues);
		} catch (Exception e) {
			throw new DataAccessException(e);
		}
	}

	@Override
	public void delete(Class<?> cls, String value) throws DataAccessException {
		try {
			// The class needs an accessible no-argument constructor; the instance is created only
			// to read the annotation. The table must have an id column.
			String sql = "delete from " + cls.newInstance()
					.getClass().getAnnotation(TableAnnotation.class)
					.tableName() + " where id=?";
			// The id is bound as an argument rather than written into the SQL text.
			applicationDatabase.execSQL(sql, new Object[] { value });
		} catch (InstantiationException e) {
			throw new DataAccessException(e);
		} catch (IllegalAccessException e) {
			throw new DataAccessException(e);
		}
	}

	/**
	 * Each name is resolved with getDeclaredField, so it must be a field declared on the object's
	 * own class; a name with no matching field throws NoSuchFieldException.
	 */
	private String[] prepareColumnValues(BindObject object, String[] columns)
            throws IllegalAccessException, NoSuchFieldException {
		String[] columnValues = null;
		if (columns != null) {
			columnValues = new String[columns.length];
			for (int i = 0; i < columns.length; i++) {
				Field field = object.getClass().getDeclaredField(columns[i]);
				Object value = field.get(object);
				// A null field becomes "", so the clause matches empty text, not NULL. For
				// example, columns {"id","status"} with id "7" and status null give {"7",""}.
				columnValues[i] = value == null ? "" : value.toString();
			}
		}
		return columnValues;
	}

	@Override
	public void delete(List<? extends BindObject> objects, String[] whereColumns)
			throws DataAccessException {
		// Each object runs its own delete, and the loop stops at the first failure.
		for (int i = 0; i < objects.size(); i++) {
			delete(objects.get(i), whereColumns);
		}
	}

	@Override
	public void delete(Class<?> cls, String[] value) throws DataAccessException {
		try {
			StringBuffer columnValues = new StringBuffer();
			// one placeholder per id, bound below
			for (int i = 0; i < value.length; i++) {
				// Produces one ",?" per id, so three ids give ",?,?,?".
				columnValues.append(",?");
			}
			String values = columnValues.toString();
			// Removes the leading comma, so ",?,?,?" becomes "?,?,?" and the statement reads
			// "where id in(?,?,?)".
			values = values.replaceFirst(",", "");
			String sql = "delete from " + cls.newInstance()
					.getClass().getAnnotation(TableAnnotation.class)
					.tableName() + " where id in(" + values + ")";
			// The String array is passed as the Object[] of bind arguments, one per placeholder.
			applicationDatabase.execSQL(sql, value);
		} catch (SQLException e) {
			throw new DataAccessException(e);
		} catch (InstantiationException e) {
			throw new DataAccessException(e);
		} catch (IllegalAccessException e) {
			throw new DataAccessException(e);
		}
	}

	@Override
	public void deleteAll(Class<?> cls) throws DataAccessException {
		try {
			// Removes every row but keeps the table.
			applicationDatabase.delete(cls.newInstance()
					.getClass().getAnnotation(TableAnnotation.class)
					.tableName(), null, null);
		} catch (InstantiationException e) {
			throw new DataAccessException(e);
		} catch (IllegalAccessException e) {
			throw new DataAccessException(e);
		}
	}

	/**
	 * This method prepares where query.
	 * 
	 * @param object
	 *            The object.
	 * @param whereColumns
	 *            The where columns.
	 * @return The where query.
	 */
	private String prepareWhereQuery(BindObject object, String[] whereColumns) {
		// The object is not read here; only the column names go into the clause text, and the
		// values are bound separately.
		String where = "";
		if (whereColumns != null) {
			// For {"id","status"}, the first pass gives "id=?" and the second appends, giving
			// "id=? AND status=?".
			for (int i = 0; i < whereColumns.length; i++) {
				if (where.length() == 0) {
					where = where.concat(whereColumns[i] + "=?");
				} else {
					where = where.concat(" AND " + whereColumns[i] + "=?");
				}
			}
		}
		// An empty clause is turned into null, which SQLiteDatabase treats as no filter.
		if (where.trim().length() == 0) {
			where = null;
		}
		return where;
	}

	/**
	 * This method generates the content value
	 * 
	 * @param object
	 *            the object
	 * @return the input values {@link ContentValues} object.
	 * @throws DataAccessException
	 *             The data access exception.
	 */
	private ContentValues generateInputValues(BindObject object)
			throws DataAccessException {
		ContentValues values = new ContentValues();
		try {
			// getDeclaredFields returns only fields declared on this class, not inherited ones, so
			// superclass fields are never stored.
			Field[] fields = object.getClass().getDeclaredFields();
			if (fields != null && fields.length > 0) {
                for (int i = 0; i < fields.length; i++) {
                    Field field = fields[i];
                    // Fields that the annotation parser marks as transient get no column.
                    if (DatabaseAnnotationParser.isTransientColoumn(field)) {
                        continue;
                    }

                    Class<?> type = field.getType();

                    // Skips the reference to an enclosing instance that inner classes carry
                    // (this$0), other synthetic fields and serialVersionUID.
                    if (!field.getName().contains("this$") && !field.isSynthetic() && !field.getName().contains("serialVersionUID") && !field.isSynthetic())
                    {
                        // BigInteger is stored as a long via longValue, which keeps only the low
                        // 64 bits, so larger values change. A null BigInteger throws
                        // NullPointerException, which surfaces as DataAccessException.
                        if (type.equals(java.math.BigInteger.class)) {
                            values.put(fields[i].getName(),
                                    ((BigInteger) fields[i].get(object))
                                            .longValue());
                        } else if (type.equals(long.class) || type.equals(Long.class)) {
                            values.put(fields[i].getName(),
                                    (Long) fields[i].get(object));
                        } else if (type.equals(short.class) || type.equals(Short.class)) {
                            values.put(fields[i].getName(),
                                    (Short) fields[i].get(object));
                        } else if (type.equals(int.class) || type.equals(Integer.class)) {
                            values.put(fields[i].getName(),
                                    (Integer) fields[i].get(object));
                        } else if (type.equals(byte.class) || type.equals(Byte.class)) {
                            values.put(fields[i].getName(),
                                    (Byte) fields[i].get(object));
                        } else if (type.equals(boolean.class) || type.equals(Boolean.class)) {
                            // SQLite stores the Boolean as the integer 1 or 0, which the read side
                            // turns back with != 0.
                            values.put(fields[i].getName(),
                                    (Boolean) fields[i].get(object));
                        } else if (type.equals(String.class)) {
                            // Null and empty Strings both come back as "", so a null String is
                            // stored as empty text; marked fields are stored as Base64 of the
                            // encrypted bytes.
                            String decryptedValue = getEncryptedValue(field, (String) fields[i]
                                    .get(object));
                            values.put(fields[i].getName(), decryptedValue);
                        } else if (type.equals(byte[].class)) {
                            // Byte arrays are stored as they are, even when marked EncryptColumn.
                            values.put(field.getName(), (byte[]) field.get(object));
                        } else {
                            // Any other type is serialized to bytes with Utility.convertToBytes,
                            // then encrypted if marked; blobs get no Base64 step.
                            byte[] bytes = Utility.convertToBytes(field.get(object));
                            if (field.isAnnotationPresent(EncryptColumn.class)) {
                                byte[] encryptedValue = Utility.encryptData(bytes);
                                values.put(field.getName(), encryptedValue);
                            } else {
                                values.put(field.getName(), bytes);
                            }
                        }
                    }
                }
			}
		} catch (DataIntegrityFailedException e) {
			throw new DataIntegrityFailedException(e.getMessage());
		} catch (Exception e) {
			// Any other failure, including reflection access errors, is wrapped as
			// DataAccessException, so callers see one checked type.
			throw new DataAccessException(e);
		}
		return values;
	}

	/**
	 * This method prepares list of BindObjects from cursor.
	 * 
	 * @param cls
	 *            The class type.
	 * @param cursor
	 *            The cursor.
	 * @return The list of BindObjects.
	 * @throws DataAccessException
	 *             The data access exception.
	 */
	private List<? extends BindObject> prepareBindObjectFromCursor(
			Class<?> cls, Cursor cursor) throws DataAccessException {
		List<BindObject> bindObjects = null;
		try {
			bindObjects = new ArrayList<BindObject>();
			// The cursor starts before the first row, so each loop pass handles one row and builds
			// one new object.
			while (cursor.moveToNext()) {
				BindObject object = null;
				try {
					// cls must implement BindObject and have an accessible no-argument
					// constructor.
					object = (BindObject) cls.newInstance();
				} catch (InstantiationException e) {
					throw new DataAccessException(e);
				} catch (IllegalAccessException e) {
					throw new DataAccessException(e);
				}
				// Uses the same declared fields and the same skip rules as generateInputValues, so
				// a read fills exactly the fields that a write stored.
				Field[] fields = cls.getDeclaredFields();
				if (fields != null && fields.length > 0) {
					for (int i = 0; i < fields.length; i++) {
                        Field field = fields[i];
                        if (DatabaseAnnotationParser.isTransientColoumn(field)) {
                            continue;
                        }
                        Class<?> type = fields[i].getType();
                        if (!field.getName().contains("this$") && !field.isSynthetic() && !field.getName().contains("serialVersionUID") && !field.isSynthetic())
                        {
                            if (type.equals(java.math.BigInteger.class)) {
                                // Each field looks up the column with its own name in the result,
                                // so a query that selects fewer columns cannot be mapped here.
                                fields[i].set(
                                        object,
                                        BigInteger.valueOf(cursor.getLong(cursor.getColumnIndex(fields[i]
                                                .getName()))));
                            } else if (type.equals(long.class) || type.equals(Long.class)) {
                                fields[i].set(
                                        object,
                                        cursor.getLong(cursor.getColumnIndex(fields[i]
                                                .getName())));
                            } else if (type.equals(short.class)
                                    || type.equals(Short.class)) {
                                fields[i].set(
                                        object,
                                        cursor.getShort(cursor.getColumnIndex(fields[i]
                                                .getName())));
                            } else if (type.equals(int.class)
                                    || type.equals(Integer.class)) {
                                fields[i].set(
                                        object,
                                        cursor.getInt(cursor.getColumnIndex(fields[i]
                                                .getName())));
                            } else if (type.equals(byte.class)
                                    || type.equals(Byte.class)) {
                                // Read as a short and narrowed to byte, the counterpart of the
                                // Byte stored on write.
                                fields[i].set(object,
                                        (byte) cursor.getShort(cursor.getColumnIndex(fields[i]
                                                .getName())));
                            } else if (type.equals(boolean.class)
                                    || type.equals(Boolean.class)) {
                                // Any nonzero integer reads back as true.
                                fields[i].set(object,
                                        cursor.getInt(cursor.getColumnIndex(fields[i]
                                                .getName())) != 0);
                            } else if (type.equals(String.class)) {
                                // A NULL or empty column becomes "", so String fields are never
                                // null after a read.
                                String decryptedString = getDecryptedValue(field, cursor.getString(cursor.getColumnIndex(fields[i].getName())));
                                fields[i].set(object, decryptedString);
                            } else if (type.equals(byte[].class)) {
                                fields[i].set(
                                        object,
                                        cursor.getBlob(cursor.getColumnIndex(fields[i]
                                                .getName())));
                            } else {
                                // Decrypted first when the field is marked EncryptColumn, as written.
                                byte[] bytes = cursor.getBlob(cursor.getColumnIndex(fields[i].getName()));
                                // Utility.convertToObject reverses the convertToBytes
                                // serialization used on write.
                                fields[i]
                                        .set(object, Utility
                                                .convertToObject(field.isAnnotationPresent(EncryptColumn.class)
                                                        ? Utility.decryptData(bytes) : bytes));
                            }
                        }
					}
				}
				bindObjects.add(object);
			}
			// The cursor is closed after the last row; if an exception occurs it stays open, and
			// the calling select methods close it in finally.
			cursor.close();
		} catch (DataIntegrityFailedException e) {
			throw new DataIntegrityFailedException(e.getMessage());
		} catch (Exception e) {
			throw new DataAccessException(e);
		}
		return bindObjects;
	}

    /**
     * Reverses getEncryptedValue: for marked fields, decodeAndDecrypt handles Base64 text of
     * encrypted bytes. Null and empty input give "".
     */
    private String getDecryptedValue(Field field, String value){
        String decryptedString = "";
        if (value != null && !value.isEmpty()){
            if (field.isAnnotationPresent(EncryptColumn.class))
            {
                decryptedString = Utility.decodeAndDecrypt(value);
            }
            else
            {
                decryptedString = value;
            }
        }
        return decryptedString;
    }

    /**
     * getBytes uses the platform default charset, UTF-8 on Android. NO_WRAP keeps the Base64 text
     * on one line with no line breaks.
     */
    private String getEncryptedValue(Field field, String value){
        String encryptedString = "";
        if (value != null && !value.isEmpty()){
            if (field.isAnnotationPresent(EncryptColumn.class))
            {
                encryptedString = Base64.encodeToString(Utility.encryptData(value.getBytes()), Base64.NO_WRAP);
            }
            else
            {
                encryptedString = value;
            }
        }
        return encryptedString;
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dratabex.trianglelib.db.DatabaseManager#selectCursor
	 * (com.dratabex.trianglelib.db.BindObject,
	 * java.lang.String[])
	 */
	@Override
	public Cursor selectCursor(BindObject object, String[] whereColumns)
			throws DataAccessException {
		// The caller owns the returned cursor and must close it. Null whereColumns selects every
		// row.
		Cursor cursor = null;
		String where = null;
		try {
			where = prepareWhereQuery(object, whereColumns);
			String[] whereColumnValues = prepareColumnValues(object,
					whereColumns);
			cursor = applicationDatabase.query(object
					.getClass().getAnnotation(TableAnnotation.class)
					.tableName(), null, where, whereColumnValues, null, null,
					null);
		} catch (Exception e) {
			throw new DataAccessException(e);
		}
		return cursor;
	}

    @Override
    public int getRecordCount(String tableName){
        // count(*) returns exactly one row, so the loop reads one value. The table name goes into
        // the SQL text as given, not as a bound argument.
        Cursor cursor = excuteRawQuery("select count(*) from " + tableName, null);
        int count = 0;
        while(cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    @Override
    public int getFilteredRecordCount(String tableName, String filterColumn, String filterColumnValue){
        // The column name goes into the SQL text, while the value is bound; a null value is bound
        // as the text "null", because String.valueOf turns null into that string.
        Cursor cursor = excuteRawQuery("select count(*) from " + tableName + " where " + filterColumn + "=?", new String[] { String.valueOf(filterColumnValue) });
        int count = 0;
        while(cursor.moveToNext()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    @Override
    public Cursor excuteRawQuery(String query, String[] filteredArgs){
        // The caller must close the returned cursor.
        return applicationDatabase.rawQuery(query, filteredArgs);
    }
    @Override
    public Cursor selectQuery(String table, String[] columns,String selection,
                           String[] selectionArgs, String groupBy, String having,
                           String orderBy){
        // All arguments go straight to SQLiteDatabase.query, and the caller closes the cursor.
        return applicationDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dratabex.trianglelib.db.DatabaseManager#select(com
	 * .dratabex.trianglelib.db.BindObject, java.lang.String[])
	 */
	@Override
	public List<? extends BindObject> select(BindObject object,
			String[] whereColumns) throws DataAccessException {
		List<? extends BindObject> bindObjects = null;
		Cursor cursor = null;
		try {
			// selectCursor builds the where clause and its values from the object, so the object's
			// field values act as the filter.
			cursor = selectCursor(object, whereColumns);
			bindObjects = prepareBindObjectFromCursor(object.getClass(),
					cursor);
		} catch (Exception e) {
			throw new DataAccessException(e);
		} finally {
			if (cursor != null) {
				// Closing in finally also covers the path where mapping fails and leaves the
				// cursor open.
				cursor.close();
			}
		}
		return bindObjects;
	}

	@Override
	public List<? extends BindObject> selectAll(Class<?> cls)
			throws DataAccessException {
		List<? extends BindObject> bindObjects = null;
		Cursor cursor = null;
		try {
			// Selects all columns and all rows, so every stored field has its column for mapping.
			cursor = applicationDatabase.query(cls
					.newInstance().getClass()
					.getAnnotation(TableAnnotation.class).tableName(), null,
					null, null, null, null, null);
			bindObjects = prepareBindObjectFromCursor(cls, cursor);
		} catch (DataIntegrityFailedException e) {
			// Integrity failures keep their own type instead of becoming DataAccessException.
			throw new DataIntegrityFailedException(e);
		} catch (Exception e) {
			throw new DataAccessException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return bindObjects;
	}

	@Override
	public Cursor selectAllAsCursor(Class<?> cls) throws DataAccessException {
		try {
			// The cursor is returned open and unmapped; the caller closes it.
			Cursor cursor = applicationDatabase.query(
					cls.newInstance().getClass()
							.getAnnotation(TableAnnotation.class).tableName(),
					null, null, null, null, null, null);
			return cursor;
		} catch (InstantiationException e) {
			throw new DataAccessException(e);
		} catch (IllegalAccessException e) {
			throw new DataAccessException(e);
		}
	}
}
