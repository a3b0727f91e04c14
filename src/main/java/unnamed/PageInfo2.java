/*
 * Result type that adds a title and a URL to the fields it inherits, each set through its own
 * setter.
 */
package unnamed;

public class PageInfo2 extends OssResult {

    public String title;

    public String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
