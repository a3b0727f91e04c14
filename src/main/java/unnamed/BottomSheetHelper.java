package unnamed;

import android.content.Context;
import android.view.MenuItem;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;

/**
 * Shows a menu resource as a list sheet at the bottom of a BottomSheetLayout. A picked item closes
 * the sheet and goes to the callback.
 */
public class BottomSheetHelper {

    public static void showMenu(Context context, final BottomSheetLayout bottomSheet, int titleRes, int menuRes, final MenuItemCallback callback) {
        MenuSheetView menuSheetView = new MenuSheetView(context, MenuSheetView.MenuType.LIST, titleRes, new MenuSheetView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                bottomSheet.dismissSheet();
                if (callback != null) {
                    callback.onMenuItemSelected(item);
                }
                return true;
            }
        });
        menuSheetView.a(menuRes);
        bottomSheet.a(menuSheetView);
    }
}
