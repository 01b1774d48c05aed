/*
 * Keeps badge logos as PNG files named by badge id under one media directory, and badge details in
 * a "badge" table. fetchBadgeConfig requests the badge list from the server. When the database
 * version is 0, it stores every badge and queues a download for every logo. Otherwise it compares
 * each badge with its stored row and rewrites the row and downloads the logo again only when the
 * logo URL has changed. Downloads run on the shared executor as BadgeDownloadTask instances, and
 * loadBadgeBitmap reads the saved files back.
 */
package com.live.fox.ui.svga

import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.util.ApiConfig
import com.live.fox.common.BackgroundTask
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.Badge
import com.live.fox.utils.FileUriUtils
import com.live.fox.utils.LogUtils2
import com.lzy.okgo.request.GetRequest
import app.config.AppConstants
import app.dispatch2.DownloadCallback
import app.helpers.AppHelpers
import app.http.RequestHelper
import net.jalvovia.HttpUtil
import storage.BadgeDatabase
import java.io.File
import java.io.FileInputStream

class BadgeCache : BackgroundTask() {

    /**
     * loadBadgeBitmap, downloadLogo and the delete step in fetchBadgeConfig all join this
     * directory with "<bid>.png", so they must keep the same file layout.
     */
    val badgeDir: String = AppConstants.MEDIA_DIR + ".Badges/"

    /**
     * Returns null when the file is missing or reading it throws, and BitmapFactory can also
     * return null for data it cannot decode; a null bid gives the file name "null.png".
     */
    fun loadBadgeBitmap(bid: String?): Bitmap? {
        val relLocalPath = "${badgeDir}${bid}.png"
        val file = File(relLocalPath)
        if (file.exists()) {
            try {
                val fis = FileInputStream(relLocalPath)
                // use closes the stream even when decoding throws.
                val bitmap = fis.use { BitmapFactory.decodeStream(it) }
                return bitmap
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }


    /**
     * The holder is initialised on first access to INSTANCE, which gives one shared BadgeCache.
     */
    object InstanceHolder {
        val instance = BadgeCache()
    }

    companion object {
        val INSTANCE: BadgeCache
            get() = InstanceHolder.instance

        /**
         * Only queues the download, so the file may not exist yet when this returns.
         */
        fun downloadLogo(cache: BadgeCache, badge: Badge) {
            val path = "${cache.badgeDir}${badge.bid}.png"
            executor.execute(BadgeDownloadTask(badge.logoUrl, path))
        }
    }

    fun fetchBadgeConfig() {
        val url = ApiConfig.baseUrl() + "/config-client/config/badge"
        val headers = RequestHelper.buildHeaders()
        val req = AppHelpers.buildTaggedRequest<GetRequest<String>>(url, "")
        req.headers(headers)
        req.execute(object : JsonCallback<List<Badge>>() {

            override fun onSuccess(code: Int, message: String?, data: List<Badge>?) {
                val dataList = data
                // A non-zero code or a null or empty list leaves the stored rows and files
                // unchanged.
                if (code != 0 || null == dataList || dataList.size <= 0) {
                    return
                }
                // At version 0, every badge is written and every logo fetched, without comparing
                // against stored rows.
                if (BadgeDatabase.getInstance().version == 0) {
                    val db = BadgeDatabase.getInstance()
                    db.beginTransaction()
                    for (i in dataList.indices) {
                        val badge = dataList[i]
                        val values = ContentValues()
                        values.put("bid", badge.bid)
                        values.put("descript", badge.descript)
                        values.put("logoUrl", badge.logoUrl)
                        values.put("name", badge.name)
                        // replaceOrThrow inserts the row and replaces any row that conflicts with
                        // it on a unique key.
                        db.sqliteDatabase.replaceOrThrow("badge", null, values)
                    }
                    db.endTransaction()

                    dataList.forEach { downloadLogo(this@BadgeCache, it) }

                } else {

                    dataList.forEach {
                        var needDown = false;
                        val db = BadgeDatabase.getInstance()
                        db.beginTransaction()
                        // If several rows match, the loop leaves the last row's fields in badge.
                        val cursor: Cursor = db.sqliteDatabase.rawQuery(" select * from badge where bid = " + it.bid, null)
                        val badge = Badge()
                        while (cursor.moveToNext()) {
                            badge.bid = cursor.getInt(cursor.getColumnIndexOrThrow("bid"))
                            badge.descript = cursor.getString(cursor.getColumnIndexOrThrow("descript"))
                            badge.logoUrl = cursor.getString(cursor.getColumnIndexOrThrow("logoUrl"))
                            badge.name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                        }
                        val isNew = cursor.count == 0
                        cursor.close()
                        db.endTransaction()
                        // Example: a stored "a.png" and an incoming "b.png" rewrite the row,
                        // delete the old file and fetch the new one, while equal URLs do nothing.
                        if (isNew || null != badge.logoUrl) {
                            //相同的logo不用重复下载
                            if (badge.logoUrl != it.logoUrl) {
                                db.beginTransaction()
                                val values = ContentValues()
                                values.put("bid", it.bid)
                                values.put("descript", it.descript)
                                values.put("logoUrl", it.logoUrl)
                                values.put("name", it.name)
                                db.sqliteDatabase.replaceOrThrow("badge", null, values)
                                db.endTransaction()

                                val path = "${badgeDir}${it.bid}.png"
                                // Deleting the old file first makes loadBadgeBitmap return null
                                // instead of the old logo until the new download finishes.
                                FileUriUtils.deleteFile(path)
                                needDown = true;

                            }
                        }

                        if (needDown) {
                            downloadLogo(this@BadgeCache, it)
                        }

                    }
                }
            }
        })
    }

    /**
     * run sends a GET to url and hands the response to a callback built with the target path.
     */
    class BadgeDownloadTask(val url: String, val path: String) : Runnable {

        override fun run() {
            HttpUtil.requestGet(url, BadgeFileCallback(path))
        }

        class BadgeFileCallback(path: String) : DownloadCallback(path) {
            /**
             * Only logs the path; the parent DownloadCallback gets the path through its
             * constructor.
             */
            override fun download(path: String, finished: Boolean) {
                LogUtils2.log("Badges File 下载成功" + path)

            }

            /**
             * Runs the parent handler before logging the error text.
             */
            override fun onError(e: String) {
                super.onError(e)
                LogUtils2.log("Badges File 下载失败" + e)
            }

        }


    }
}
