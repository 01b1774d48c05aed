/*
 * Represents the fixed version 1.8.20, packed into one integer code that drives ordering, equality
 * and hashing. CURRENT is a shared instance.
 */
package app.util

/**
 * Version information class
 */
class VersionInfo : Comparable<VersionInfo> {
    
    val major: Int = 1
    val minor: Int = 8
    val patch: Int = 20
    
    val code: Int
    
    /**
     * Packs 1.8.20 as (1 shl 16) or (8 shl 8) or 20 = 65536 + 2048 + 20 = 67604.
     */
    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Calculate the version code number
        code = (major shl 16) or (minor shl 8) or patch
        
    }
    
    /**
     * Every component is at most 255, so codes stay below 2^24 and the subtraction cannot
     * overflow.
     */
    override fun compareTo(other: VersionInfo): Int = code - other.code
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionInfo) return false
        return code == other.code
    }
    
    override fun hashCode(): Int = code
    
    override fun toString(): String {
        return buildString {
            append("$major.$minor.$patch")
        }
    }
    
    companion object {
        @JvmField
        val CURRENT = VersionInfo()
        
    }
}
