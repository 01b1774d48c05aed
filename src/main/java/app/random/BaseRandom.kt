/*
 * Adapts a java.util.Random, supplied by each subclass through impl, to the Kotlin Random API;
 * every generator method reads impl and forwards to it.
 */
package app.random

import kotlin.random.Random

internal abstract class BaseRandom : Random() {
    internal abstract val impl: java.util.Random

    // Upper bitCount bits of a random int; the mask makes it 0 when bitCount is 0.
    public override fun nextBits(bitCount: Int): Int =
        (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    public override fun nextInt(): Int = impl.nextInt()

    public override fun nextInt(until: Int): Int = impl.nextInt(until)

    public override fun nextBoolean(): Boolean = impl.nextBoolean()

    public override fun nextDouble(): Double = impl.nextDouble()

    public override fun nextFloat(): Float = impl.nextFloat()

    /**
     * Fills the given array in place and returns that same array.
     */
    public override fun nextBytes(array: ByteArray): ByteArray = array.apply(impl::nextBytes)

    public override fun nextLong(): Long = impl.nextLong()
}
