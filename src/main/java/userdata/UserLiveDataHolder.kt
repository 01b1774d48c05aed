package userdata

import androidx.lifecycle.MutableLiveData
import com.live.fox.data.entity.User
import com.live.fox.manager.UserManager

/**
 * The logged-in user as LiveData, for screens that show live values of it (the lucky wheel's coin
 * balance). [UserManager] posts every user it saves, and null when the session is reset.
 */
object UserLiveDataHolder {
    @JvmField
    val userData: MutableLiveData<User?> = MutableLiveData(UserManager.getUser())
}
