package ui.listeners;

/**
 * The shared preference store; callers read and write SharedPreferences through their context.
 */
public final class PreferenceStore {
    private static PreferenceStore instance;

    public static PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }
}
