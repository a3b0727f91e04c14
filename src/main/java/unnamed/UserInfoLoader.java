package unnamed;

import com.norrevex.android.user.ui.BaseUserInfoActivity;

import java.util.List;

public class UserInfoLoader implements sSa.a<String> {
        public final BaseUserInfoActivity activity;

        public UserInfoLoader(BaseUserInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(ySa<? super String> subscriber) {
            String json = BaseUserInfoActivity.getCityJson(activity);
            // Parses the city json into provinces before onNext, whose null value only signals
            // that parsing is done.
            activity.provinces = (List) new bN().a(json, new ProvinceListTask(this).b());
            subscriber.onNext(null);
        }
}
