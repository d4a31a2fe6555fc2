/*
 * Stores guest login records in the guest_user_info table, keyed by open_id, through the
 * GuestUserDbHelper singleton. saveUser checks for an existing row, then updates it or inserts a
 * row built by buildValues; that row always gets a fresh update_at and is_active set to 1.
 * queryLatestUser reads the row with the newest update_at back into a GuestLoginRet.
 * clearUserLoginInfo blanks the login fields on every row and keeps the identities.
 */
package com.tencent.ysdk.shell;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.ysdk.shell.framework.AppContext;

public class GuestUserDao extends BaseDao {

    /**
     * Always returns a GuestLoginRet. With a null or empty cursor, or a read error, the object
     * keeps its defaults.
     */
    private static GuestLoginRet readUser(Cursor cursor)
    {
        GuestLoginRet user = new GuestLoginRet();
        try
        {
            if (cursor != null && cursor.getCount() > 0)
            {
                // Only the first row is read, matching the limit of one in queryLatestUser.
                cursor.moveToFirst();
                {
                    // regc
                    String regChannel = BaseDao.getString(cursor, "regc");
                    // An empty or missing regc reads back as the fixed default channel string.
                    user.setRegChannel(TextUtil.isEmpty(regChannel) ? "00000000" : regChannel);

                    // open id
                    String openId = BaseDao.getString(cursor, "open_id");
                    // Null columns become empty strings, so open_id, pf and pf_key are never null
                    // on the returned object.
                    user.open_id = null == openId ? "" : openId;

                    // pf
                    String pf = BaseDao.getString(cursor, "pf");
                    user.pf = null == pf ? "" : pf;

                    // pf key
                    String pfKey = BaseDao.getString(cursor, "pf_key");
                    user.pf_key = null == pfKey ? "" : pfKey;

                    // create time
                    user.create_timestamp = BaseDao.getLong(cursor, "create_at");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * A row id of -1 counts as failure and any other id as success.
     */
    private static boolean insertUser(GuestLoginRet user)
    {
        boolean ret = true;
        ContentValues contentValues = buildValues(user);
        long rowId = GuestUserDbHelper.getInstance().insert("guest_user_info", null, contentValues);
        if (rowId == -1)
        {
            ret = false;
        }

        return ret;
    }

    /**
     * Returns false for a null user or a null open_id; an empty open_id passes and is saved. The
     * existence check and the write are separate calls, so the choice between update and insert
     * rests on the state seen by the check.
     */
    public static boolean saveUser(GuestLoginRet user)
    {
        boolean bRet = true;
        if (user != null && user.open_id != null)
        {
            if (existsUser(user.open_id))
            {
                bRet = updateUser(user);
            }
            else
            {
                bRet = insertUser(user);
            }
        }
        else
        {
            bRet = false;

        }
        return bRet;
    }

    /**
     * A null cursor or a failed count reads as not existing, which sends saveUser to the insert
     * path. The cursor is closed after the check.
     */
    private static boolean existsUser(String openid)
    {
        DbQuery query = new DbQuery();
        query.setTable("guest_user_info");
        query.setWhere(" open_id = ? ");
        query.setWhereArgs(new String[]{openid});
        Cursor cursor = GuestUserDbHelper.getInstance().query(query);
        boolean exist = false;
        try
        {
            if (cursor != null && cursor.getCount() > 0)
            {
                exist = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (cursor != null)
        {
            cursor.close();
        }

        return exist;

    }

    /**
     * A null where clause applies to every row. pf, pf_key and regc are cleared and is_active is
     * set to 0, while open_id, create_at and update_at are kept, so queryLatestUser still finds the
     * most recently used user.
     */
    public static int clearUserLoginInfo()
    {

        ContentValues contentValues = new ContentValues();
        contentValues.put("pf", "");
        contentValues.put("pf_key", "");
        contentValues.put("is_active", 0);
        contentValues.put("regc", "");

        String whereClause = null;
        String[] whereArgs = null;

        int clearUserLoginRet = GuestUserDbHelper.getInstance().update(
                "guest_user_info",
                contentValues,
                whereClause,
                whereArgs);
        YSDKLog.debug("GuestUserDBHelper", "clearUserLoginRet rows:" + clearUserLoginRet);
        return clearUserLoginRet;
    }

    /**
     * Success needs at least one changed row. Zero rows, for instance when the row is gone after
     * existsUser, counts as failure.
     */
    private static boolean updateUser(GuestLoginRet user)
    {

        boolean bret = true;
        ContentValues contentValues = buildValues(user);
        String whereClause = " `open_id` = ? ";
        String[] whereArgs = new String[]{user.open_id};

        int iret = GuestUserDbHelper.getInstance().update("guest_user_info",
                contentValues,
                whereClause,
                whereArgs);

        if (iret == 0)
        {
            bret = false;
        }

        return bret;
    }

    /**
     * pf and pf_key are written only when non-empty, and regc only when the channel is valid, so
     * an update with an empty value keeps the stored column. create_at takes the user's timestamp,
     * or now when it is 0, so an update from an object with create_timestamp 0 resets create_at.
     * update_at is always now, which is the column queryLatestUser sorts on.
     */
    private static ContentValues buildValues(GuestLoginRet user)
    {

        ContentValues contentValues = new ContentValues();
        putRequired(contentValues, "open_id", user.open_id);

        if (!TextUtil.isEmpty(user.pf))
        {
            BaseDao.putString(contentValues, "pf", user.pf);
        }

        if (!TextUtil.isEmpty(user.pf_key))
        {
            BaseDao.putString(contentValues, "pf_key", user.pf_key);
        }

        if (!AppContext.getInstance().isInvalidChannel(user.getRegChannel()))
        {
            BaseDao.putString(contentValues, "regc", user.getRegChannel());
        }

        long currentTimestamp = user.create_timestamp == 0 ? System.currentTimeMillis() : user.create_timestamp;
        BaseDao.putLong(contentValues, "create_at", currentTimestamp);
        BaseDao.putLong(contentValues, "update_at", System.currentTimeMillis());
        // 默认状态可用
        BaseDao.putInt(contentValues, "is_active", 1);
        return contentValues;
    }

    /**
     * Returns the row with the newest update_at. An empty table yields a default GuestLoginRet,
     * not null.
     */
    public static GuestLoginRet queryLatestUser()
    {
        DbQuery query = new DbQuery();
        query.setTable("guest_user_info");
        query.setOrderBy(" `update_at` DESC ");
        query.setLimit("1");
        Cursor cursor = GuestUserDbHelper.getInstance().query(query);
        GuestLoginRet user = readUser(cursor);
        // readUser does not close the cursor, so it is closed here after reading.
        if (cursor != null)
        {
            cursor.close();
        }
        return user;
    }

}
