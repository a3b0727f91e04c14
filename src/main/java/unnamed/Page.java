package unnamed;

/**
 * Row of the page table (see PageDao): a page's data saved per user.
 */
public class Page {
    public int name;
    public String data;
    public int userId;

    public Page(int name, String data, int userId) {
        this.name = name;
        this.data = data;
        this.userId = userId;
    }

    public int getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public int getUserId() {
        return userId;
    }
}
