package unnamed;

import com.google.gson.Gson;
import com.norrevex.android.user.ui.BaseUserInfoActivity;

import rx.Observable;
import rx.Subscriber;

import java.util.List;

public class UserInfoLoader implements Observable.OnSubscribe<String> {
        public final BaseUserInfoActivity activity;

        public UserInfoLoader(BaseUserInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            String json = activity.readCityJson();
            // Parses the city json into provinces before onNext, whose null value only signals
            // that parsing is done.
            activity.provinces = (List) new Gson().fromJson(json, new ProvinceListTask(this).getType());
            subscriber.onNext(null);
        }
}
