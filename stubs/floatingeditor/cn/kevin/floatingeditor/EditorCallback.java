// Stands in for FloatingEditor (cn.kevin.floatingeditor.EditorCallback): not served by any registry.
package cn.kevin.floatingeditor;

import android.view.ViewGroup;

public interface EditorCallback {
    /** The text in the edit field when the submit view was clicked. */
    void onSubmit(String content);

    void onCancel();

    /** The editor's content root, once its layout is in place. */
    void onAttached(ViewGroup rootView);
}
