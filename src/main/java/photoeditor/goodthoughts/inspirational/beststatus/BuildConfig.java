package photoeditor.goodthoughts.inspirational.beststatus;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "photoeditor.goodthoughts.inspirational.beststatus";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 4;
}
