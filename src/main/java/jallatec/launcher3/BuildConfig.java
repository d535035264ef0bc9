package jallatec.launcher3;

public final class BuildConfig {
}
