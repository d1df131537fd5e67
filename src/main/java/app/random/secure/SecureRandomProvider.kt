/*
 * Supplies a Random held by a private ImplStorage instance.
 */
package app.random.secure

import java.util.Random

class SecureRandomProvider : RandomSource() {
    private val implStorage: ImplStorage = ImplStorage()
    override fun getRandom(): Random = implStorage.get()
}
