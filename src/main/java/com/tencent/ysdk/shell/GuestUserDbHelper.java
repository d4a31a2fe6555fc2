/*
 * Lazily creates a single helper for the GuestUser database at schema version 1, using the context
 * from AppContext and double-checked locking. onCreate defines guest_user_info with a unique,
 * non-null open_id and nullable login columns, and update_at defaults to the current timestamp.
 * Both upgrade and downgrade drop the table and recreate it, so any version change discards every
 * stored guest user. Schema errors are printed and swallowed.
 */
package com.tencent.ysdk.shell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.ysdk.shell.framework.AppContext;

public class GuestUserDbHelper extends BaseDbHelper {

    /**
     * volatile makes the fully built helper visible to threads that skip the synchronized block.
     */
    private static volatile GuestUserDbHelper instance = null;

    private GuestUserDbHelper(Context context, String name, int version)
    {
        super(context, name, version);
    }

    public static GuestUserDbHelper getInstance()
    {
        if (instance == null)
        {
            synchronized (GuestUserDbHelper.class)
            {
                if (instance == null)
                {
                    instance = new GuestUserDbHelper(AppContext.getInstance().getContext(), "GuestUser", 1);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        try
        {
            db.execSQL("CREATE TABLE IF NOT EXISTS [guest_user_info] ([open_id] NVARCHAR(128)  UNIQUE NOT NULL,"
                            + "[pf] NVARCHAR(64)  NULL,[pf_key] NVARCHAR(128)  NULL,"
                            + "[regc] NVARCHAR(64)  NULL,"
                            + "[is_active] BOOLEAN  NULL,"
                            + "[create_at] TIMESTAMP  NULL,"
                            + "[update_at] TIMESTAMP DEFAULT CURRENT_TIMESTAMP NULL)"
            );
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @SuppressLint("Override")
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        try
        {
            db.execSQL("DROP TABLE IF EXISTS guest_user_info");
            onCreate(db);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        try
        {
            // Dropping before onCreate throws away existing rows instead of migrating them.
            db.execSQL("DROP TABLE IF EXISTS guest_user_info");
            onCreate(db);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
