package com.tencent.ysdk.shell;

/**
 * One query on one table, as BaseDbHelper.query runs it. Unset parts are left out.
 */
public class DbQuery {
    String table;
    String where;
    String[] whereArgs;
    String orderBy;
    String limit;

    public void setTable(String table) {
        this.table = table;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public void setWhereArgs(String[] whereArgs) {
        this.whereArgs = whereArgs;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }
}
