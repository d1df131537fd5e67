/*
 * Returns the calling thread's ThreadLocalRandom, which should not be shared across threads.
 */
package app.random.threadlocal

import app.random.secure.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
