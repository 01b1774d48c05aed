/*
 * Reads the conversation list from BadgeDatabase's chat_list table, one LetterList per row of the
 * logged-in user, newest conversation first. queryChatList does not use the database field: it
 * asks the shared helper for its database on each call, so it needs no openDatabase first.
 */
package storage

import android.database.sqlite.SQLiteDatabase
import com.live.fox.data.entity.LetterList

/**
 * The conversation list of the message screen, read from the chat_list table of [BadgeDatabase].
 * [database] is set by [openDatabase] and cleared by [closeDatabase].
 */
class ChatDao {

    @JvmField
    var database: SQLiteDatabase? = null

    fun openDatabase() {
        database = BadgeDatabase.getInstance().writableDatabase
    }

    /**
     * Only the reference is dropped, and the shared helper's database stays open.
     */
    fun closeDatabase() {
        database = null
    }

    /** The conversations of [loginUid], newest first. */
    fun queryChatList(loginUid: Long): List<LetterList> {
        val list = ArrayList<LetterList>()
        // Rows of other logged-in uids are filtered out, and a uid with no conversations gives an
        // empty list.
        BadgeDatabase.getInstance().readableDatabase.query(
            "chat_list", null, "loginUid=?", arrayOf(loginUid.toString()),
            null, null, "timestamp desc"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val item = LetterList()
                // getColumnIndexOrThrow throws when a column is missing, so the names read here
                // must match the chat_list schema in BadgeDatabase.onCreate.
                item.otherUid = cursor.getLong(cursor.getColumnIndexOrThrow("otherUid"))
                item.loginUid = cursor.getLong(cursor.getColumnIndexOrThrow("loginUid"))
                item.nickname = cursor.getString(cursor.getColumnIndexOrThrow("nickname"))
                item.avatar = cursor.getString(cursor.getColumnIndexOrThrow("avatar"))
                item.sex = cursor.getInt(cursor.getColumnIndexOrThrow("sex"))
                item.userLevel = cursor.getInt(cursor.getColumnIndexOrThrow("userLevel"))
                item.content = cursor.getString(cursor.getColumnIndexOrThrow("content"))
                item.timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))
                item.unReadCount = cursor.getInt(cursor.getColumnIndexOrThrow("unReadCount"))
                list.add(item)
            }
        }
        return list
    }
}
