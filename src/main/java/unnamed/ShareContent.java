/*
 * Mutable holder for shared content: a link, a title and an optional remark, set through setters,
 * with a getter only for the title.
 */
package unnamed;

import android.support.annotation.Nullable;

/**
 * 分享内容
 *
 */
public class ShareContent {
    /**
     * 分享地址
     */
    public String url;
    /**
     * 标题
     */
    public String title;

    /**
     * 内容
     */
    @Nullable
    public String remark;


    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
