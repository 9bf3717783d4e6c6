package app.util2

import java.io.ObjectStreamException
import java.io.Serializable

abstract class Tally {
    abstract fun count(): Int
    /**
     * Companion that is itself a Tally, so callers can use Tally.DefaultTally directly or its
     * DEFAULT field.
     */
    companion object DefaultTally : Tally(), Serializable {
        @JvmField
        val DEFAULT: Tally = c.t.b_2.a.b()

        override fun count(): Int {
            return DEFAULT.count()
        }
        // Serialized form of the default instance; resolves back to the companion on deserialization.
        private object Singleton:Serializable{
            @Throws(ObjectStreamException::class)
            private fun readResolve(): Any {
                return DefaultTally
            }
            private const val serialVersionUID = 0L
        }

        @Throws(ObjectStreamException::class)
        private fun writeReplace(): Any {
            return Singleton
        }
    }
}
