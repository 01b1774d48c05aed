package app.callbacks;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public interface ResultCallback extends RequestCallback {
   /**
    * The implementations take raw lists and cast.
    */
   void onResult(boolean anyDenied, ArrayList<String> deniedPermissions, ArrayList<String> grantedPermissions);

   /** PermissionX's answer, handed to the method above as (all granted, granted, denied). */
   @Override
   default void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
      onResult(allGranted, new ArrayList<String>(grantedList), new ArrayList<String>(deniedList));
   }
}
