package unnamed;

import com.norrevex.android.category.GoodsInCategoryFragment;

/**
 * The sort popup's third entry (sort type 2).
 */
public class SortOptionClickListener3 extends SortOptionClickListener {

    public SortOptionClickListener3(GoodsInCategoryFragment fragment) {
        super(fragment, 2);
    }
}
