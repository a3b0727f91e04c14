/*
 * Dismisses the letter view's dialog when run, and does nothing if the view has no dialog at that
 * moment.
 */
package unnamed;

import com.norrevex.android.lib.widget.SelectCityLetterView;

public class CityLetterDismissTask implements Runnable {
    public final SelectCityLetterView view;

    public CityLetterDismissTask(SelectCityLetterView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (SelectCityLetterView.getDialog(this.view) != null) {
            SelectCityLetterView.getDialog(this.view).dismiss();
        }
    }
}
