/*
 * Keeps a local copy of level-based admission animations. fetchConfig requests the entry list from
 * the config endpoint and compares each entry by gid with rows in the admission_animation table.
 * New or changed rows are stored, and their files are queued on the executor that download uses,
 * which it does not declare itself. Each file lives at baseDir/<level>/<level>. loadCachedFile and
 * getSvgAFile look up a level's row and rebuild that path. Every query is wrapped in open() and
 * close() on the shared AdmissionDbHelper.
 */
package com.live.fox.ui.svga;

import android.database.Cursor;

import androidx.appcompat.app.z_2;

import app.config.AppConstants;
import app.db.AdmissionDbHelper;
import app.dispatch2.DownloadCallback;
import app.http.RequestHelper;
import net.jalvovia.HttpUtil;
import app.util.ApiConfig;
import com.live.fox.common.BackgroundTask;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Audience;
import com.live.fox.data.entity.AdmissionEntity;
import com.live.fox.data.entity.User;
import com.live.fox.utils.FileHelper;
import com.live.fox.utils.LogUtils2;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.List;

public final class AdmissionManager extends BackgroundTask
{
	public static AdmissionManager instance;

	/**
	 * Creates the instance on first call; every later call returns that same object.
	 */
	public static AdmissionManager getInstance()
	{
		if (instance == null)
		{
			instance = new AdmissionManager();
		}
		return instance;
	}

	public final String baseDir;
	public final AdmissionDbHelper dbHelper = AdmissionDbHelper.getInstance();

	public AdmissionManager()
	{
		baseDir = android.support.v4.media.d_2.o(new StringBuilder(), AppConstants.MEDIA_DIR, ".Admission/");
	}

	public final void download(AdmissionEntity entity)
	{
		// For example, level 5 gives baseDir + "5/5". fetchConfig's delete and both lookups build
		// the same path, so any change here must be made in all of them.
		String targetPath = baseDir + entity.getLevel() + "/" + entity.getLevel();
		// Only http and https URLs are fetched; any other value is skipped, and nothing is logged.
		if (entity.getResourceUrl().startsWith("http://") || entity.getResourceUrl().startsWith("https://"))
		{
			// The download runs later on the executor, so this method returns before the file
			// exists.
			executor.execute(new DownloadTask(entity.getResourceUrl(), targetPath));
		}
	}

	public final void fetchConfig()
	{
		JsonCallback<List<AdmissionEntity>> callback = new JsonCallback<List<AdmissionEntity>>()
		{
			@Override
			public void onSuccess(int i, String str, List<AdmissionEntity> admissionEntities)
			{
				// A non-zero code, a null list or an empty list leaves the table and files
				// untouched.
				if (i != 0 || admissionEntities == null || admissionEntities.size() <= 0)
				{
					return;
				}
				AdmissionManager manager = AdmissionManager.this;
				// Nothing stored yet: save the whole list in the background and download every entry
				if (manager.dbHelper.count() == 0)
				{
					new Thread(new z_2(26, this, admissionEntities)).start();

					for (AdmissionEntity admissionEntity : admissionEntities)
					{
						manager.download(admissionEntity);
					}
					return;
				}
				// Otherwise each entry is matched against the stored row that has the same gid.
				for (AdmissionEntity admissionEntity : admissionEntities)
				{
					boolean flag = false;
					String resourceUrl = admissionEntity.getResourceUrl();
					int gid = admissionEntity.getGid();
					AdmissionDbHelper helper = manager.dbHelper;
					helper.open();
					String query = " select * from admission_animation where gid = " + gid;
					Cursor cursor = helper.db.rawQuery(query, null);
					// When no row matches, stored keeps the gid of a fresh AdmissionEntity, so the
					// entry counts as new whenever its own gid differs from that.
					AdmissionEntity stored = new AdmissionEntity();
					if (cursor.moveToNext())
					{
						stored.setGid(cursor.getInt(cursor.getColumnIndexOrThrow("gid")));
						stored.setCover(cursor.getString(cursor.getColumnIndexOrThrow("cover")));
						stored.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow("duration")));
						stored.setGname(cursor.getString(cursor.getColumnIndexOrThrow("gname")));
						stored.setPlayType(cursor.getInt(cursor.getColumnIndexOrThrow("playType")));
						stored.setResourceUrl(cursor.getString(cursor.getColumnIndexOrThrow("resourceUrl")));
						stored.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
						stored.setLevel(cursor.getInt(cursor.getColumnIndexOrThrow("level")));
					}
					cursor.close();
					helper.close();
					// New gid: insert the row and fetch its file. If the gid and URL both match,
					// nothing is done.
					if (stored.getGid() != admissionEntity.getGid())
					{
						helper.insert(admissionEntity);
						manager.download(admissionEntity);
					}
					else if (!resourceUrl.equals(stored.getResourceUrl()))
					{
						// Resource changed: replace the stored row and remove the old file
						helper.open();
						String[] whereArgs = {String.valueOf(admissionEntity.getGid())};
						helper.db.delete("admission_animation", "gid=?", whereArgs);
						helper.close();
						helper.insert(admissionEntity);
						flag = true;
						FileHelper.delete(manager.baseDir + admissionEntity.getLevel() + "/" + admissionEntity.getLevel());
					}
					// The download is queued only after the old file at the same path is deleted,
					// so the deletion cannot remove the new file.
					if (flag)
					{
						manager.download(admissionEntity);
					}
				}
			}
		};
		// GET request with headers from RequestHelper; the parsed list arrives in the callback
		// above.
		String url = ApiConfig.getBaseUrl() + "/config-client/config/level/prop";
		HttpHeaders headers = RequestHelper.buildHeaders();
		Request request = (GetRequest) HttpUtil.buildTaggedRequest(url, "");
		request.headers(headers);
		request.execute(callback);
	}

	/**
	 * Hands a URL and a target path to HttpUtil.requestGet through a DownloadCallback; success and
	 * failure are only logged.
	 */
	public static final class DownloadTask implements Runnable
	{
		public final String url;
		public final String targetPath;

		public DownloadTask(String url, String targetPath)
		{
			this.url = url;
			this.targetPath = targetPath;
		}

		@Override
		public void run()
		{
			DownloadCallback callback = new DownloadCallback(targetPath)
			{
				@Override
				public void onError(String str)
				{
					// Runs the base error handling before logging the path that failed.
					super.onError(str);
					LogUtils2.log("Admission 下载失败" + DownloadTask.this.targetPath);
				}

				@Override
				public void download(String s, boolean b)
				{
					LogUtils2.log(android.support.v4.media.d_2.m("Admission 下载成功", s));
				}
			};
			HttpUtil.requestGet(url, callback);
		}
	}

	/**
	 * Path of the animation for the first row whose level equals the user's level. The file is not
	 * checked for existence. If no row matches, or reading throws (the error is caught and
	 * ignored), the path comes from a fresh entity's default level. The cursor is closed in both
	 * the try and the finally block.
	 */
	public final File loadCachedFile(User u)
	{
		AdmissionDbHelper helper = AdmissionDbHelper.getInstance();
		int level = u.getLevel();
		helper.open();
		String query = " select * from admission_animation where level = " + level;
		Cursor cursor = helper.db.rawQuery(query, null);
		AdmissionEntity entity = new AdmissionEntity();
		try
		{
			if (cursor.moveToNext())
			{
				entity.setGid(cursor.getInt(cursor.getColumnIndexOrThrow("gid")));
				entity.setCover(cursor.getString(cursor.getColumnIndexOrThrow("cover")));
				entity.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow("duration")));
				entity.setGname(cursor.getString(cursor.getColumnIndexOrThrow("gname")));
				entity.setPlayType(cursor.getInt(cursor.getColumnIndexOrThrow("playType")));
				entity.setResourceUrl(cursor.getString(cursor.getColumnIndexOrThrow("resourceUrl")));
				entity.setType(cursor.getInt(cursor.getColumnIndexOrThrow("type")));
				entity.setLevel(cursor.getInt(cursor.getColumnIndexOrThrow("level")));
			}
			cursor.close();
		} catch (Exception e)
		{
			e.getStackTrace();
		} finally
		{
			cursor.close();
		}
		helper.close();
		String targetPath = baseDir + entity.getLevel() + "/" + entity.getLevel();
		return new File(targetPath);
	}

	/**
	 * The badge animation file for an audience's level (the rank podium plays levels -1 to -3),
	 * like loadCachedFile: not checked for existence, the default level's path when no row matches.
	 */
	public final File getSvgAFile(Audience audience)
	{
		AdmissionDbHelper helper = AdmissionDbHelper.getInstance();
		helper.open();
		int level = new AdmissionEntity().getLevel();
		// Unlike the other lookups, this query binds the level as an argument and reads only the
		// level column.
		Cursor cursor = helper.db.rawQuery("select level from admission_animation where level = ?",
				new String[]{String.valueOf(audience.getLevel())});
		try
		{
			if (cursor.moveToNext())
			{
				level = cursor.getInt(cursor.getColumnIndexOrThrow("level"));
			}
		} finally
		{
			cursor.close();
		}
		helper.close();
		return new File(baseDir + level + "/" + level);
	}
}
