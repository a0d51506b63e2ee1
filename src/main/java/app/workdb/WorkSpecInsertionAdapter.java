/*
 * Inserts WorkSpec entities into the WorkSpec table through Room by binding each field to one of
 * 25 positional parameters. bind converts enums to fixed integer codes, booleans to 1 or 0, and
 * the content URI trigger set to a byte blob. Constraint columns are filled only when a
 * Constraints object is present. An unconvertible enum value throws during binding, so that row is
 * never inserted.
 */
package app.workdb;

import android.os.Build;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;

import work.BackoffPolicy;
import work.Constraints;
import work.ContentUriTriggers;
import work.NetworkType;
import work.OutOfQuotaPolicy;

public final class WorkSpecInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a uniqueness or key constraint
        // instead of aborting. The placeholders follow the column order that bind fills, 1 through
        // 25.
        return "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,`period_start_time`,`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,`out_of_quota_policy`,`required_network_type`,`requires_charging`,`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public WorkSpecInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The entity arrives as Object, so anything other than a WorkSpec throws
        // ClassCastException here.
        WorkSpec workSpec = (WorkSpec) obj;
        String id = workSpec.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // The state column stores whatever integer WorkSpecConverters.stateToInt yields for the
        // enum.
        statement.bindLong(2, WorkSpecConverters.stateToInt(workSpec.state));
        String workerClassName = workSpec.workerClassName;
        if (workerClassName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, workerClassName);
        }
        String inputMergerClassName = workSpec.inputMergerClassName;
        if (inputMergerClassName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, inputMergerClassName);
        }
        // A null byte array from this conversion binds SQL NULL. The output column below follows
        // the same rule.
        byte[] inputBytes = androidx.work.b_2.c(workSpec.input);
        if (inputBytes == null) {
            statement.bindNull(5);
        } else {
            statement.bindBlob(5, inputBytes);
        }
        byte[] outputBytes = androidx.work.b_2.c(workSpec.output);
        if (outputBytes == null) {
            statement.bindNull(6);
        } else {
            statement.bindBlob(6, outputBytes);
        }
        // Delays, durations and counts are bound as raw longs with no unit conversion.
        statement.bindLong(7, workSpec.initialDelay);
        statement.bindLong(8, workSpec.intervalDuration);
        statement.bindLong(9, workSpec.flexDuration);
        statement.bindLong(10, workSpec.runAttemptCount);
        BackoffPolicy backoffPolicy = workSpec.backoffPolicy;
        int backoffPolicyValue;
        // EXPONENTIAL maps to 0 and LINEAR to 1. Any other constant throws
        // IllegalArgumentException, and a null policy throws NullPointerException from the switch
        // itself.
        switch (backoffPolicy) {
            case EXPONENTIAL:
                backoffPolicyValue = 0;
                break;
            case LINEAR:
                backoffPolicyValue = 1;
                break;
            default:
                throw new IllegalArgumentException("Could not convert " + backoffPolicy + " to int");
        }
        statement.bindLong(11, backoffPolicyValue);
        statement.bindLong(12, workSpec.backoffDelayDuration);
        statement.bindLong(13, workSpec.periodStartTime);
        statement.bindLong(14, workSpec.minimumRetentionDuration);
        statement.bindLong(15, workSpec.scheduleRequestedAt);
        // Booleans are stored as 1 or 0 because SQLite has no boolean type.
        statement.bindLong(16, workSpec.runInForeground ? 1L : 0L);
        OutOfQuotaPolicy outOfQuotaPolicy = workSpec.outOfQuotaPolicy;
        int outOfQuotaPolicyValue;
        // RUN_AS_NON_EXPEDITED_WORK_REQUEST maps to 0 and DROP_WORK_REQUEST to 1. Any other
        // constant throws.
        switch (outOfQuotaPolicy) {
            case RUN_AS_NON_EXPEDITED_WORK_REQUEST:
                outOfQuotaPolicyValue = 0;
                break;
            case DROP_WORK_REQUEST:
                outOfQuotaPolicyValue = 1;
                break;
            default:
                throw new IllegalArgumentException("Could not convert " + outOfQuotaPolicy + " to int");
        }
        statement.bindLong(17, outOfQuotaPolicyValue);
        Constraints constraints = workSpec.constraints;
        // Without constraints, control skips to the end, where all eight constraint columns, 18
        // through 25, are bound NULL.
        if (constraints != null) {
            NetworkType requiredNetworkType = constraints.requiredNetworkType;
            // The value starts at 1, so CONNECTED keeps it by breaking out of the switch. The
            // codes run NOT_REQUIRED 0, CONNECTED 1, UNMETERED 2, NOT_ROAMING 3, METERED 4,
            // TEMPORARILY_UNMETERED 5.
            int networkTypeValue = 1;
            switch (requiredNetworkType) {
                case NOT_REQUIRED:
                    networkTypeValue = 0;
                    break;
                case CONNECTED:
                    break;
                case UNMETERED:
                    networkTypeValue = 2;
                    break;
                case NOT_ROAMING:
                    networkTypeValue = 3;
                    break;
                case METERED:
                    networkTypeValue = 4;
                    break;
                default:
                    // TEMPORARILY_UNMETERED is only supported from API 30 on
                    if (Build.VERSION.SDK_INT < 30 || requiredNetworkType != NetworkType.TEMPORARILY_UNMETERED) {
                        throw new IllegalArgumentException("Could not convert " + requiredNetworkType + " to int");
                    }
                    networkTypeValue = 5;
                    break;
            }
            statement.bindLong(18, networkTypeValue);
            statement.bindLong(19, constraints.requiresCharging ? 1L : 0L);
            statement.bindLong(20, constraints.requiresDeviceIdle ? 1L : 0L);
            statement.bindLong(21, constraints.requiresBatteryNotLow ? 1L : 0L);
            statement.bindLong(22, constraints.requiresStorageNotLow ? 1L : 0L);
            statement.bindLong(23, constraints.triggerContentUpdateDelay);
            statement.bindLong(24, constraints.triggerMaxContentDelay);
            // An empty set leaves triggerBytes null, so column 25 is bound NULL rather than given
            // an empty blob.
            HashSet triggers = constraints.contentUriTriggers.triggers;
            byte[] triggerBytes = null;
            if (triggers.size() != 0) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = null;
                try {
                    objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    // Layout: the count, then for each trigger its URI as a UTF string followed by
                    // the descendants flag. Two triggers give writeInt(2) and two string-boolean
                    // pairs. HashSet iteration order is not fixed, so equal sets can produce pairs
                    // in different orders.
                    objectOutputStream.writeInt(triggers.size());
                    for (ContentUriTriggers.Trigger trigger : (HashSet<ContentUriTriggers.Trigger>) triggers) {
                        objectOutputStream.writeUTF(trigger.uri.toString());
                        objectOutputStream.writeBoolean(trigger.isTriggerForDescendants);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing the ObjectOutputStream flushes its buffered data into the byte
                    // stream. toByteArray runs after this block, so it sees the complete output.
                    if (objectOutputStream != null) {
                        try {
                            objectOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        // Closing a ByteArrayOutputStream has no effect on its contents, so
                        // toByteArray still works afterward.
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                triggerBytes = byteArrayOutputStream.toByteArray();
            }
            // triggerBytes is null here only when the trigger set was empty.
            if (triggerBytes == null) {
                statement.bindNull(25);
                return;
            } else {
                statement.bindBlob(25, triggerBytes);
                return;
            }
        }
        statement.bindNull(18);
        statement.bindNull(19);
        statement.bindNull(20);
        statement.bindNull(21);
        statement.bindNull(22);
        statement.bindNull(23);
        statement.bindNull(24);
        statement.bindNull(25);
    }
}
