/*
 * Receives the game list response for GameListDialogFragment: on code 0 the list replaces the
 * dialog adapter's data, and on any other code the server message is shown as a toast.
 */
package com.live.fox.ui.dialog;

import com.google.gson.Gson;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Game;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.ToastUtils;

import java.util.List;

public final class GameListCallback extends JsonCallback<List<Game>> {
   public final GameListDialogFragment dialog;

   public GameListCallback(GameListDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onSuccess(int code, String message, List<Game> data) {
      if (data != null) {
         // The payload is logged as JSON only when it is present.
         LogUtils2.log(new Object[]{code + "," + message + "," + (new Gson()).toJson(data)});
      }

      if (code == 0) {
         dialog.gameAdapter.setNewData(data);
      } else {
         ToastUtils.showShort(message);
      }

   }
}
