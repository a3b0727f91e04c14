package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

public class ChapterDetailRefresher2 implements Runnable {
    public final UiCallback host;

    public ChapterDetailRefresher2(UiCallback host) {
        super();
        this.host = host;
    }

    /**
     * Allows downloads off Wi-Fi, then dismisses the confirm dialog, then downloads the chapters
     * in host's list.
     */
    public void run() {
        host.activity.getMTApp().dataManager.setDownloadUnwifi(true);
        ChapterDetailV2Activity.getConfirmDialog(host.activity).dismiss();
        ChapterDetailV2Activity.downloadChaptersOf(host.activity, host.list);
    }
}
