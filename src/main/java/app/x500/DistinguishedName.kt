/*
 * Holds an ordered set of b_2 entries both as an array and as a p1_2 sequence, which b() returns
 * and equals checks first. Elements that are not b_2 are converted during construction. Equality
 * falls back to rebuilding the other value and comparing through ag.b_2.i. hashCode is computed
 * once and cached, and toString defers to the calculator.
 */
package app.x500

import ge.b0_2
import ge.c0_2
import ge.f_2
import ge.g_2
import ge.p1_2
import ge.s_2
import ge.y_2
import kotlin.jvm.internal.l_2
import app.x500.b_2

class DistinguishedName : s_2, f_2 {
    companion object {
        @JvmField
        val defaultAlgorithm: xe.a_2 = xe.a_2.e
    }

    @JvmField
    var hashCalculated = false
    @JvmField
    val rdns: Array<b_2?>
    @JvmField
    var cachedHash = 0
    @JvmField
    val sequence: p1_2
    @JvmField
    val calculator: ag.b_2

    constructor(calc: ag.b_2, seq: b0_2) {
        calculator = calc
        rdns = arrayOfNulls(seq.size())
        // Stays true only while each stored entry is the very object taken from seq; one converted
        // element turns it false for good.
        var canUseSequence = true
        var index = 0
        seq.t().also {
            while (it.hasMoreElements()) {
                val element = it.nextElement()
                val dn = when (element) {
                    is b_2 -> element
                    // A null element is stored as null and, since null === null, leaves
                    // canUseSequence unchanged.
                    null -> null
                    else -> b_2(c0_2.q(element))
                }
                canUseSequence = canUseSequence and (dn === element)
                rdns[index++] = dn
            }
        }

        // The given sequence is reused only when every element already was a b_2
        sequence = if (canUseSequence) seq.n() as p1_2 else p1_2(rdns)
    }

    constructor(seq: b0_2) : this(defaultAlgorithm, seq) {
    }

    /**
     * Shares the other name's array and sequence by reference, replacing only the calculator.
     */
    constructor(calc: xe.b_2, other: DistinguishedName) {
        rdns = other.rdns
        sequence = other.sequence
        calculator = calc
    }

    override fun b(): y_2 = sequence

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DistinguishedName && other !is b0_2) return false
        if (sequence.l((other as g_2).b())) return true

        // Any exception while rebuilding or comparing the other value reports the names as
        // unequal.
        try {
            val dn = DistinguishedName(b0_2.r(other.b()))
            return ag.b_2.i(this, dn)
        } catch (e: Exception) {
            return false
        }
    }

    override fun hashCode(): Int {
        if (this.hashCalculated) {
            return this.cachedHash
        }

        this.hashCalculated = true
        var hash = 0
        val rdnsCopy = this.rdns.clone()
        // XOR does not depend on order, so entries A then B hash the same as B then A.
        for (i in rdnsCopy.indices) {
            val dn = rdnsCopy[i]!!
            val nameMatchingRequired = dn.a.a.size > 1
            if (nameMatchingRequired) {
                // Multi-valued entries contribute every type/value pair
                val rdns = dn.i()
                for (j in rdns.indices) {
                    hash = hash xor rdns[j].a.hashCode() xor l_2.o(rdns[j].b).hashCode()
                }
            } else {
                hash = hash xor dn.h().a.hashCode() xor l_2.o(dn.h().b).hashCode()
            }
        }

        this.cachedHash = hash
        return this.cachedHash
    }

    override fun toString(): String {
        return calculator.t0(this)
    }
}
