package net.hi.hacks.abtv221mi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
