/*
 * Keeps one SQLite helper for admission animations, created lazily from the application context.
 * open() puts the writable database into the public db field for callers that use it directly.
 * insert upserts one entity by gid, and count reads the row total. Every method that touches the
 * instance or the database is synchronized on the single helper.
 */
package app.db;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.live.fox.data.entity.AdmissionEntity;
import com.live.fox.utils.AppContextHolder;

/**
 * The admission_animation table: one row per admission animation (gid, level, type, playType,
 * duration, gname, cover, resourceUrl). Callers open() before reading {@link #db} and close()
 * after; insert and count open and close by themselves.
 */
public final class AdmissionDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "admission.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "admission_animation";

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdmissionDbHelper instance;

    public SQLiteDatabase db;

    private AdmissionDbHelper() {
        super(AppContextHolder.getContext(), DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so that two threads calling at once still share a single helper.
     */
    public static synchronized AdmissionDbHelper getInstance() {
        if (instance == null) {
            instance = new AdmissionDbHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // gid is the primary key, so a second row with the same gid conflicts, and insert depends
        // on that conflict to replace the row.
        database.execSQL("create table " + TABLE + " (gid integer primary key, level integer, type integer,"
                + " playType integer, duration integer, gname text, cover text, resourceUrl text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public synchronized void open() {
        db = getWritableDatabase();
    }

    /** Stores the entity, replacing a row with the same gid. */
    public synchronized void insert(AdmissionEntity entity) {
        ContentValues values = new ContentValues();
        values.put("gid", entity.getGid());
        values.put("level", entity.getLevel());
        values.put("type", entity.getType());
        values.put("playType", entity.getPlayType());
        values.put("duration", entity.getDuration());
        values.put("gname", entity.getGname());
        values.put("cover", entity.getCover());
        values.put("resourceUrl", entity.getResourceUrl());
        // CONFLICT_REPLACE removes the existing row with this gid before writing, so inserting gid
        // 5 twice still leaves one row.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized long count() {
        // Counts every row in the table, and an empty table gives 0.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }
}
