/*
 * A tree root node whose fixed value "-Root-" drives equality, hashing and toString.
 */
package app.tree.node

class RootNode : Node {
    override val value: String
        get() = "-Root-"

    /**
     * Every RootNode equals every other RootNode, because all of them share the same value.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else other is RootNode && this.value == other.value
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }

    override fun toString(): String {
        return this.value
    }
}
