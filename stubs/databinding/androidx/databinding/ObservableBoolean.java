// Stands in for androidx.databinding:databinding-runtime (ObservableBoolean), which no registry here serves.
package androidx.databinding;

/**
 * Unlike the library's class, not Parcelable or Serializable here.
 */
public class ObservableBoolean extends BaseObservableField {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean(Observable... dependencies) {
        super(dependencies);
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
