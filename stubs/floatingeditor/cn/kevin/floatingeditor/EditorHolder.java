// Stands in for FloatingEditor (cn.kevin.floatingeditor.EditorHolder): not served by any registry.
package cn.kevin.floatingeditor;

/** The editor's layout and, inside it, the ids of its cancel view, submit view and EditText. */
public class EditorHolder {
    public final int layoutResId;
    public final int cancelViewResId;
    public final int submitViewResId;
    public final int editTextResId;

    public EditorHolder(int layoutResId, int cancelViewResId, int submitViewResId, int editTextResId) {
        this.layoutResId = layoutResId;
        this.cancelViewResId = cancelViewResId;
        this.submitViewResId = submitViewResId;
        this.editTextResId = editTextResId;
    }
}
