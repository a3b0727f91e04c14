/*
 * On subscribe, downloads the share image named in the shared info into the app's image directory
 * and reports back through a callback that holds this object, the target file and the subscriber.
 */
package unnamed;

import com.norrevex.android.MTApp;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.CCLivePlayActivity;

import rx.Observable;
import rx.Subscriber;

import java.io.File;

/**
 下载分享图片
 */
public class ShareImageOnSubscribe2 implements Observable.OnSubscribe<String> {

    public final JSData.SharedInfo mShareInfo;

    public final CCLivePlayActivity mActivity;

    public ShareImageOnSubscribe2(CCLivePlayActivity activity, JSData.SharedInfo info) {
        mActivity = activity;
        mShareInfo = info;
    }

    /**
     * The target path joins imageDir and the generated name directly, so imageDir must end with a
     * separator for the file to land inside it.
     */
    @Override
    public void call(Subscriber<? super String> subscriber) {
        // 文件名由分享图片URL生成
        File file = new File(MTApp.getInstance().imageDir + CoverPathHelper.toFileName(mShareInfo.shareImg + "_share"));

        HttpUtils.downloadFile2(mShareInfo.shareImg, file, new ShareImageDownloadCallback2(this, file, subscriber));

    }
}
