package util.adapt;

/**
 * Key of an entry in a bounded cache (math.galois.ScratchHolder.addToCache); entries are told
 * apart by equals/hashCode.
 */
public interface CacheKey {
}
