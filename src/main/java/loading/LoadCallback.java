package loading;

/** Handed to the navigator by ScreenHelper.init. */
public interface LoadCallback {
}
