package unnamed;

/**
 * Whether the process went through the splash screen: -1 marks a process that Android recreated
 * straight into an inner screen, which BaseActivity then sends back to the splash.
 */
public class AppStatusManager {
    public static final AppStatusManager instance = new AppStatusManager();

    public int appStatus;

    public static AppStatusManager getInstance() {
        return instance;
    }
}
