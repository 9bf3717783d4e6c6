package app.util2

import java.io.ObjectStreamException
import java.io.Serializable
import kotlin.random.Random

abstract class Tally {
    abstract fun count(): Int
    /**
     * Companion that is itself a Tally, so callers can use Tally.DefaultTally directly or its
     * DEFAULT field.
     */
    companion object DefaultTally : Tally(), Serializable {
        /** Counts from Kotlin's platform default random generator. */
        @JvmField
        val DEFAULT: Tally = object : Tally() {
            override fun count(): Int = Random.Default.nextInt()
        }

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
