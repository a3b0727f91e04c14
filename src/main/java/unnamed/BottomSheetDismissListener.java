/*
 * Relays a bottom sheet's dismiss event to the LiveGoodsSheet's own listener, which
 * LiveGoodsSheet.getListener fetches when the dismiss happens.
 */
package unnamed;

import com.flipboard.bottomsheet.BottomSheetLayout;

public class BottomSheetDismissListener implements BottomSheetLayout.OnDismissListener {
        
        public final LiveGoodsSheet owner;
        
        public BottomSheetDismissListener(final LiveGoodsSheet owner) {
            this.owner = owner;
        }
        
        @Override
        public void a(final BottomSheetLayout bottomSheetLayout) {
            // With no listener set, the dismiss is dropped without any effect.
            if (LiveGoodsSheet.getListener(owner) != null) {
                LiveGoodsSheet.getListener(owner).onDismiss();
            }
        }
    }
