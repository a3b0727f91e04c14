package unnamed;

/**
 * Worker-thread start of the check-in card: once the card data has arrived, the user's avatar is
 * downloaded (the card is drawn after it).
 */
public class ShareCardShowTask implements Runnable {
    public final WechatShareHelper2 helper;

    public ShareCardShowTask(WechatShareHelper2 helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        WechatShareHelper2.downloadAvatar(helper);
    }
}
