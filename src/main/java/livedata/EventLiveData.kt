package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A view-model event (show or dismiss the loading dialog, the login is over) that screens observe:
 * a MutableLiveData posted from any thread.
 */
class EventLiveData<T> : MutableLiveData<T>()
