package unnamed;

import com.norrevex.android.category.GoodsInCategoryFragment;

/**
 * The sort popup's second entry (sort type 1).
 */
public class SortOptionClickListener2 extends SortOptionClickListener {

    public SortOptionClickListener2(GoodsInCategoryFragment fragment) {
        super(fragment, 1);
    }
}
