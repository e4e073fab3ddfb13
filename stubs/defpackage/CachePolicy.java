package defpackage;

/**
 * Part of a small replacement for an outside image library, which no registry here serves.
 * DEFAULT keeps decoded images in memory; a request that sets no policy decodes every time.
 */
public enum CachePolicy {
    DEFAULT
}
