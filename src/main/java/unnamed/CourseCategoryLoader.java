/*
 * Subclasses Gson's TypeToken to capture the generic type Map<String, Object> for deserialization,
 * and holds a reference to the category fragment.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.norrevex.android.study.ui.CourseCategorySubFragment;

import java.util.Map;

public class CourseCategoryLoader extends TypeToken<Map<String, Object>> {
    public final CourseCategorySubFragment fragment;

    public CourseCategoryLoader(CourseCategorySubFragment fragment2) {
        this.fragment = fragment2;
    }
}
