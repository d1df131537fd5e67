package app.ads.model

/**
 * Versions compare, are equal and hash by build alone, so two versions with different model
 * numbers but the same build are equal.
 */
class Version private constructor(
    val model: Int, val release: Int, val developmentStage: Int, val build: Int
) :
    Comparable<Version> {
    constructor() : this(1, 8, 21, 67605)

    companion object {
        private fun checkComponent(component: Int) = component in 0..255
        val CURRENT = Version()
    }

    init {
        // Only model, release and developmentStage must lie in 0..255; build is not range-checked.
        require(checkComponent(model) && checkComponent(release) && checkComponent(developmentStage)) { "Version components are out of range: $model.$release.$developmentStage" }
    }

    override fun compareTo(other: Version) = build - other.build
    override fun equals(other: Any?) = (other as? Version)?.build == build
    override fun hashCode() = build
    override fun toString(): String {
        return "$model.$release.$developmentStage"
    }
}
