package app.callbacks;

import java.util.ArrayList;

public interface ResultCallback {
   /**
    * Raw lists. The element type is not fixed here, so implementations must cast.
    */
   void onResult(boolean anyDenied, ArrayList deniedPermissions, ArrayList grantedPermissions);
}
