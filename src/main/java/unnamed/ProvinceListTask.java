package unnamed;

import com.google.gson.reflect.TypeToken;
import com.norrevex.android.model.Province;

import java.util.List;

/**
 * Only stores the presenter; adds nothing else to TypeToken.
 */
public class ProvinceListTask extends TypeToken<List<Province>> {

    public final UserInfoLoader presenter;

    public ProvinceListTask(UserInfoLoader presenter) {
        this.presenter = presenter;
    }

}
