package storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.live.fox.data.entity.Letter
import com.live.fox.data.entity.User
import com.live.fox.utils.AppContextHolder

/**
 * The badges of the configuration (table badge: bid, descript, logoUrl, name), kept so that badge
 * logos are downloaded again only when they change; and the private letters of the older chat
 * screens (table chat: one row per letter; table chat_list: one row per conversation, keyed by the
 * other party's uid).
 */
class BadgeDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "badge.db", null, 1) {

    val sqliteDatabase: SQLiteDatabase
        get() = writableDatabase

    /** 0 while no badge has been stored, 1 afterwards. */
    val version: Int
        get() = if (DatabaseUtils.queryNumEntries(readableDatabase, "badge") == 0L) 0 else 1

    /** The database opened by [open], until [close]. */
    @JvmField
    var db: SQLiteDatabase? = null

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("create table badge (bid integer primary key, descript text, logoUrl text, name text)")
        db.execSQL(
            "create table chat (letterId integer, sendUid integer, otherUid integer, nickname text, avatar text, "
                    + "sex integer, userLevel integer, type integer, content text, timestamp integer)"
        )
        db.execSQL(
            "create table chat_list (otherUid integer primary key, loginUid integer, nickname text, avatar text, "
                    + "sex integer, userLevel integer, letterId integer, content text, timestamp integer, unReadCount integer)"
        )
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

    fun open() {
        db = writableDatabase
    }

    override fun close() {
        db = null
        super.close()
    }

    /** The letters between the two users, oldest first. */
    fun getLetters(otherUid: Long, selfUid: Long): List<Letter> {
        val letters = ArrayList<Letter>()
        val args = arrayOf(otherUid.toString(), selfUid.toString(), selfUid.toString(), otherUid.toString())
        readableDatabase.query(
            "chat", null, "(sendUid=? and otherUid=?) or (sendUid=? and otherUid=?)", args,
            null, null, "timestamp asc"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val letter = Letter()
                letter.letterId = cursor.getLong(cursor.getColumnIndexOrThrow("letterId"))
                letter.sendUid = cursor.getLong(cursor.getColumnIndexOrThrow("sendUid"))
                letter.otherUid = cursor.getLong(cursor.getColumnIndexOrThrow("otherUid"))
                letter.nickname = cursor.getString(cursor.getColumnIndexOrThrow("nickname"))
                letter.avatar = cursor.getString(cursor.getColumnIndexOrThrow("avatar"))
                letter.sex = cursor.getInt(cursor.getColumnIndexOrThrow("sex"))
                letter.userLevel = cursor.getInt(cursor.getColumnIndexOrThrow("userLevel"))
                letter.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
                letter.content = cursor.getString(cursor.getColumnIndexOrThrow("content"))
                letter.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))
                letters.add(letter)
            }
        }
        return letters
    }

    fun insertLetter(letter: Letter) {
        val values = ContentValues()
        values.put("letterId", letter.letterId)
        values.put("sendUid", letter.sendUid)
        values.put("otherUid", letter.otherUid)
        values.put("nickname", letter.nickname)
        values.put("avatar", letter.avatar)
        values.put("sex", letter.sex)
        values.put("userLevel", letter.userLevel)
        values.put("type", letter.type)
        values.put("content", letter.content)
        values.put("timestamp", letter.timestamp)
        writableDatabase.insert("chat", null, values)
    }

    /**
     * Puts the newest letter of the conversation with [other] into its chat_list row. A letter
     * that was not sent by this user ([mine] false) adds one to the unread count.
     */
    fun updateChatList(other: User, loginUid: Long, letterId: Long, content: String?, timestamp: Long, mine: Boolean) {
        val database = writableDatabase
        var unread = 0
        database.query(
            "chat_list", arrayOf("unReadCount"), "otherUid=?", arrayOf(other.uid.toString()),
            null, null, null
        ).use { cursor: Cursor ->
            if (cursor.moveToFirst()) {
                unread = cursor.getInt(0)
            }
        }
        val values = ContentValues()
        values.put("otherUid", other.uid)
        values.put("loginUid", loginUid)
        values.put("nickname", other.nickname)
        values.put("avatar", other.avatar)
        values.put("sex", other.sex)
        values.put("userLevel", other.userLevel)
        values.put("letterId", letterId)
        values.put("content", content)
        values.put("timestamp", timestamp)
        values.put("unReadCount", if (mine) unread else unread + 1)
        database.insertWithOnConflict("chat_list", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Clears the unread count of the conversation with [otherUid]. */
    fun markRead(otherUid: Long, loginUid: Long) {
        val values = ContentValues()
        values.put("unReadCount", 0)
        writableDatabase.update(
            "chat_list", values, "otherUid=? and loginUid=?",
            arrayOf(otherUid.toString(), loginUid.toString())
        )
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
