package test.chema.com.testapplication;

/**
 * Holds the backend flag for the whole app. It is false until the flag service's answer sets it.
 */
public class BackendServiceBackend {
    /**
     * Static and never stored, so a new process starts with false again.
     */
    private static boolean flag = false;

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static boolean getFlag() {
        return flag;
    }
}
