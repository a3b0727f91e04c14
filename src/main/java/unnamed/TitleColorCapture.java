/*
 * Visitor that records in colors[0] the text color of any TextView whose text is exactly
 * "Notification Title". The caller keeps the array and reads it after traversal; a later match
 * overwrites an earlier one.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TitleColorCapture implements ViewTraverser.Visitor {
    public final int[] colors;

    public TitleColorCapture(int[] colors) {
        this.colors = colors;
    }

    @Override
    public void visit(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if ("Notification Title".equals(textView.getText().toString())) {
                colors[0] = textView.getCurrentTextColor();
            }
        }
    }
}
