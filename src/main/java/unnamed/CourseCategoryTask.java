package unnamed;

import com.norrevex.android.study.ui.CourseCategoryFragment;

public class CourseCategoryTask implements Runnable {
    public final CourseCategoryFragment fragment;

    public CourseCategoryTask(CourseCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    }
}
