package daldatix.wallpaper.naruto.anime;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
