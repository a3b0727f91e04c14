package unnamed;

import com.norrevex.android.model.Province;

import java.util.List;

/**
 * Only stores the presenter; adds nothing else to AsyncLoader.
 */
public class ProvinceListTask extends AsyncLoader<List<Province>> {

    public final UserInfoLoader presenter;

    public ProvinceListTask(UserInfoLoader presenter) {
        this.presenter = presenter;
    }

}
