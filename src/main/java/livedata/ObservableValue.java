package livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * A view-model value that screens and data-binding layouts observe: a MutableLiveData that can
 * start with a value.
 */
public class ObservableValue<T> extends MutableLiveData<T> {

    /** Holds no value until one is set. */
    public ObservableValue() {
        super();
    }

    public ObservableValue(T value) {
        super(value);
    }
}
