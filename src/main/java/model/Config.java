package model;

/**
 * The three values of the app's config; AppConfig.DEFAULT has none of them set.
 */
public final class Config {
    public final Object first;
    public final Object second;
    public final Object third;

    public Config(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
