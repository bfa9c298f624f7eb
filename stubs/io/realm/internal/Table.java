// Part of the Realm stand-in, for the generated io/realm/ClusterResultRealmProxy.java alone: it
// belongs to Realm's table engine, which the in-memory store does not use, so nothing at run time
// reaches it.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Every method of this stub throws UnsupportedOperationException, whereas Realm's Table reads,
 * writes and searches a native table through these calls; only NO_MATCH keeps Realm's value of -1.
 */
public class Table {
    public static final long NO_MATCH = -1;

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public long addColumnLink(RealmFieldType type, String name, Table table) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public void addSearchIndex(long columnIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public void setPrimaryKey(String columnName) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public long getColumnIndex(String columnName) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public long getColumnCount() {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public String getColumnName(long columnIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public boolean hasPrimaryKey() {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public long getPrimaryKey() {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public boolean isColumnNullable(long columnIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public boolean hasSearchIndex(long columnIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public Table getLinkTarget(long columnIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public boolean hasSameSchema(Table table) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public String getName() {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    /**
     * In Realm this returns the index of the first matching row, or NO_MATCH when none matches;
     * this stub never returns a value.
     */
    public long findFirstNull(long columnIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public long findFirstString(long columnIndex, String value) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public Row getUncheckedRow(long rowIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public long getNativeTablePointer() {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    /**
     * Realm adds a row keyed by the given value and returns its index; this stub creates no row.
     */
    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    /**
     * In Realm this throws an exception naming the duplicated primary-key value; here the value is
     * ignored and UnsupportedOperationException is thrown instead.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public static long nativeGetLinkView(long nativePtr, long columnIndex, long rowIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }
}
