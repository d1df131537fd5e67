/*
 * Provides measurement and logging setup through two entry points. zza_3 reads one flag value from
 * the measurement library, and configure fills an EncoderConfig with one encoder per message
 * class. The companion adds helpers that build and unwrap Kotlin's Result.Failure, plus a map from
 * a zero-based index to a value from 1 to 6. The visibility suppressions let this code reach
 * members that are otherwise internal, such as Result.Failure. The class has no fields, so both
 * shared instances behave the same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package core

import app.core.EncoderConfig

/** Supplies a measurement flag value and registers the logging encoders. */
class ProtoEncoderConfig : h1.v1_2 {

    /**
     * Nothing is cached: each call asks pa.d.zza() again and returns its zzi() value as it is.
     */
    override fun zza_3(): Any? {
        return com.google.android.gms.internal.measurement.pa.d.zza().zzi()
    }

    /**
     * Registers 78 class-to-encoder pairs with each class appearing exactly once, so line order
     * does not decide which encoder a class gets. A new message class needs its own line here to
     * get an encoder from this method.
     */
    fun configure(f: EncoderConfig<*>) {
        f.registerEncoder(o7_2::class.java, b5_2.a)
        f.registerEncoder(w8::class.java, f6_2.a)
        f.registerEncoder(p7_2::class.java, c5_2.a_4)
        f.registerEncoder(s7::class.java, e5_2.a_4)
        f.registerEncoder(q7::class.java, d5_2.a_4)
        f.registerEncoder(r7::class.java, f5_2.a_4)
        f.registerEncoder(x6_2::class.java, q4_2.a_4)
        f.registerEncoder(w6_2::class.java, p4.a_4)
        f.registerEncoder(g7_2::class.java, w4_2.a)
        f.registerEncoder(t8::class.java, d6_2.a_4)
        f.registerEncoder(v6_2::class.java, n4_2.a_4)
        f.registerEncoder(u6_2::class.java, m4_2.a_4)
        f.registerEncoder(y7::class.java, i5_2.a_4)
        f.registerEncoder(b9::class.java, u4_2.a_4)
        f.registerEncoder(e7_2::class.java, v4_2.a)
        f.registerEncoder(b7_2::class.java, t4_2.a_4)
        f.registerEncoder(r8::class.java, b6_2.a_4)
        f.registerEncoder(x7::class.java, h5_2.a)
        f.registerEncoder(a9::class.java, a4_2.a)
        f.registerEncoder(z7::class.java, j5_2.a_4)
        f.registerEncoder(c8::class.java, m5_2.a_4)
        f.registerEncoder(b8::class.java, l5_2.a_4)
        f.registerEncoder(a8::class.java, k5_2.a_4)
        f.registerEncoder(h8::class.java, s5_2.a_4)
        f.registerEncoder(i8::class.java, t5_2.a_4)
        f.registerEncoder(k8::class.java, v5_2.a_4)
        f.registerEncoder(j8::class.java, u5_2.a_4)
        f.registerEncoder(t7::class.java, g5_2.a_4)
        f.registerEncoder(l8::class.java, w5_2.a_4)
        f.registerEncoder(n8::class.java, x5_2.a_4)
        f.registerEncoder(o8::class.java, y5_2.a_4)
        f.registerEncoder(q8::class.java, z5_2.a_4)
        f.registerEncoder(p8::class.java, a6_2.a)
        f.registerEncoder(g8::class.java, n5_2.a_4)
        f.registerEncoder(j7_2::class.java, z4_2.a_4)
        f.registerEncoder(e8::class.java, q5_2.a)
        f.registerEncoder(d8::class.java, o5_2.a_4)
        f.registerEncoder(f8::class.java, r5_2.a)
        f.registerEncoder(s8::class.java, c6_2.a_4)
        f.registerEncoder(x8::class.java, g6_2.a_4)
        // Entries are not sorted by name, so search the whole list for a class before adding it
        // again.
        f.registerEncoder(l6_2::class.java, e4_2.a_4)
        f.registerEncoder(j6_2::class.java, c4_2.a_4)
        f.registerEncoder(i6_2::class.java, b4_2.a_4)
        f.registerEncoder(k6_2::class.java, d4_2.a_4)
        f.registerEncoder(n6_2::class.java, g4_2.a_4)
        f.registerEncoder(m6_2::class.java, f4_2.a_4)
        f.registerEncoder(o6_2::class.java, h4_2.a_4)
        f.registerEncoder(p6_2::class.java, i4_2.a_4)
        f.registerEncoder(r6_2::class.java, j4_2.a_4)
        f.registerEncoder(s6_2::class.java, k4_2.a_4)
        f.registerEncoder(t6_2::class.java, l4_2.a_4)
        f.registerEncoder(b3_2::class.java, x3_2.a)
        f.registerEncoder(d3_2::class.java, z3_2.a_4)
        f.registerEncoder(c3_2::class.java, y3_2.a_4)
        f.registerEncoder(i7_2::class.java, y4_2.a_4)
        f.registerEncoder(y6_2::class.java, r4_2.a_4)
        f.registerEncoder(h2_2::class.java, e3_2.a_4)
        f.registerEncoder(g2_2::class.java, f3_2.a_4)
        f.registerEncoder(a7_2::class.java, s4_2.a)
        f.registerEncoder(j2_2::class.java, g3_2.a_4)
        f.registerEncoder(i2_2::class.java, h3_2.a_4)
        f.registerEncoder(q2_2::class.java, k3_2.a_4)
        f.registerEncoder(p2_2::class.java, l3_2.a_4)
        f.registerEncoder(o2_2::class.java, i3_2.a)
        f.registerEncoder(n2_2::class.java, j3_2.a)
        f.registerEncoder(s2_2::class.java, m3_2.a_4)
        f.registerEncoder(r2_2::class.java, o3_2.a_4)
        f.registerEncoder(u2_2::class.java, p3_2.a_4)
        f.registerEncoder(t2_2::class.java, q3_2.a_4)
        f.registerEncoder(a3_2::class.java, v3_2.a_4)
        f.registerEncoder(z2_2::class.java, w3_2.a_4)
        f.registerEncoder(w2_2::class.java, r3_2.a_4)
        f.registerEncoder(v2_2::class.java, s3_2.a_4)
        f.registerEncoder(y2_2::class.java, t3_2.a_4)
        f.registerEncoder(x2_2::class.java, u3_2.a_4)
        f.registerEncoder(u8::class.java, e6_2.a_4)
        f.registerEncoder(h7_2::class.java, x4_2.a_4)
        f.registerEncoder(k7_2::class.java, a5_2.a)
    }

    companion object {
        /**
         * Exposed as static fields for Java callers. The two instances are separate objects with
         * identical behaviour.
         */
        @JvmField
        val INSTANCE = ProtoEncoderConfig()

        @JvmField
        val SECOND_INSTANCE = ProtoEncoderConfig()

        @JvmStatic
        fun createFailure(exception: Throwable): Result.Failure {
            return Result.Failure(exception)
        }

        @JvmStatic
        fun throwOnFailure(result: Any?) {
            // Any other value, null included, returns normally; only a Failure rethrows its stored
            // exception.
            if (result is Result.Failure) throw result.exception
        }

        /** Returns the value (1 to 6) whose zero-based position equals [index], or 1 when none does. */
        @JvmStatic
        fun valueForIndex(index: Int): Int {
            // Example: index 2 stops at value 3 because 3 - 1 == 2. Index 6 or -1 matches nothing
            // and falls through to 1.
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                if (value - 1 == index) {
                    return value
                }
            }
            // Index 0 also returns 1, so a result of 1 does not show whether the index was in
            // range.
            return 1
        }
    }
}
