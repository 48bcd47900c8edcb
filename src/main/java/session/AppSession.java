package session;

/**
 * The shared session; BaseActivity clears instance when the app exits.
 */
public final class AppSession {
    public static AppSession instance;

    public int launchCount;

    /**
     * Created on first use, and again after BaseActivity clears it.
     */
    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }
}
