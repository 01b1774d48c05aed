// Library code that R8 merged into app.model2.ModelFileLoader; the served libraries run their own copy. Not compiled; see README.
package app.model2

import com.facebook.appevents.ml.ModelManager
import org.json.JSONObject
import w4.g_2
import app.model2.a_2
import app.model2.b_2
import app.model2.e_2
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

/**
 * Turns the file into a map of named float arrays, renames its keys, builds one b_2 from the
 * result and registers that same model with every entry of slaves; a null at any stage means no
 * slave is touched. Each entry of slaves must be a ModelManager.a_2 or the cast throws.
 */
class ModelFileLoader(@JvmField val slaves: List<*>) : g_2.a_2 {
    override fun a(file: File) {
        // File layout: a little-endian JSON length, the JSON of tensor shapes, then little-endian floats in sorted key order
        val weights: HashMap<String, a_2>? = run {
            // When e7.a_2.b(e_2::class.java) returns true the file is not read at all and weights
            // stays null.
            if (!e7.a_2.b(e_2::class.java)) {
                try {
                    val stream = FileInputStream(file)
                    // available() serves as the file length, so the whole file is read into one
                    // array before any parsing.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // A file shorter than the 4-byte length header yields null.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        // Example: bytes 0x10 0x00 0x00 0x00 give jsonLength 16, so the JSON spans
                        // bytes 4 to 19 and the first float starts at offset 20.
                        val jsonLength = header.getInt()
                        var offset = jsonLength + 4
                        // A JSON length running past the end of the file falls through to null.
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, jsonLength, kotlin.text.a_2.b))
                            val names = json.names()
                            val count = names.length()
                            val keys = arrayOfNulls<String>(count)
                            for (k in 0 until count) {
                                keys[k] = names.getString(k)
                            }
                            // Floats are consumed in sorted key order, not the JSON's order, so a
                            // file must lay its tensors out alphabetically by name.
                            if (count > 1) {
                                Arrays.sort(keys)
                            }
                            val parsed = HashMap<String, a_2>()
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = json.getJSONArray(key)
                                val shape = IntArray(shapeArray.length())
                                // size is the product of the dimensions: shape [3, 4] needs 12
                                // floats, 48 bytes; an empty shape counts as one float.
                                var size = 1
                                for (k in shape.indices) {
                                    shape[k] = shapeArray.getInt(k)
                                    size *= shape[k]
                                }
                                val byteCount = size * 4
                                val end = offset + byteCount
                                // One tensor overrunning the file discards every tensor, including
                                // those already parsed.
                                if (end > available) {
                                    return@run null
                                }
                                val data = ByteBuffer.wrap(bytes, offset, byteCount)
                                data.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = a_2(shape)
                                // Copies exactly size floats into the tensor's c array from index
                                // 0.
                                data.asFloatBuffer().get(tensor.c, 0, size)
                                parsed[key] = tensor
                                offset = end
                            }
                            return@run parsed
                        }
                    }
                } catch (e: Exception) {
                } catch (t: Throwable) {
                    e7.a_2.a(e_2::class.java, t)
                }
            }
            null
        }

        // Keys found in the mapping are renamed; a key mapped to null discards the whole set
        val finalWeights: HashMap<String, a_2>? = run {
            if (weights == null) {
                return@run null
            }
            val renamed = HashMap<String, a_2>()
            // With no mapping, whether the guard skips it or reading b_2.m throws, every key is
            // kept unchanged.
            val mapping: Map<String, String>? = if (!e7.a_2.b(b_2::class.java)) {
                try {
                    b_2.m
                } catch (t: Throwable) {
                    e7.a_2.a(b_2::class.java, t)
                    null
                }
            } else {
                null
            }
            for ((key, value) in weights) {
                var finalKey = key
                if (mapping != null && mapping.containsKey(key)) {
                    finalKey = mapping[key] ?: return@run null
                }
                // Two keys renamed to the same name collide, and the one visited later in HashMap
                // order wins.
                renamed[finalKey] = value
            }
            renamed
        }

        val model: b_2? = if (finalWeights != null) {
            try {
                // An exception from the constructor leaves model null, so nothing is registered.
                b_2(finalWeights)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        if (model != null) {
            slaves.forEach { item ->
                val slave = item as ModelManager.a_2
                // The registration key joins slave.a and slave.d: a = "x", d = "1" gives
                // "x_1_rule".
                val str = "${slave.a}_${slave.d}_rule"
                val callback = androidx.fragment.app.c_2(2, slave, model)
                ModelManager.a_2.a_3.b(slave.c, str, callback)
            }
        }
    }
}
