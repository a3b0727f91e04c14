/*
 * Backs a multi-choice list in an alert dialog with a cursor: each row shows text from one column
 * and is checked in the list view when another column holds 1.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.app.AlertController;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

public class MultiChoiceCursorAdapter extends CursorAdapter {
    public final AlertController.a builder;
    public final int checkedIndex;
    public final int labelIndex;
    public final AlertController.RecycleListView listView;
    public final AlertController alertController;

    public MultiChoiceCursorAdapter(AlertController.a builder, Context context, Cursor cursor, boolean autoRequery,
                             AlertController.RecycleListView listView, AlertController alertController) {
        super(context, cursor, autoRequery);
        this.builder = builder;
        this.listView = listView;
        this.alertController = alertController;
        // Column indices are resolved once here and reused on every bind; getColumnIndexOrThrow
        // throws IllegalArgumentException if a named column is missing.
        Cursor c = getCursor();
        labelIndex = c.getColumnIndexOrThrow(builder.L);
        checkedIndex = c.getColumnIndexOrThrow(builder.M);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(android.R.id.text1);
        checkedTextView.setText(cursor.getString(labelIndex));
        // The checked state goes to the list view by cursor position; any value other than 1
        // unchecks the row.
        listView.setItemChecked(cursor.getPosition(), cursor.getInt(checkedIndex) == 1);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return builder.b.inflate(alertController.M, parent, false);
    }
}
