package app.ads.model

/**
 * Versions compare, are equal and hash by the packed version number alone, so two versions with
 * different major numbers but the same version are equal.
 */
class Version private constructor(
    val major: Int, val minor: Int, val patch: Int, val version: Int
) :
    Comparable<Version> {
    constructor() : this(1, 8, 21, 67605)

    companion object {
        private fun checkComponent(component: Int) = component in 0..255
        val CURRENT = Version()
    }

    init {
        // Only major, minor and patch must lie in 0..255; version is not range-checked.
        require(checkComponent(major) && checkComponent(minor) && checkComponent(patch)) { "Version components are out of range: $major.$minor.$patch" }
    }

    override fun compareTo(other: Version) = version - other.version
    override fun equals(other: Any?) = (other as? Version)?.version == version
    override fun hashCode() = version
    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
