// Stands in for FloatingEditor (cn.kevin.floatingeditor.FloatEditorActivity): not served by any registry.
package cn.kevin.floatingeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * A screen that shows the holder's layout at the bottom with the keyboard up. Submit hands the EditText's
 * text to the callback, cancel (or back) tells the callback so; either closes the screen. Started without
 * openEditor it uses the last holder and callback given, or closes at once if there were none.
 */
public class FloatEditorActivity extends Activity {
    private static EditorCallback callback;
    private static EditorHolder holder;

    public static void openEditor(Context context, EditorCallback editorCallback, EditorHolder editorHolder) {
        callback = editorCallback;
        holder = editorHolder;
        Intent intent = new Intent(context, FloatEditorActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (holder == null) {
            finish();
            return;
        }
        setContentView(holder.layoutResId);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final EditText edit = findViewById(holder.editTextResId);
        final EditorCallback current = callback;
        findViewById(holder.cancelViewResId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current != null) {
                    current.onCancel();
                }
                finish();
            }
        });
        findViewById(holder.submitViewResId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current != null) {
                    current.onSubmit(edit.getText().toString());
                }
                finish();
            }
        });
        if (current != null) {
            current.onAttached((ViewGroup) findViewById(android.R.id.content));
        }
    }

    @Override
    public void onBackPressed() {
        if (callback != null) {
            callback.onCancel();
        }
        super.onBackPressed();
    }
}
