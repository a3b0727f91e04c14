/*
 * Copies the source file to the target through the share helper, then posts a SaveImageTask2 built
 * from this task to the course activity's UI thread, so that step runs only after the copy
 * returns.
 */
package unnamed;

import java.io.File;

public class FileCopyTask implements Runnable {
    public final WechatShareHelper2 helper;

    public final File source;

    public final File target;

    public FileCopyTask(WechatShareHelper2 wechatShareHelper, File file, File file2) {
        this.helper = wechatShareHelper;
        this.source = file;
        this.target = file2;
    }

    @Override
    public void run() {
        WechatShareHelper2.copyFile(this.helper, this.source, this.target);
        WechatShareHelper2.getCourseActivity(this.helper).runOnUiThread(new SaveImageTask2(this));
    }
}
