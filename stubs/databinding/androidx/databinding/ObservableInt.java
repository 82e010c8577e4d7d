// Stands in for androidx.databinding:databinding-runtime (ObservableInt), which no registry here serves.
package androidx.databinding;

/**
 * Unlike the library's class, not Parcelable or Serializable here.
 */
public class ObservableInt extends BaseObservableField {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt(Observable... dependencies) {
        super(dependencies);
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
