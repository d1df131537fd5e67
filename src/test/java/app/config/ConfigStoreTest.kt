package app.config

import org.junit.Assert.assertEquals
import org.junit.Test

/** The settings map that reads its defaults once. */
class ConfigStoreTest {
    @Test
    fun aStoredFlagIsReadBackOverItsDefault() {
        val store = ConfigStore()
        assertEquals(false, store.isAssetOnlyUpdates())
        store.values["assetOnlyUpdates"] = true
        assertEquals(true, store.isAssetOnlyUpdates())
    }
}
