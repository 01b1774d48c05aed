package storage

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.live.fox.utils.AppContextHolder

/**
 * The badges of the configuration (table badge: bid, descript, logoUrl, name), kept so that badge
 * logos are downloaded again only when they change.
 */
class BadgeDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "badge.db", null, 1) {

    val sqliteDatabase: SQLiteDatabase
        get() = writableDatabase

    /** 0 while no badge has been stored, 1 afterwards. */
    val version: Int
        get() = if (DatabaseUtils.queryNumEntries(readableDatabase, "badge") == 0L) 0 else 1

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("create table badge (bid integer primary key, descript text, logoUrl text, name text)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun beginTransaction() {
        sqliteDatabase.beginTransaction()
    }

    /** Ends the transaction begun last, keeping what it wrote. */
    fun endTransaction() {
        sqliteDatabase.setTransactionSuccessful()
        sqliteDatabase.endTransaction()
    }

    companion object {
        @Volatile
        private var instance: BadgeDatabase? = null

        @JvmStatic
        fun getInstance(): BadgeDatabase =
            instance ?: synchronized(this) {
                instance ?: BadgeDatabase(AppContextHolder.getContext()).also { instance = it }
            }
    }
}
